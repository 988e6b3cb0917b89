/*
 * Runs after an interstitial is dismissed. It plays the click sound, resets the Level40 level,
 * clears active, closes the dialog and asks AdManager to load another ad.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level40;

import ads.AdManager;

public final class Level40DismissTask extends r6.AdAction {
    public final int variant;

    public final Level40 level;
    public final Dialog dialog;

    public Level40DismissTask(Level40 level, Dialog dialog, int variant) {
        this.variant = variant;

        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        // The switch has only a default branch, so every variant value takes this one path.
        switch (this.variant) {
            default:
                Level40 level = this.level;
                level.clickSound.start();
                level.resetLevel();
                // active is cleared after resetLevel, so the level ends up inactive whatever
                // resetLevel set.
                level.active = false;
                this.dialog.dismiss();
                // Cleared before AdManager.loadAd runs, so that call sees no held ad.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }

}
