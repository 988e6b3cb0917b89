/*
 * Runs when an interstitial shown over a Level17 dialog is dismissed. It plays the click sound,
 * restarts the level, clears level.finished and closes the dialog. It then starts loading a fresh
 * interstitial. Variant 0 and all other variants do the same.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level17;

import r6.AdAction;
import ads.AdManager;

public final class LevelResetActionB extends AdAction {
    public final int variant;
    public final Level17 level;
    public final Dialog dialog;

    public LevelResetActionB(Level17 level, Dialog dialog, int variant) {
        this.variant = variant;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        int variant = this.variant;
        Dialog dialog = this.dialog;
        Level17 level = this.level;
        switch (variant) {
            case 0:
                level.clickSound.start();
                // The restart comes before dismiss, so the level is already reset when the dialog
                // closes.
                level.restartLevel();
                level.finished = false;
                dialog.dismiss();
                // The closed ad is dropped before loadAd is asked for a new one.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            default:
                level.clickSound.start();
                level.restartLevel();
                level.finished = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
        }
    }
}
