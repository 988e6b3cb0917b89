/*
 * Runs once an interstitial ad closes for Level9. resetLevel and completed = false put the level
 * back to its start state, and the restart dialog is then dismissed. The used ad is nulled before
 * loadAd is called.
 */
package app.levels;

import android.app.Dialog;

import ads.AdManager;
import com.zenvatra.stackbar.Level9;

/**
 * Restarts the level, closes the dialog and requests a new ad. Every mode runs the same steps.
 */
public final class Level9ExitTask extends r6.AdAction {

    public final int mode;
    public final Level9 level;

    public final Dialog dialog;

    public Level9ExitTask(Level9 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    /**
     * completed is the flag that Level9SwipeHandler sets when bars empties. Clearing it here lets
     * the next-level dialog open again on the new attempt.
     */
    @Override
    public final void onAdDismissed() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level9 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.resetLevel();
                level.completed = false;
                dialog.dismiss();
                // The field is cleared before loadAd, so a restart tap before a new ad arrives
                // finds none and restarts directly.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            default:
                level.clickSound.start();
                level.resetLevel();
                level.completed = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
        }
    }
}
