/*
 * Ad-dismiss callback that returns Level45 to its unstarted state. It plays the click sound,
 * resets the game, clears hasStarted and closes the dialog, then drops and reloads the shared
 * interstitial. Mode 0 and every other mode run the same steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level45;

import ads.AdManager;
import r6.AdAction;

// Resets the level, closes the dialog and reloads the shared ad.
public final class Level45AdCallback extends AdAction {
    public final int mode;
    public final Level45 level;
    public final Dialog dialog;

    public Level45AdCallback(Level45 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.resetGame();
                level.hasStarted = false;
                dialog.dismiss();
                // Clearing the static reference before loadAd keeps the spent ad from being shown
                // again through that field.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;

            default:
                level.clickSound.start();
                level.resetGame();
                level.hasStarted = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }
}
