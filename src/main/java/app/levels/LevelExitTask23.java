package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level23;
import ads.AdManager;
import r6.AdAction;

/**
 * Runs after an interstitial is dismissed. Both modes restart the level, clear finished, close the
 * dialog, drop the shared ad and load the next one.
 */
public final class LevelExitTask23 extends AdAction
{
    public final int mode;
    public final Level23 level;
    public final Dialog dialog;

    public LevelExitTask23(final Level23 level, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.mode) {
            case 0:
                this.level.clickSound.start();
                this.level.restartLevel();
                this.level.finished = false;
                this.dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                break;
            default:
                this.level.clickSound.start();
                this.level.restartLevel();
                this.level.finished = false;
                this.dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                break;
        }
    }
}
