/*
 * Runs when an interstitial shown over a Level4 dialog is dismissed. It plays the click sound,
 * resets the level, clears level.active and closes the dialog. It then starts loading the next
 * interstitial. Every variant value takes the same path.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level4;

import r6.AdAction;
import ads.AdManager;

public final class LevelResetActionD extends AdAction {
    public final int variant;
    public final Level4 level;
    public final Dialog dialog;

    public LevelResetActionD(Level4 level, Dialog dialog, int variant) {
        this.variant = variant;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        int variant = this.variant;
        Dialog dialog = this.dialog;
        Level4 level = this.level;
        switch (variant) {
            case 0:
                level.clickSound.start();
                // The reset comes before dismiss, so the level is already reset when the dialog
                // closes.
                level.resetLevel();
                level.active = false;
                dialog.dismiss();
                // The closed ad is dropped before loadAd is asked for a new one.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            default:
                level.clickSound.start();
                level.resetLevel();
                level.active = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
        }
    }
}
