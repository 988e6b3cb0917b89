/*
 * Runs after an interstitial ad is dismissed: it plays the click sound, restarts the level, clears
 * hasStarted and closes the dialog. It then removes the shown ad from AdManager and calls loadAd
 * for the level.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level22;

import ads.AdManager;
import r6.AdAction;

public final class Level22ExitAction extends AdAction {
    public final Level22 level;
    public final Dialog dialog;
    public final int mode;

    public Level22ExitAction(Level22 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissed() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level22 level = this.level;
        // Both branches do the same work, so mode has no effect on the result.
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();
                // Cleared before loadAd, so code that checks AdManager.interstitialAd for null
                // does not show the used ad again.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            default:
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }
}
