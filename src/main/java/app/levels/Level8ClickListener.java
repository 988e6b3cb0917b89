/*
 * Click handler for a level's dialog buttons, where mode picks the action. Mode 0 counts a retry
 * and, when an ad is loaded, shows an interstitial on every adInterval-th click; otherwise it
 * restarts. Mode 1 shows a loading dialog and later posts a RewardedAdRunnable. Mode 2 only closes
 * the dialog. Any other mode shows a loaded interstitial or restarts. A restart plays the click
 * sound, calls restartLevel, clears checked and dismisses the dialog.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level8;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import n3.InterstitialAd;
import util.DialogUtils;

public final class Level8ClickListener implements View.OnClickListener {
    public final Level8 level;
    public final Dialog dialog;
    public final int mode;

    public Level8ClickListener(Level8 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int unused;
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level8 level = this.level;
        switch (mode) {
            case 0:
                // unusedCounter rises on every mode 0 click. With adInterval 2 and an ad loaded,
                // even-numbered clicks show the ad and odd-numbered clicks restart.
                int count = level.unusedCounter + 1;
                level.unusedCounter = count;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                // The null check comes first, so the remainder is computed only when an ad is
                // loaded; adInterval 0 then throws ArithmeticException.
                if (interstitialAd != null && count % level.adInterval == 0) {
                    interstitialAd.show(level);
                    // On the ad path nothing is restarted or dismissed here; AdDismissTask in mode
                    // 0 is registered as the callback after show.
                    AdManager.interstitialAd.setCallback(new AdDismissTask(level, dialog, 0));
                    break;
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.checked = false;
                    dialog.dismiss();
                    break;
                }
            case 1:
                unused = Level8.ZERO;
                level.getClass();
                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                // Not cancelable, so the back key cannot close it before the runnable runs.
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(loadingDialog.getWindow(), 0, loadingDialog, layoutParams);
                // -2 is WRAP_CONTENT, for both width and height.
                layoutParams.width = -2;
                layoutParams.height = -2;
                // The 3000 ms given to showLoading and the postDelayed delay are the same
                // value. Changing one without the other moves RewardedAdRunnable relative to the
                // loading dialog.
                DialogUtils.showForDuration(loadingDialog, 18, DialogUtils.windowOf(loadingDialog), 3000L).postDelayed(new RewardedAdRunnable(level, dialog, 21), 3000L);
                break;
            case 2:
                level.clickSound.start();
                dialog.dismiss();
                break;
            default:
                InterstitialAd loadedAd = AdManager.interstitialAd;
                // Any loaded ad is shown regardless of the counter, with AdDismissTask in mode 1.
                if (loadedAd != null) {
                    unused = Level8.ZERO;
                    level.getClass();
                    loadedAd.show(level);
                    AdManager.interstitialAd.setCallback(new AdDismissTask(level, dialog, 1));
                    break;
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.checked = false;
                    dialog.dismiss();
                    break;
                }
        }
    }
}
