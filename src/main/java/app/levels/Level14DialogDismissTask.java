/*
 * Runs after an ad on Level14 is dismissed: it plays the click sound, restarts the level, clears
 * completed, closes the dialog it was given and requests a fresh interstitial. Both mode branches
 * do the same steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level14;
import ads.AdManager;
import r6.AdAction;

public final class Level14DialogDismissTask extends AdAction {
    public final int mode;
    public final Level14 level;
    public final Dialog dialog;

    public Level14DialogDismissTask(Level14 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.restartLevel();
                level.completed = false;
                dialog.dismiss();
                // Nulling the static slot keeps callers that test it for null from showing the
                // spent ad again.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            default:
                level.clickSound.start();
                level.restartLevel();
                level.completed = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }
}
