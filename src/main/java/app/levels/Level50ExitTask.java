/*
 * Runs after an interstitial ad closes. It plays clickSound, restarts Level50, clears started and
 * closes the dialog. Then it drops the shown ad from AdManager.interstitialAd and asks
 * AdManager.loadAd for another. The mode field has no effect: both switch branches run identical
 * steps.
 */
package app.levels;

import android.app.Dialog;

import ads.AdManager;
import com.zenvatra.stackbar.Level50;

public final class Level50ExitTask extends r6.AdAction {

    public final int mode;
    public final Level50 level;

    public final Dialog dialog;

    public Level50ExitTask(Level50 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    /**
     * The dialog is dismissed only here, after the ad. Until the ad closes, the restart dialog
     * stays up behind it.
     */
    @Override
    public final void onAdDismissed() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level50 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                // The level restarts before started is cleared, so started is false once
                // restartLevel has returned.
                level.restartLevel();
                level.started = false;
                dialog.dismiss();
                // Nulling the field means a later tap will not find the ad that was just shown.
                // Such taps use the no-ad path until interstitialAd holds a new ad.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            default:
                level.clickSound.start();
                level.restartLevel();
                level.started = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
        }
    }
}
