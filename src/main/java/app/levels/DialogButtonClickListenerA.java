/*
 * Handles a click on one Level47 dialog button, with buttonIndex choosing the action. 0 counts a
 * mistake and retries, 1 shows a waiting dialog and posts RewardedAdRunnable 3000 ms later, 2 only
 * closes the dialog, and any other value retries after an interstitial when one is loaded. When an
 * ad is shown, the reset is left to the ExitAfterAdTaskC callback, which receives the same screen
 * and dialog.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.AdManager;
import com.zenvatra.stackbar.Level47;
import com.zenvatra.stackbar.R;
import util.DialogUtils;

public final class DialogButtonClickListenerA implements View.OnClickListener {
    public final int buttonIndex;
    public final Level47 screen;
    public final Dialog dialog;

    public DialogButtonClickListenerA(Level47 level47, Dialog dialog, int index) {
        this.buttonIndex = index;
        this.screen = level47;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.buttonIndex;
        Level47 level47;
        Dialog dialog;
        if (index == 0) {
            level47 = this.screen;
            // mistakes rises before the test. With maxMistakes 3, the third, sixth and ninth
            // retries show a loaded ad and the rest reset at once. maxMistakes must not be zero
            // while an ad is loaded, because % by zero throws.
            level47.mistakes = level47.mistakes + 1;
            dialog = this.dialog;
            // An interstitial is shown only on every adInterval-th retry
            boolean showAd = AdManager.interstitialAd != null && level47.mistakes % level47.maxMistakes == 0;
            if (showAd) {
                AdManager.interstitialAd.show(level47);
                AdManager.interstitialAd.setCallback(new ExitAfterAdTaskC(level47, dialog, 0));
            } else {
                level47.clickSound.start();
                level47.resetGame();
                level47.hasStarted = false;
                dialog.dismiss();
            }
        } else if (index == 1) {
            Dialog dialog2 = new Dialog(this.screen);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.load_dailod);
            // Because the dialog is not cancelable, back presses and outside taps cannot close the
            // waiting dialog before the posted task runs.
            dialog2.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            DialogUtils.copyWindowAttributes(dialog2.getWindow(), 0, dialog2, layoutParams);
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so both dimensions follow the layout.
            layoutParams.width = -2;
            layoutParams.height = -2;
            // The task posted on the returned Handler gets the original dialog, not dialog2.
            DialogUtils.showAndCreateHandler(dialog2, 11, DialogUtils.windowOf(dialog2), 3000L)
                    .postDelayed(new RewardedAdRunnable(this.screen, this.dialog, 14), 3000L);
        } else if (index == 2) {
            this.screen.clickSound.start();
            this.dialog.dismiss();
        } else {
            dialog = this.dialog;
            level47 = this.screen;
            // Unlike index 0, this path neither counts a mistake nor checks the interval, so any
            // loaded ad is shown.
            boolean showAd = AdManager.interstitialAd != null;
            if (showAd) {
                AdManager.interstitialAd.show(level47);
                AdManager.interstitialAd.setCallback(new ExitAfterAdTaskC(level47, dialog, 1));
            } else {
                level47.clickSound.start();
                level47.resetGame();
                level47.hasStarted = false;
                dialog.dismiss();
            }
        }
    }
}
