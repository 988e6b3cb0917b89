/*
 * Handles the buttons of a Level9 dialog. A restart press either resets the level at once, clears
 * completed and closes the dialog, or shows the shared interstitial and attaches a Level9ExitTask
 * so the reset waits for the ad. The loading button opens a non-cancelable loading dialog and
 * posts a RewardedAdRunnable 3000 ms later.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level9;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import util.DialogUtils;

public final class Level9ButtonListener implements View.OnClickListener {
    public final int variant;

    public final Level9 level;
    public final Dialog dialog;

    public Level9ButtonListener(Level9 level, Dialog dialog, int variant) {
        this.variant = variant;

        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // variant picks the action: 0 close, 1 retry with a periodic ad, 2 loading dialog, any
        // other value retry after any held ad.
        switch (this.variant) {
            case 0:
                this.level.clickSound.start();
                this.dialog.dismiss();
                return;
            case 1: {
                Level9 level = this.level;
                // count rises on every retry even when no ad is loaded. With adInterval 5, only
                // retries 5, 10 and 15 can show an ad, and a due retry that finds no ad is not
                // made up later. The && short-circuit keeps the modulo from running when no ad is
                // held.
                int count = level.count + 1;
                level.count = count;
                n3.InterstitialAd interstitialAd = AdManager.interstitialAd;
                // An interstitial is shown only on every adInterval-th retry
                if (interstitialAd != null && count % level.adInterval == 0) {
                    interstitialAd.show(level);
                    // The ad is already showing when the callback is attached, and the dialog
                    // stays open. This ExitTask gets mode 0, against 1 from the default branch.
                    AdManager.interstitialAd.setCallback(new Level9ExitTask(level, this.dialog, 0));
                    return;
                } else {
                    level.clickSound.start();
                    level.resetLevel();
                    level.completed = false;
                    this.dialog.dismiss();
                    return;
                }
            }
            case 2: {
                Level9 level = this.level;
                // This local dialog is only the loading screen; this.dialog, the one whose button
                // was pressed, goes to the runnable.
                Dialog dialog = new Dialog(level);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.load_dailod);
                dialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(dialog.getWindow(), 0, dialog, layoutParams);
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both sides.
                layoutParams.width = -2;
                layoutParams.height = -2;
                View view = DialogUtils.getContentView(dialog);
                // Any action from 22 up reaches RewardedAdRunnable's Level9 case.
                DialogUtils.showLoading(dialog, 19, view, 3000L).postDelayed(new RewardedAdRunnable(level, this.dialog, 22), 3000L);
                return;
            }
            default: {
                n3.InterstitialAd interstitialAd2 = AdManager.interstitialAd;
                if (interstitialAd2 != null) {
                    Level9 level = this.level;
                    interstitialAd2.show(level);
                    AdManager.interstitialAd.setCallback(new Level9ExitTask(level, this.dialog, 1));
                    return;
                } else {
                    Level9 level = this.level;
                    level.clickSound.start();
                    level.resetLevel();
                    level.completed = false;
                    this.dialog.dismiss();
                    return;
                }
            }
        }
    }

}
