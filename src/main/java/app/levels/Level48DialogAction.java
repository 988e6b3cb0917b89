/*
 * After an interstitial from a Level48 dialog is dismissed, resets the level, marks it unfinished,
 * closes the dialog, then empties and reloads the shared ad slot.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level48;
import ads.AdManager;
import r6.AdAction;

public final class Level48DialogAction extends AdAction
{
    public final int kind;
    public final Level48 level;
    public final Dialog dialog;

    public Level48DialogAction(final Level48 level, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        // All kind values run the same sequence.
        switch (this.kind) {
            case 0:
                this.level.clickSound.start();
                this.level.resetLevel();
                this.level.finished = false;
                this.dialog.dismiss();
                // Nulled first, so loadAd starts from an empty AdManager.interstitialAd.
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                break;
            default:
                this.level.clickSound.start();
                this.level.resetLevel();
                this.level.finished = false;
                this.dialog.dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd(this.level);
                break;
        }
    }
}
