/*
 * Click handler for a level's dialog buttons, where mode picks the action. Mode 0 only closes the
 * dialog. Mode 1 counts a retry and either shows an interstitial or restarts at once. Mode 2 shows
 * a loading dialog and posts a DelayedLevelTask. Any other mode shows a loaded interstitial or
 * restarts. A restart plays the click sound, calls restartLevel, clears finished and dismisses the
 * dialog.
 */
package app.levels;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level15;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import n3.InterstitialAd;
import tasks.DelayedLevelTask;
import util.DialogUtils;

public final class Level15ClickListener implements View.OnClickListener {
    public final Level15 level;
    public final Dialog dialog;
    public final int mode;

    public Level15ClickListener(Level15 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int unused;
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level15 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                dialog.dismiss();
                return;
            case 1:
                // BASE_LEVEL grows on every mode 1 click, whether or not an ad is shown. With
                // adInterval 3 and an ad loaded, clicks 1 and 2 restart directly and click 3 shows
                // the ad.
                int count = level.BASE_LEVEL + 1;
                level.BASE_LEVEL = count;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                // The null check short-circuits first, so the remainder is computed only when an
                // ad is loaded; adInterval 0 then throws ArithmeticException.
                if (interstitialAd == null || count % level.adInterval != 0) {
                    level.clickSound.start();
                    level.restartLevel();
                    level.finished = false;
                    dialog.dismiss();
                    return;
                }
                // On the ad path the dialog stays open and nothing restarts here;
                // ResultDismissTask in mode 0 is set as the ad's callback after show.
                interstitialAd.show(level);
                AdManager.interstitialAd.setCallback(new ResultDismissTask(level, dialog, 0));
                return;
            case 2:
                unused = Level15.BASE_VALUE;
                level.getClass();
                Dialog loadingDialog = new Dialog(level);
                // Untitled and not cancelable, so the back key cannot close the loading dialog
                // before the delayed task runs.
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(loadingDialog.getWindow(), 0, loadingDialog, layoutParams);
                // -2 is WRAP_CONTENT, for both width and height.
                layoutParams.width = -2;
                layoutParams.height = -2;
                Handler handler = DialogUtils.showWithDelay(loadingDialog, 6, DialogUtils.windowOf(loadingDialog), 3000L);
                // DelayedLevelTask is posted with the same 3000 ms passed to showLoading. Keep
                // the two values equal.
                handler.postDelayed(new DelayedLevelTask(level, 9, dialog), 3000L);
                return;
            default:
                // Unlike mode 1, no counter is checked: any loaded ad is shown, with
                // ResultDismissTask in mode 1.
                InterstitialAd loadedAd = AdManager.interstitialAd;
                if (loadedAd != null) {
                    unused = Level15.BASE_VALUE;
                    level.getClass();
                    loadedAd.show(level);
                    AdManager.interstitialAd.setCallback(new ResultDismissTask(level, dialog, 1));
                    return;
                }
                level.clickSound.start();
                level.restartLevel();
                level.finished = false;
                dialog.dismiss();
                return;
        }
    }
}
