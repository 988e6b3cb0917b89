package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level1;
import ads.AdManager;
import r6.AdAction;

/**
 * Kinds 0 and 1 hold a Level1 and its Dialog. Both fields are typed Object and cast per kind.
 */
public final class Level1DialogAction extends AdAction
{
    public final int kind;
    public final Object level;
    public final Object dialog;

    public Level1DialogAction(final Level1 level, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onAdDismissed() {
        final Object level = this.level;
        final Object dialog = this.dialog;
        switch (this.kind) {
            case 0:
                ((Level1)level).clickSound.start();
                ((Level1)level).resetLevel();
                ((Level1)level).started = false;
                ((Dialog)dialog).dismiss();
                // Cleared before loadAd so that call finds no ad in the shared field.
                AdManager.interstitialAd = null;
                AdManager.loadAd((Level1)level);
                break;
            case 1:
                ((Level1)level).clickSound.start();
                ((Level1)level).resetLevel();
                ((Level1)level).started = false;
                ((Dialog)dialog).dismiss();
                AdManager.interstitialAd = null;
                AdManager.loadAd((Level1)level);
                break;
            default:
                break;
        }
    }
}
