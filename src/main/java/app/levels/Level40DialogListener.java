/*
 * Handles the buttons of a Level40 dialog, with kind choosing the button. Kind 0 retries and shows
 * an interstitial only on every spanCount-th press. Kind 1 opens a loading dialog and after three
 * seconds hands off to a rewarded-ad runnable, and kind 2 just closes the dialog. Other kinds
 * retry, showing an ad whenever one is loaded. Whenever no ad is shown, a retry resets the level
 * at once through action().
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level40;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

public final class Level40DialogListener implements View.OnClickListener
{
    public final int kind;
    public final Level40 level;
    public final Dialog dialog;

    public Level40DialogListener(final Level40 level, final Dialog dialog, final int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                this.level.counter++;
                InterstitialAd interstitialAd;
                // The ad shows only if one is loaded and counter is a multiple of spanCount; with
                // spanCount 3, presses 3, 6 and 9 show it. spanCount must not be 0, or the int
                // modulo throws ArithmeticException.
                if ((interstitialAd = AdManager.interstitialAd) != null && this.level.counter % this.level.spanCount == 0) {
                    interstitialAd.show(this.level);
                    // Once the ad is shown this listener does no more; the retry is left to the
                    // dismissal task set here.
                    AdManager.interstitialAd.setCallback(new Level40DismissTask(this.level, this.dialog, 0));
                    break;
                }
                this.action();
                break;
            }
            case 1: {
                final int defaultValue = Level40.defaultValue;
                final Dialog dialog = new Dialog(this.level);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.load_dailod);
                dialog.setCancelable(false);
                final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                DialogUtils.configureWindow(dialog.getWindow(), 0, dialog, attributes);
                // -2 is WRAP_CONTENT, so the loading dialog sizes to its content.
                attributes.width = -2;
                attributes.height = -2;
                // After 3000 ms the runnable gets the original dialog, not the loading one,
                // together with kind 7.
                DialogUtils.prepareView(dialog, 4, DialogUtils.findContentView(dialog), 3000L).postDelayed(new RewardedAdRunnable(this.level, this.dialog, 7), 3000L);
                break;
            }
            case 2:
                this.level.clickSound.start();
                this.dialog.dismiss();
                break;
            default: {
                final InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                if (interstitialAd2 != null) {
                    final int defaultValue2 = Level40.defaultValue;
                    interstitialAd2.show(this.level);
                    // Dismissal task kind 1 here, where the counted branch uses kind 0.
                    AdManager.interstitialAd.setCallback(new Level40DismissTask(this.level, this.dialog, 1));
                    break;
                }
                this.action();
                break;
            }
        }
    }

    /**
     * Retry path for when no ad is shown; the dialog closes only after the level state is reset.
     */
    private void action() {
        this.level.clickSound.start();
        this.level.resetLevel();
        this.level.active = false;
        this.dialog.dismiss();
    }
}
