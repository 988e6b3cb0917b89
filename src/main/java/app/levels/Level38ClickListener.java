/*
 * Sends each Level38 dialog button to its action: close, retry, or a loading dialog that later
 * hands off to RewardedAdRunnable. A retry goes through the shared interstitial when one is
 * loaded, and its ExitDismissTask then gets the activity and dialog. Otherwise the level restarts
 * and the dialog closes right here. The attempts counter lives on the activity, so it is shared by
 * every listener for that activity.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level38;
import com.zenvatra.stackbar.R;

import util.DialogUtils;
import ads.AdManager;

// Click handler for the Level38 dialog buttons; the action selects the button.
public final class Level38ClickListener implements View.OnClickListener {
    public final int action;
    public final Level38 activity;
    public final Dialog dialog;

    public Level38ClickListener(Level38 activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 2:
                activity.clickSound.start();
                dialog.dismiss();
                break;

            case 0:
                activity.attempts++;
                // An ad plays only on every retryLimit-th attempt; with retryLimit 3 that is
                // attempts 3, 6 and 9. retryLimit must be non-zero whenever an ad is loaded, or
                // the modulo throws ArithmeticException.
                if (AdManager.interstitialAd != null && activity.attempts % activity.retryLimit == 0) {
                    AdManager.interstitialAd.show(activity);
                    AdManager.interstitialAd.setCallback(new ExitDismissTask(activity, dialog, 0));
                } else {
                    activity.clickSound.start();
                    activity.restartLevel();
                    activity.hasStarted = false;
                    dialog.dismiss();
                }
                break;

            case 1:
                int i = Level38.ZERO;
                // The player cannot cancel this untitled dialog. After 3000 ms, RewardedAdRunnable
                // runs with the original dialog and the number 4.
                Dialog loadingDialog = new Dialog(activity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.prepareWindow(loadingDialog.getWindow(), 0, loadingDialog, params);
                // -2 is WRAP_CONTENT, so the dialog sizes to its layout.
                params.width = -2;
                params.height = -2;
                DialogUtils.displayLoading(loadingDialog, 1, DialogUtils.windowOf(loadingDialog), 3000L).postDelayed(new RewardedAdRunnable(activity, dialog, 4), 3000L);
                break;

            // Any other action shows a loaded ad every time, without counting attempts.
            default:
                if (AdManager.interstitialAd != null) {
                    int i2 = Level38.ZERO;
                    AdManager.interstitialAd.show(activity);
                    AdManager.interstitialAd.setCallback(new ExitDismissTask(activity, dialog, 1));
                } else {
                    activity.clickSound.start();
                    activity.restartLevel();
                    activity.hasStarted = false;
                    dialog.dismiss();
                }
                break;
        }
    }
}
