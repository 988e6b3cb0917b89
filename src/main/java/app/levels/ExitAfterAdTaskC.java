/*
 * Runs after an interstitial ad on Level47 is dismissed. It plays the click sound, resets the
 * game, clears hasStarted and closes the dialog, then clears the shared ad and requests a new one.
 * Both mode branches behave the same.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level47;

public final class ExitAfterAdTaskC extends r6.AdAction {

    public final Level47 level;

    public final Dialog dialog;

    public final int mode;

    public ExitAfterAdTaskC(Level47 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        Level47 level = this.level;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                level.clickSound.start();
                level.resetGame();
                level.hasStarted = false;
                dialog.dismiss();
                // Dropping the used ad first keeps it from being shown again by listeners that
                // check it for null.
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
            default: {
                level.clickSound.start();
                level.resetGame();
                level.hasStarted = false;
                dialog.dismiss();
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
        }
    }
}
