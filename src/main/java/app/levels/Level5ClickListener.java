/*
 * Sends each Level5 dialog button to its action: retry, a loading dialog that later hands off to
 * RewardedAdRunnable, or close. A retry goes through the shared interstitial when one is loaded,
 * and its RestartDismissTask then gets the activity and dialog. Otherwise the level resets and the
 * dialog closes right here. The roundCount counter lives on the activity, so it is shared by every
 * listener for that activity.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level5;
import com.zenvatra.stackbar.R;

import util.DialogUtils;
import ads.AdManager;

// Click handler for the Level5 dialog buttons; the action selects the button.
public final class Level5ClickListener implements View.OnClickListener {
    public final int action;
    public final Level5 activity;
    public final Dialog dialog;

    public Level5ClickListener(Level5 activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.roundCount++;
                // An ad plays only on every adInterval-th round; with adInterval 3 that is rounds
                // 3, 6 and 9. adInterval must be non-zero whenever an ad is loaded, or the modulo
                // throws ArithmeticException.
                if (AdManager.interstitialAd != null && activity.roundCount % activity.adInterval == 0) {
                    AdManager.interstitialAd.show(activity);
                    AdManager.interstitialAd.setCallback(new RestartDismissTask(activity, dialog, 0));
                } else {
                    activity.clickSound.start();
                    activity.resetLevel();
                    activity.finished = false;
                    dialog.dismiss();
                }
                break;

            case 1:
                int i = Level5.initialState;
                // The player cannot cancel this untitled dialog. After 3000 ms, RewardedAdRunnable
                // runs with the original dialog and the number 17.
                Dialog loadingDialog = new Dialog(activity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.prepareWindow(loadingDialog.getWindow(), 0, loadingDialog, params);
                // -2 is WRAP_CONTENT, so the dialog sizes to its layout.
                params.width = -2;
                params.height = -2;
                DialogUtils.displayLoading(loadingDialog, 14, DialogUtils.windowOf(loadingDialog), 3000L).postDelayed(new RewardedAdRunnable(activity, dialog, 17), 3000L);
                break;

            case 2:
                activity.clickSound.start();
                dialog.dismiss();
                break;

            // Any other action shows a loaded ad every time, without counting rounds.
            default:
                if (AdManager.interstitialAd != null) {
                    int i2 = Level5.initialState;
                    AdManager.interstitialAd.show(activity);
                    AdManager.interstitialAd.setCallback(new RestartDismissTask(activity, dialog, 1));
                } else {
                    activity.clickSound.start();
                    activity.resetLevel();
                    activity.finished = false;
                    dialog.dismiss();
                }
                break;
        }
    }
}
