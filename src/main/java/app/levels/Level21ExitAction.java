/*
 * Ad callback for a Level21 dialog that plays the click sound, restarts the level, clears
 * hasStarted, dismisses the dialog and asks AdManager for a new interstitial.
 */
package app.levels;

import android.app.Dialog;

import r6.AdAction;
import ads.AdManager;
import com.zenvatra.stackbar.Level21;

public final class Level21ExitAction extends AdAction {
    public final int mode;
    public final Level21 level;
    public final Dialog dialog;

    public Level21ExitAction(Level21 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissed() {
        int i = this.mode;
        Dialog dialog = this.dialog;
        Level21 level = this.level;
        // Both modes run the same steps, so the mode value does not change the result.
        switch (i) {
            case 0: {
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();
                // Clearing the shared reference before loadAd means dialog listeners that test
                // AdManager.interstitialAd for null restart directly instead of showing the used
                // ad again.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            default: {
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
        }
    }
}
