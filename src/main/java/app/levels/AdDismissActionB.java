/*
 * Level35's counterpart of AdDismissAction. It uses restartLevel and the checked flag, and both
 * buttonIndex branches do the same work.
 */
package app.levels;

import android.app.Dialog;

import r6.AdAction;
import ads.AdManager;
import com.zenvatra.stackbar.Level35;

public final class AdDismissActionB extends AdAction {
    public final int buttonIndex;
    public final Level35 screen;
    public final Dialog dialog;

    public AdDismissActionB(Level35 level35, Dialog dialog, int index) {
        this.buttonIndex = index;
        this.screen = level35;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        int index = this.buttonIndex;
        if (index == 0) {
            this.screen.clickSound.start();
            this.screen.restartLevel();
            // Clearing checked re-arms the one-time next-level dialog. SwipeRemoveCallbackA shows
            // that dialog when Level35's tile list empties, then sets checked.
            this.screen.checked = false;
            this.dialog.dismiss();
            // The spent ad is dropped so that null checks elsewhere fail until loadAd supplies
            // another.
            AdManager.interstitialAd = null;
            AdManager.loadAd(this.screen);
        } else {
            this.screen.clickSound.start();
            this.screen.restartLevel();
            this.screen.checked = false;
            this.dialog.dismiss();
            AdManager.interstitialAd = null;
            AdManager.loadAd(this.screen);
        }
    }
}
