package app.levels;

import android.app.Dialog;

import ads.AdManager;
import com.zenvatra.stackbar.Level39;

/**
 * onAdDismissed() restarts the level, closes the dialog and requests a new ad. Every mode runs the same steps.
 */
public final class Level39ExitTask extends r6.AdAction {

    public final int mode;
    public final Level39 level;

    public final Dialog dialog;

    public Level39ExitTask(Level39 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level39 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();
                // Clearing interstitialAd first means restart taps take the no-ad path until a new ad is
                // stored.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            default:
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
