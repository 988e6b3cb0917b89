/*
 * Sends each Level30 dialog button to its action: close, retry, or a loading dialog that later
 * hands off to a DelayedLevelTask. A retry goes through the shared interstitial when one is
 * loaded, and its PauseDismissTask then gets the activity and dialog. Otherwise the level resets
 * and the dialog closes right here. The tapCount counter lives on the activity, so it is shared by
 * every listener for that activity.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level30;
import com.zenvatra.stackbar.R;

import tasks.DelayedLevelTask;
import util.DialogUtils;
import ads.AdManager;

// Click handler for the Level30 dialog buttons; the action selects the button.
public final class LevelClickListener2 implements View.OnClickListener {
    public final int action;
    public final Level30 activity;
    public final Dialog dialog;

    public LevelClickListener2(Level30 activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.clickSound.start();
                dialog.dismiss();
                break;

            case 1:
                activity.tapCount++;
                // An ad plays only on every adInterval-th tap; with adInterval 3 that is taps 3, 6
                // and 9. adInterval must be non-zero whenever an ad is loaded, or the modulo
                // throws ArithmeticException.
                if (AdManager.interstitialAd != null && activity.tapCount % activity.adInterval == 0) {
                    AdManager.interstitialAd.show(activity);
                    AdManager.interstitialAd.setCallback(new PauseDismissTask(activity, dialog, 0));
                } else {
                    activity.clickSound.start();
                    activity.resetLevel();
                    activity.started = false;
                    dialog.dismiss();
                }
                break;

            case 2:
                int i = Level30.BASE_VALUE;
                // The player cannot cancel this untitled dialog. After 3000 ms, a DelayedLevelTask
                // built from the activity, 26 and the original dialog runs.
                Dialog loadingDialog = new Dialog(activity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.prepareWindow(loadingDialog.getWindow(), 0, loadingDialog, params);
                // -2 is WRAP_CONTENT, so the dialog sizes to its layout.
                params.width = -2;
                params.height = -2;
                DialogUtils.showLoading(loadingDialog, 23, DialogUtils.getContentView(loadingDialog), 3000L).postDelayed(new DelayedLevelTask(activity, 26, dialog), 3000L);
                break;

            // Any other action shows a loaded ad every time, without counting taps.
            default:
                if (AdManager.interstitialAd != null) {
                    int i2 = Level30.BASE_VALUE;
                    AdManager.interstitialAd.show(activity);
                    AdManager.interstitialAd.setCallback(new PauseDismissTask(activity, dialog, 1));
                } else {
                    activity.clickSound.start();
                    activity.resetLevel();
                    activity.started = false;
                    dialog.dismiss();
                }
                break;
        }
    }
}
