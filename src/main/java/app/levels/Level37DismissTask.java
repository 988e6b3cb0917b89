/*
 * Runs after an interstitial is dismissed. It plays the click sound, restarts the Level37 level,
 * clears hasStarted, closes the dialog and asks AdManager to load another ad.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level37;

import ads.AdManager;

public final class Level37DismissTask extends r6.AdAction {
    public final int variant;

    public final Level37 level;
    public final Dialog dialog;

    public Level37DismissTask(Level37 level, Dialog dialog, int variant) {
        this.variant = variant;

        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        // The switch has only a default branch, so every variant value takes this one path.
        switch (this.variant) {
            default:
                Level37 level = this.level;
                level.clickSound.start();
                level.restartLevel();
                // hasStarted is cleared after restartLevel, so the level ends up not started
                // whatever restartLevel set.
                level.hasStarted = false;
                this.dialog.dismiss();
                // Cleared before AdManager.loadAd runs, so that call sees no held ad.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }

}
