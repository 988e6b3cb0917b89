/*
 * Level42's callback for when an interstitial closes. It restarts the level through the given
 * dialog, then discards the shared ad and asks for a new one. buttonIndex is stored and tested,
 * but index 0 and every other value run the same steps.
 */
package app.levels;

import android.app.Dialog;

import r6.AdAction;
import ads.AdManager;
import com.zenvatra.stackbar.Level42;

public final class AdDismissAction extends AdAction {
    public final int buttonIndex;
    public final Level42 screen;
    public final Dialog dialog;

    public AdDismissAction(Level42 level42, Dialog dialog, int index) {
        this.buttonIndex = index;
        this.screen = level42;
        this.dialog = dialog;
    }

    /**
     * Runs once the interstitial closes. It restarts the level, clears finished, closes the dialog
     * and requests a fresh ad.
     */
    @Override
    public final void onAdDismissed() {
        int index = this.buttonIndex;
        if (index == 0) {
            this.screen.clickSound.start();
            this.screen.resetLevel();
            this.screen.finished = false;
            this.dialog.dismiss();
            // Nulling the static ad before loadAd matters because the dialog listeners test
            // AdManager.interstitialAd != null before showing. Until a new ad arrives they take
            // the no-ad path.
            AdManager.interstitialAd = null;
            AdManager.loadAd(this.screen);
        } else {
            this.screen.clickSound.start();
            this.screen.resetLevel();
            this.screen.finished = false;
            this.dialog.dismiss();
            AdManager.interstitialAd = null;
            AdManager.loadAd(this.screen);
        }
    }
}
