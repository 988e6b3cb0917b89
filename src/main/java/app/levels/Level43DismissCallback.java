/*
 * Runs after an interstitial ad is dismissed on Level43. It resets the level, clears finished and
 * closes the dialog, then drops the used ad and asks AdManager to load a new one.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level43;
import ads.AdManager;

public final class Level43DismissCallback extends r6.AdAction {

    public final int index;
    public final Level43 level;
    public final Dialog dialog;

    public Level43DismissCallback(Level43 level, Dialog dialog, int index) {

        this.index = index;
        this.level = level;
        this.dialog = dialog;


    }

    @Override
    public final void onAdDismissed() {

        // Both branches do the same work, so index has no effect on the result.
        switch (index) {
            case 0:
                level.clickSound.start();
                level.resetLevel();
                level.finished = false;
                dialog.dismiss();
                // Nulling the ad first means null checks on interstitialAd find no ad until
                // another is assigned.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            default:
                level.clickSound.start();
                level.resetLevel();
                level.finished = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
        }
    }
}
