package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level19;

import ads.AdManager;
import r6.AdAction;

// Passed to the interstitial ad: restarts the level, closes the dialog and clears the shown ad.
public final class LevelExitTask19 extends AdAction {
    // Both values lead to the same behaviour.
    public final int fromReward;
    public final Level19 level;
    public final Dialog dialog;

    public LevelExitTask19(Level19 level, Dialog dialog, int fromReward) {
        this.fromReward = fromReward;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        // The level is restarted and hasStarted cleared before the dialog closes, so the level is
        // already reset when the dialog goes away.
        Level19 self = this.level;
        self.clickSound.start();
        self.restartLevel();
        self.hasStarted = false;
        this.dialog.dismiss();
        // Clearing the shared ad makes the click listeners' null checks take the no-ad path until
        // another interstitial is assigned.
        AdManager.interstitialAd = null;
        AdManager.loadAd(self);
        return;
    }
}
