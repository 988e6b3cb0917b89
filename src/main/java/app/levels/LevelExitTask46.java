/*
 * Restarts Level46 once its interstitial closes, then drops the spent ad and asks AdManager for
 * the next. Both mode values run the same steps, so either can be passed.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level46;

import ads.AdManager;
import r6.AdAction;

// Runs after the interstitial on Level46: resets the game, closes the dialog and reloads the ad.
public final class LevelExitTask46 extends AdAction {
    public final int mode;
    public final Level46 level;
    public final Dialog dialog;

    public LevelExitTask46(Level46 level, Dialog dialog, int mode) {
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
                // Cleared before loadAd so that the ad already shown can no longer be reached
                // through AdManager.interstitialAd. loadAd only starts a new request.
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
