/*
 * Handles clicks on a Level42 dialog's buttons, with mode choosing the action. Mode 0 closes the
 * dialog with a click sound. Mode 1 counts a click and resets the level, showing an interstitial
 * first when one is loaded and the count allows it. Mode 2 shows a loading dialog and runs a
 * RewardedAdRunnable three seconds later. Any other mode shows a loaded interstitial or else
 * resets at once. When an ad is shown, the dialog is handed to an AdDismissAction set as the ad's
 * callback.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level42;
import com.zenvatra.stackbar.R;

import util.DialogUtils;

public final class ResultButtonClickListener implements View.OnClickListener {
    public final int mode;

    public final Level42 activity;

    public final Dialog dialog;

    public ResultButtonClickListener(Level42 activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.clickSound.start();
                dialog.dismiss();
                break;
            case 1:
                final Level42 exitActivity = activity;
                Dialog exitPopup = dialog;
                // counter rises before the ad check, so clicks with no ad loaded still count. The
                // divisor is spanCount: with spanCount 4, clicks 1 to 3 reset at once and click 4
                // shows the ad. spanCount must be nonzero, or the modulo throws.
                exitActivity.counter++;
                n3.InterstitialAd interstitialAd = ads.AdManager.interstitialAd;
                // The ad is shown only on every adInterval-th attempt
                if (interstitialAd == null || exitActivity.counter % exitActivity.spanCount != 0) {
                    exitActivity.clickSound.start();
                    exitActivity.resetLevel();
                    exitActivity.finished = false;
                    exitPopup.dismiss();
                    break;
                } else {
                    // The dialog stays open here; the activity and dialog go to AdDismissAction
                    // with mode 0.
                    interstitialAd.show(exitActivity);
                    ads.AdManager.interstitialAd.setCallback(new AdDismissAction(exitActivity, exitPopup, 0));
                    break;
                }
            case 2:
                final Level42 rewardActivity = activity;
                Dialog rewardDialog = dialog;
                int defaultState = Level42.defaultState;
                final Dialog loadingDialog = new Dialog(rewardActivity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.applyLayout(loadingDialog.getWindow(), 0, loadingDialog, layoutParams);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                DialogUtils.showProgress(loadingDialog, 6, DialogUtils.prepare(loadingDialog), 3000L)
                        .postDelayed(new RewardedAdRunnable(rewardActivity, rewardDialog, 9), 3000L);
                break;
            default:
                final Level42 uiActivity = activity;
                Dialog uiPopup = dialog;
                n3.InterstitialAd visibleAd = ads.AdManager.interstitialAd;
                if (visibleAd != null) {
                    int resourceId = Level42.defaultState;
                    visibleAd.show(uiActivity);
                    ads.AdManager.interstitialAd.setCallback(new AdDismissAction(uiActivity, uiPopup, 1));
                    break;
                } else {
                    uiActivity.clickSound.start();
                    uiActivity.resetLevel();
                    uiActivity.finished = false;
                    uiPopup.dismiss();
                }
        }
    }
}
