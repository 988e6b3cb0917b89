package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level8;

/**
 * Runs after a Level8 interstitial closes: it plays the click, restarts the level and closes the
 * dialog, in every mode.
 */
public final class AdDismissTask extends r6.a_2 {
    public final int mode;
    public final Level8 level;
    public final Dialog dialog;

    public AdDismissTask(Level8 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void k() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level8 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.restartLevel();
                level.unusedFlag = false;
                dialog.dismiss();
                // An interstitial can be shown only once, so the used one is cleared before the
                // next load starts.
                q6.AdManager.interstitialAd = null;
                q6.AdManager.loadAd(level);
                break;
            default:
                level.clickSound.start();
                level.restartLevel();
                level.unusedFlag = false;
                dialog.dismiss();
                q6.AdManager.interstitialAd = null;
                q6.AdManager.loadAd(level);
        }
    }
}
