/*
 * Callback that runs when an interstitial is dismissed and restarts a Level49 game. It plays the
 * click sound, resets the level, clears finished and closes the level dialog. It then empties the
 * shared AdManager.interstitialAd slot and calls AdManager.loadAd. Both action values take these
 * same steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level49;

import ads.AdManager;

public final class DismissAndResetAction extends r6.AdAction {
    public final int action;

    public final Level49 level;

    public final Dialog levelDialog;

    @Override
    public final void onAdDismissed() {
        switch (this.action) {
            case 0:
                this.level.clickSound.start();
                this.level.resetLevel();
                this.level.finished = false;
                this.levelDialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                return;
            default:
                this.level.clickSound.start();
                this.level.resetLevel();
                this.level.finished = false;
                this.levelDialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                return;
        }
    }

    public DismissAndResetAction(Level49 level, Dialog levelDialog, int action) {
        this.action = action;
        this.level = level;
        this.levelDialog = levelDialog;
    }
}
