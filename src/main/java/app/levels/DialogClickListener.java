/*
 * Handles taps on Level49's dialog buttons, choosing what to do from the action code fixed at
 * construction. Code 0 closes the dialog. Code 1 retries the level and shows an interstitial on
 * every stage-th attempt. Code 2 opens a loading dialog and later runs a RewardedAdRunnable. Any
 * other code shows an interstitial whenever one is loaded. When an ad is shown, the dialog stays
 * open and a DismissAndResetAction holding the level and dialog becomes the ad's callback;
 * otherwise the level is reset and the dialog dismissed right here.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level49;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; being final, one listener instance always performs the
     * same action.
     */
    public final int action;
    public final Level49 activity;
    public final Dialog dialog;

    public DialogClickListener(Level49 activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Level49 level49 = this.activity;
        switch (action) {
            case 0:
                level49.clickSound.start();
                dialog.dismiss();
                return;
            case 1:
                // The counter grows on every retry, whether or not an ad shows, so the ad cadence
                // counts all attempts. Example: with stage 3, retries bring roundCount to 1, 2 and
                // 3, and only the third shows an ad. stage must be non-zero, or the modulo throws
                // ArithmeticException.
                int attempts = level49.roundCount + 1;
                level49.roundCount = attempts;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null && attempts % level49.stage == 0) {
                    interstitialAd.show(level49);
                    AdManager.interstitialAd.setCallback(new DismissAndResetAction(level49, dialog, 0));
                    return;
                } else {
                    // Without a loaded ad, or off the cadence, the retry happens at once: sound,
                    // level reset, finished cleared, dialog closed.
                    level49.clickSound.start();
                    level49.resetLevel();
                    level49.finished = false;
                    dialog.dismiss();
                    return;
                }
            case 2:
                int initialState = Level49.initialState;
                level49.getClass();
                Dialog dialog2 = new Dialog(level49);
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
                // The runnable gets the original dialog, not the loading one, and is posted 3000
                // ms after this click.
                DialogUtils.newDelayHandler(dialog2, 13, DialogUtils.prepareDialog(dialog2), 3000L).postDelayed(new RewardedAdRunnable(level49, dialog, 16), 3000L);
                return;
            default:
                InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                // With no interstitial loaded, this branch falls through to the same reset steps
                // as a plain retry.
                if (interstitialAd2 != null) {
                    int state = Level49.initialState;
                    level49.getClass();
                    interstitialAd2.show(level49);
                    AdManager.interstitialAd.setCallback(new DismissAndResetAction(level49, dialog, 1));
                    return;
                }
                level49.clickSound.start();
                level49.resetLevel();
                level49.finished = false;
                dialog.dismiss();
                return;
        }
    }
}
