package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level1;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.nv0;
import o3.AdListenerWrapper;
import q6.AdManager;
import r6.AdAction;

/**
 * Two uses share this class. Kinds 0 and 1 hold a Level1 and its Dialog. Kind 2 keeps the listener
 * in level and the adapter in dialog, which is why both fields are typed Object and cast per kind.
 */
public final class Level1DialogAction extends AdAction
{
    public final int kind;
    public final Object level;
    public final Object dialog;

    /**
     * kind must not be 2 here, or both callbacks would cast the Level1 to AdListenerWrapper and
     * throw.
     */
    public Level1DialogAction(final Level1 level, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    public Level1DialogAction(AbstractAdViewAdapter adViewAdapter, AdListenerWrapper listener) {
        this.kind = 2;
        this.dialog = adViewAdapter;
        this.level = listener;
    }

    /**
     * Only kind 2 does anything here.
     */
    @Override
    public final void onPrepare() {
        switch (this.kind) {
            default: {
                return;
            }
            case 2:
                ((nv0)(AdListenerWrapper)this.level).p();
        }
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
                // Cleared before proceedAfterAd so that call finds no ad in the shared field.
                AdManager.interstitialAd = null;
                AdManager.proceedAfterAd((Level1)level);
                break;
            case 1:
                ((Level1)level).clickSound.start();
                ((Level1)level).resetLevel();
                ((Level1)level).started = false;
                ((Dialog)dialog).dismiss();
                AdManager.interstitialAd = null;
                AdManager.proceedAfterAd((Level1)level);
                break;
            default:
                ((nv0)(AdListenerWrapper)level).h();
                break;
        }
    }
}
