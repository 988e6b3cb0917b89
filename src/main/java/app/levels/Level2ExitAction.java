/*
 * Runs when an interstitial shown over Level2 is dismissed: it restarts the level, closes the
 * dialog, then empties the shared interstitial slot and requests a fresh ad for this screen. Both
 * switch branches perform identical steps, so mode does not change the outcome.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level2;
import ads.AdManager;

public final class Level2ExitAction extends r6.AdAction {
    public final int mode;
    public final Level2 level;
    public final Dialog dialog;

    public Level2ExitAction(Level2 level, Dialog dialog, int mode) {

        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissed() {

        switch (mode) {

            case 0: {
                level.clickSound.start();
                level.restartLevel();
                // Set after restartLevel, so hasStarted ends false whatever restartLevel left in
                // it.
                level.hasStarted = false;
                dialog.dismiss();

                // Reset and dismissal come first; the shared static interstitial is cleared only
                // after them, before loadAd.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            default: {
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();

                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }
        }
    }
}
