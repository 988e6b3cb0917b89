/*
 * Handles taps on Level26's dialog buttons, choosing what to do from the action code fixed at
 * construction. Code 0 closes the dialog. Code 1 retries the level and shows an interstitial every
 * adEveryRounds attempts. Code 2 opens a loading dialog and later runs a DelayedLevelTask. Any
 * other code shows an interstitial whenever one is loaded. When an ad is shown, the dialog stays
 * open and a DismissAndResetActionTwo holding the level and dialog becomes the ad's callback;
 * otherwise the level is reset and the dialog dismissed right here.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level26;
import com.zenvatra.stackbar.R;
import tasks.DelayedLevelTask;
import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

public final class Level26ClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; being final, one listener instance always performs the
     * same action.
     */
    public final int action;
    public final Level26 activity;
    public final Dialog dialog;

    public Level26ClickListener(Level26 level26, Dialog dialog, int action) {
        this.action = action;
        this.activity = level26;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Level26 level26 = this.activity;
        switch (action) {
            case 0:
                level26.clickSound.start();
                dialog.dismiss();
                return;
            case 1:
                // attempts rises on every retry, ad or not. Example: with adEveryRounds 2, the
                // second and fourth retries show an ad, and the first and third reset at once.
                // adEveryRounds must be non-zero, or the modulo throws ArithmeticException.
                int attempts = level26.attempts + 1;
                level26.attempts = attempts;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null && attempts % level26.adEveryRounds == 0) {
                    interstitialAd.show(level26);
                    AdManager.interstitialAd.setCallback(new DismissAndResetActionTwo(level26, dialog, 0));
                    return;
                } else {
                    // This path covers a missing ad as well as an off-cadence attempt.
                    level26.clickSound.start();
                    level26.resetLevel();
                    level26.finished = false;
                    dialog.dismiss();
                    return;
                }
            case 2:
                int initialValue = Level26.initialValue;
                level26.getClass();
                Dialog dialog2 = new Dialog(level26);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.load_dailod);
                // The loading dialog ignores back presses and outside touches, so the user cannot
                // close it by hand.
                dialog2.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(dialog2.getWindow(), 0, dialog2, layoutParams);
                // -2 is WRAP_CONTENT, so the window takes the size of its layout.
                layoutParams.width = -2;
                layoutParams.height = -2;
                // The delayed task gets the original dialog, not the loading one, and is posted
                // 3000 ms after this click.
                DialogUtils.createDelayHandler(dialog2, 18, DialogUtils.prepareDialog(dialog2), 3000L).postDelayed(new DelayedLevelTask(level26, 21, dialog), 3000L);
                return;
            default:
                InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                // With no interstitial loaded, this branch falls through to the same reset steps
                // as a plain retry.
                if (interstitialAd2 != null) {
                    int value = Level26.initialValue;
                    level26.getClass();
                    interstitialAd2.show(level26);
                    AdManager.interstitialAd.setCallback(new DismissAndResetActionTwo(level26, dialog, 1));
                    return;
                }
                level26.clickSound.start();
                level26.resetLevel();
                level26.finished = false;
                dialog.dismiss();
                return;
        }
    }
}
