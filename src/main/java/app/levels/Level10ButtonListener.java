/*
 * Handles clicks on the buttons of a Level10 dialog, and the variant picks the action. Retry
 * clicks either show the interstitial held in AdManager and hand this dialog to a
 * Level10AdCallback, or reset the level and close the dialog at once. Variant 1 raises level.extra
 * and shows an ad only when that count allows it, while the default variant shows any held ad.
 * Variant 2 opens a separate loading dialog and posts a DelayedLevelTask three seconds later.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level10;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import util.DialogUtils;
import tasks.DelayedLevelTask;

public final class Level10ButtonListener implements View.OnClickListener {
    /**
     * Set at construction: 0 closes with a sound, 1 is a counted retry, 2 opens the loading
     * dialog, and any other value is a retry that shows an ad whenever one is held.
     */
    public final int variant;

    public final Level10 level;
    public final Dialog dialog;

    public Level10ButtonListener(Level10 level, Dialog dialog, int variant) {
        this.variant = variant;

        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0:
                this.level.clickSound.start();
                this.dialog.dismiss();
                return;
            case 1: {
                Level10 level = this.level;
                // Every retry is counted, with or without an ad. With adInterval 3 and no ad held
                // at retry 3, the next chance for an ad is retry 6.
                int extra = level.extra + 1;
                level.extra = extra;
                // The modulo below runs only when an ad is held. At that point adInterval must not
                // be zero, or it throws ArithmeticException.
                n3.InterstitialAd interstitialAd = AdManager.interstitialAd;
                // An interstitial is shown only on every adInterval-th retry
                if (interstitialAd != null && extra % level.adInterval == 0) {
                    interstitialAd.show(level);
                    // The callback is set through the static AdManager field after show and
                    // carries this listener's dialog with variant 0. This branch itself neither
                    // resets the level nor dismisses the dialog.
                    AdManager.interstitialAd.setCallback(new Level10AdCallback(level, this.dialog, 0));
                    return;
                } else {
                    level.clickSound.start();
                    // Without an ad the retry runs at once. started is cleared after resetLevel,
                    // so the level ends up not started whatever resetLevel left in it.
                    level.resetLevel();
                    level.started = false;
                    this.dialog.dismiss();
                    return;
                }
            }
            case 2: {
                Level10 level = this.level;
                // Builds a second dialog that cannot be cancelled. The dialog this listener holds
                // stays open and is passed to the delayed task instead of being dismissed here.
                Dialog dialog = new Dialog(level);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.load_dailod);
                dialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.configureDialogWindow(dialog.getWindow(), 0, dialog, layoutParams);
                // -2 is WRAP_CONTENT, so the loading dialog takes the size of its layout on both
                // sides.
                layoutParams.width = -2;
                layoutParams.height = -2;
                View view = DialogUtils.getDialogContentView(dialog);
                // The task is posted with the same 3000 ms used for showLoading.
                DialogUtils.startTimer(dialog, 1, view, 3000L).postDelayed(new DelayedLevelTask(level, 4, this.dialog), 3000L);
                return;
            }
            default: {
                // Unlike variant 1, no counter is read here: any held interstitial is shown, and
                // the callback gets variant 1.
                n3.InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                if (interstitialAd2 != null) {
                    Level10 level = this.level;
                    interstitialAd2.show(level);
                    AdManager.interstitialAd.setCallback(new Level10AdCallback(level, this.dialog, 1));
                    return;
                } else {
                    // With no ad held, this takes the same immediate reset path as variant 1.
                    Level10 level = this.level;
                    level.clickSound.start();
                    level.resetLevel();
                    level.started = false;
                    this.dialog.dismiss();
                    return;
                }
            }
        }
    }

}
