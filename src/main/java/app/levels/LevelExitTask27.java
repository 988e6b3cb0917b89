package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level27;

import ads.AdManager;
import r6.AdAction;

// Passed to the interstitial ad: restarts the level, closes the dialog and clears the shown ad.
public final class LevelExitTask27 extends AdAction {
    // Both values lead to the same behaviour.
    public final int fromReward;
    public final Level27 level;
    public final Dialog dialog;

    public LevelExitTask27(Level27 level, Dialog dialog, int fromReward) {
        this.fromReward = fromReward;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        Level27 self = this.level;
        self.clickSound.start();
        self.resetLevel();
        self.finished = false;
        this.dialog.dismiss();
        AdManager.interstitialAd = null;
        AdManager.loadAd(self);
    }
}
