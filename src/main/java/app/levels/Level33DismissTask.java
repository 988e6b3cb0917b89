/*
 * Runs after an interstitial is dismissed. It plays the click sound, resets the Level33 game,
 * clears finished, closes the dialog and asks AdManager to load another ad.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level33;

import ads.AdManager;

public final class Level33DismissTask extends r6.AdAction {
    public final int variant;

    public final Level33 level;
    public final Dialog dialog;

    public Level33DismissTask(Level33 level, Dialog dialog, int variant) {
        this.variant = variant;

        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        // The switch has only a default branch, so every variant value takes this one path.
        switch (this.variant) {
            default:
                Level33 level = this.level;
                level.clickSound.start();
                level.resetGame();
                // finished is cleared after resetGame, so the game ends up not finished whatever
                // resetGame set.
                level.finished = false;
                this.dialog.dismiss();
                // Cleared before AdManager.loadAd runs, so that call sees no held ad.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }

}
