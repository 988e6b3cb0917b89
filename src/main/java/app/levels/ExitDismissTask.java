/*
 * Runs after an ad shown over a Level38 level is dismissed. It plays the click sound, restarts the
 * level, clears hasStarted and closes the dialog, then drops the spent ad and asks AdManager to
 * load another. Every mode takes the same steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level38;

public final class ExitDismissTask extends r6.AdAction {
    public final int mode;
    public final Level38 level;
    public final Dialog dialog;

    public ExitDismissTask(Level38 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level38 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();
                // Clearing the shared reference keeps the spent ad from passing the click
                // listeners' null checks.
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            default:
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
        }
    }
}
