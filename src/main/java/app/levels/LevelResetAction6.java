/*
 * After the interstitial ad is dismissed, restarts the Level6 board, clears started and closes the
 * dialog. It then replaces the spent ad by clearing AdManager.interstitialAd and calling loadAd.
 * The action value does not change these steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level6;

import r6.AdAction;
import ads.AdManager;

public final class LevelResetAction6 extends AdAction {
    public final Level6 level;
    public final Dialog dialog;
    public final int action;

    public LevelResetAction6(Level6 level6, Dialog dialog, int action) {
        this.action = action;
        this.level = level6;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        switch (action) {
            case 0:
                level.clickSound.start();
                level.restartLevel();
                level.started = false;
                dialog.dismiss();
                // Until loadAd refills the field, any null check on interstitialAd takes the no-ad
                // branch.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;

            default:
                level.clickSound.start();
                level.restartLevel();
                level.started = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
        }
    }
}
