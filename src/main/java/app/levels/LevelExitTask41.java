package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level41;

import ads.AdManager;
import r6.AdAction;

// Passed to the interstitial ad: resets the level, closes the dialog and clears the shown ad.
public final class LevelExitTask41 extends AdAction {
    // Both values lead to the same behaviour.
    public final int fromReward;
    public final Level41 level;
    public final Dialog dialog;

    public LevelExitTask41(Level41 level, Dialog dialog, int fromReward) {
        this.fromReward = fromReward;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        Level41 self = this.level;
        self.clickSound.start();
        // The level is reset and active cleared before the dialog closes.
        self.resetLevel();
        self.active = false;
        this.dialog.dismiss();
        // Clearing the shared ad makes the click listeners' null checks take the no-ad path until
        // another interstitial is assigned.
        AdManager.interstitialAd = null;
        AdManager.loadAd(self);
        return;
    }
}
