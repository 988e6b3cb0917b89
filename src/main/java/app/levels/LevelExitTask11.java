package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level11;

import ads.AdManager;
import r6.AdAction;

// Passed to the interstitial ad: restarts the level, closes the dialog and clears the shown ad.
public final class LevelExitTask11 extends AdAction {
    // Both values lead to the same behaviour.
    public final int fromReward;
    public final Level11 level;
    public final Dialog dialog;

    public LevelExitTask11(Level11 level, Dialog dialog, int fromReward) {
        this.fromReward = fromReward;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        Level11 self = this.level;
        self.clickSound.start();
        self.resetLevel();
        self.started = false;
        this.dialog.dismiss();
        AdManager.interstitialAd = null;
        AdManager.loadAd(self);
    }
}
