/*
 * Completes a Level29 restart once the interstitial ad closes: click sound, resetLevel, started
 * cleared and dialog dismissed. Then the used ad is discarded and a fresh one requested. Both
 * switch branches run the same steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level29;

import r6.AdAction;
import ads.AdManager;

public final class LevelResetAction29 extends AdAction {
    public final Level29 level;
    public final Dialog dialog;
    public final int action;

    public LevelResetAction29(Level29 level29_, Dialog dialog, int action) {
        this.action = action;
        this.level = level29_;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        switch (action) {
            case 0:
                level.clickSound.start();
                level.resetLevel();
                level.started = false;
                dialog.dismiss();
                // The shown ad is not kept; while interstitialAd is null until loadAd succeeds,
                // callers checking it skip the ad path.
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                break;

            default:
                level.clickSound.start();
                level.resetLevel();
                level.started = false;
                dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                break;
        }

    }
}
