/*
 * Runs when an interstitial shown over a Level32 dialog is dismissed. It plays the click sound,
 * resets the game, clears level.finished and closes the dialog. It then asks AdManager to load the
 * next interstitial. Both variant values do exactly the same.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level32;

import r6.AdAction;
import ads.AdManager;

public final class LevelResetActionC extends AdAction {
    public final int variant;
    public final Level32 level;
    public final Dialog dialog;

    public LevelResetActionC(Level32 level, Dialog dialog, int variant) {
        this.variant = variant;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        int variant = this.variant;
        Dialog dialog = this.dialog;
        Level32 level = this.level;
        switch (variant) {
            case 0:
                level.clickSound.start();
                // The reset comes before dismiss, so the game is already reset when the dialog
                // closes.
                level.resetGame();
                level.finished = false;
                dialog.dismiss();
                // The closed ad is dropped before loadAd is asked for a new one.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            default:
                level.clickSound.start();
                level.resetGame();
                level.finished = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
        }
    }
}
