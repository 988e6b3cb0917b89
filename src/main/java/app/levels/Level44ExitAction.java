/*
 * Ad callback for a Level44 dialog that plays the click sound, resets the level, clears finished,
 * dismisses the dialog and asks AdManager for a new interstitial.
 */
package app.levels;

import android.app.Dialog;

import r6.AdAction;
import ads.AdManager;
import com.zenvatra.stackbar.Level44;

public final class Level44ExitAction extends AdAction {
    public final int mode;
    public final Level44 level;
    public final Dialog dialog;

    public Level44ExitAction(Level44 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissed() {
        int i = this.mode;
        Dialog dialog = this.dialog;
        Level44 level = this.level;
        // Both modes take the same path, so the mode does not affect the outcome.
        switch (i) {
            case 0: {
                level.clickSound.start();
                level.resetLevel();
                // Clearing finished lets TileSwipeCallback show the next-level dialog again once
                // the cards run out after the reset.
                level.finished = false;
                dialog.dismiss();
                // Nulling the shared ad before loadAd makes null-checking listeners skip the used
                // ad and restart directly.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            default: {
                level.clickSound.start();
                level.resetLevel();
                level.finished = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
        }
    }
}
