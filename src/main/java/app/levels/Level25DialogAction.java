/*
 * Runs after the interstitial shown from a Level25 dialog is dismissed: it plays the click sound,
 * restarts the level, clears its finished flag, closes the dialog and starts loading the next ad.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level25;
import ads.AdManager;
import r6.AdAction;

public final class Level25DialogAction extends AdAction
{
    public final int kind;
    public final Level25 level;
    public final Dialog dialog;

    public Level25DialogAction(final Level25 level, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        // Every kind value takes the same steps.
        switch (this.kind) {
            case 0:
                this.level.clickSound.start();
                this.level.restartLevel();
                // finished is cleared after restartLevel, so the level is playable again once the
                // dialog closes.
                this.level.finished = false;
                this.dialog.dismiss();
                // Cleared before loadAd so that call finds no ad in
                // AdManager.interstitialAd.
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                break;
            default:
                this.level.clickSound.start();
                this.level.restartLevel();
                this.level.finished = false;
                this.dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                break;
        }
    }
}
