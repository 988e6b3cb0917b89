/*
 * Runs after an ad on Level7 is dismissed: it plays the click sound, restarts the level, clears
 * started, closes the dialog it was given and requests a fresh interstitial. Both mode branches do
 * the same steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level7;
import ads.AdManager;
import r6.AdAction;

public final class Level7DialogDismissTask extends AdAction {

    public final Level7 level;
    public final Dialog dialog;
    public final int mode;

    public Level7DialogDismissTask(Level7 level, Dialog dialog, int mode) {
        this.level = level;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onAdDismissed() {
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.restartLevel();
                level.started = false;
                dialog.dismiss();
                // Nulling the static slot keeps callers that test it for null from showing the
                // spent ad again.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            default:
                level.clickSound.start();
                level.restartLevel();
                level.started = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }
}
