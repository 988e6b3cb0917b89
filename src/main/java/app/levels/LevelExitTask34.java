package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level34;

import ads.AdManager;
import r6.AdAction;

// Passed to the interstitial ad: restarts the level, closes the dialog and clears the shown ad.
public final class LevelExitTask34 extends AdAction {
    // Both values lead to the same behaviour.
    public final int fromReward;
    public final Level34 level;
    public final Dialog dialog;

    public LevelExitTask34(Level34 level, Dialog dialog, int fromReward) {
        this.fromReward = fromReward;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        Level34 self = this.level;
        self.clickSound.start();
        // The level is restarted and checked cleared before the dialog closes, so the next-level
        // guard is open again.
        self.restartLevel();
        self.checked = false;
        this.dialog.dismiss();
        // Clearing the shared ad makes the click listeners' null checks take the no-ad path until
        // another interstitial is assigned.
        AdManager.interstitialAd = null;
        AdManager.loadAd(self);
        return;
    }
}
