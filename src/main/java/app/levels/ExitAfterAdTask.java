/*
 * Runs after an interstitial ad on Level12 is dismissed. It plays the click sound, restarts the
 * level, clears completed and closes the dialog, then clears the shared ad and requests a new one.
 * The stored mode changes nothing, because both branches do the same.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level12;

public final class ExitAfterAdTask extends r6.AdAction {

    public final Level12 level;

    public final Dialog dialog;

    public final int mode;

    public ExitAfterAdTask(Level12 level, Dialog dialog,
                    int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        Level12 level = this.level;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                level.clickSound.start();
                level.restartLevel();
                level.completed = false;
                dialog.dismiss();
                // Listeners that test the shared ad for null reset directly until a fresh ad is
                // stored.
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
            default: {
                level.clickSound.start();
                level.restartLevel();
                level.completed = false;
                dialog.dismiss();
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
        }
    }
}
