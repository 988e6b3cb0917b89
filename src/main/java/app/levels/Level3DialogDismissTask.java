/*
 * Runs after an ad on Level3 is dismissed: it plays the click sound, resets the level, clears
 * started, closes the dialog it was given and requests a fresh interstitial. Both mode branches do
 * the same steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level3;
import ads.AdManager;
import r6.AdAction;

public final class Level3DialogDismissTask extends AdAction {
    public final int mode;
    public final Level3 level;
    public final Dialog dialog;

    public Level3DialogDismissTask(Level3 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }


    @Override
    public final void onAdDismissed() {
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.resetLevel();
                level.started = false;
                dialog.dismiss();
                // Nulling the static slot keeps callers that test it for null from showing the
                // spent ad again.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            default:
                level.clickSound.start();
                level.resetLevel();
                level.started = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }
}
