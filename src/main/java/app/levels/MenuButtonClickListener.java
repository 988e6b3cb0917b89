/*
 * Handles clicks on a Level2 dialog's buttons, with mode choosing the action. Mode 0 closes the
 * dialog with a click sound. Mode 1 counts an attempt and restarts the level, showing an
 * interstitial first when one is loaded and the count allows it. Mode 2 shows a loading dialog and
 * runs a DelayedLevelTask three seconds later. Any other mode shows a loaded interstitial or else
 * restarts at once. When an ad is shown, the dialog is handed to a Level2ExitAction set as the
 * ad's callback.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level2;
import com.zenvatra.stackbar.R;

import util.DialogUtils;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final int mode;

    public final Level2 activity;

    public final Dialog dialog;

    public MenuButtonClickListener(Level2 activity, Dialog exitDialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = exitDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.clickSound.start();
                dialog.dismiss();
                break;
            case 1:
                final Level2 exitActivity = activity;
                Dialog exitPopup = dialog;
                // The count rises before the ad check, so attempts with no ad loaded still count.
                // With adInterval 3, attempts 1 and 2 restart at once and attempt 3 shows the ad.
                // adInterval must not be zero, or the modulo throws ArithmeticException.
                exitActivity.attempts++;
                n3.InterstitialAd interstitialAd = ads.AdManager.interstitialAd;
                // The ad is shown only on every adInterval-th attempt
                if (interstitialAd == null || exitActivity.attempts % exitActivity.adInterval != 0) {
                    exitActivity.clickSound.start();
                    exitActivity.restartLevel();
                    exitActivity.hasStarted = false;
                    exitPopup.dismiss();
                    break;
                } else {
                    // The dialog stays open here; the activity and dialog go to Level2ExitAction
                    // with mode 0.
                    interstitialAd.show(exitActivity);
                    ads.AdManager.interstitialAd.setCallback(new Level2ExitAction(exitActivity, exitPopup, 0));
                    break;
                }
            case 2:
                Level2 rewardActivity = activity;
                Dialog rewardDialog = dialog;
                int defaultState = Level2.UNUSED_CONSTANT;
                final Dialog loadingDialog = new Dialog(rewardActivity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.applyLayout(loadingDialog.getWindow(), 0, loadingDialog, layoutParams);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The task is posted with the same 3000 ms delay that showLoading receives.
                DialogUtils.showLoading(loadingDialog, 11, DialogUtils.prepare(loadingDialog), 3000L)
                        .postDelayed(new tasks.DelayedLevelTask(rewardActivity, 14, rewardDialog), 3000L);
                break;
            default:
                final Level2 uiActivity = activity;
                Dialog uiPopup = dialog;
                n3.InterstitialAd visibleAd = ads.AdManager.interstitialAd;
                if (visibleAd != null) {
                    int resourceId = Level2.UNUSED_CONSTANT;
                    visibleAd.show(uiActivity);
                    ads.AdManager.interstitialAd.setCallback(new Level2ExitAction(uiActivity, uiPopup, 1));
                    break;
                } else {
                    uiActivity.clickSound.start();
                    uiActivity.restartLevel();
                    uiActivity.hasStarted = false;
                    uiPopup.dismiss();
                }
        }
    }
}
