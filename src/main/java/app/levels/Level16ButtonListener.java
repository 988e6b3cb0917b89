/*
 * Handles the buttons of a Level16 dialog by mode: close, a counted restart, a delayed rewarded
 * ad, or a restart after any loaded ad. A restart without an ad runs at once and clears finished.
 * With an ad, the interstitial is shown, the dialog stays open and a Level16ExitTask callback
 * takes over the restart.
 */
package app.levels;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level16;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import n3.InterstitialAd;
import tasks.DelayedLevelTask;
import util.DialogUtils;

public final class Level16ButtonListener implements View.OnClickListener {
    public final Level16 level;
    public final Dialog dialog;
    public final int mode;

    public Level16ButtonListener(Level16 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level16 level = this.level;
        switch (mode) {
            case 0:
                // retryCount rises on every restart press, loaded ad or not. With adInterval 4, an
                // ad is shown on presses 4, 8 and 12, and only when one is loaded at that moment.
                // Because || short-circuits, the modulo is reached only when an ad is held.
                int count = level.retryCount + 1;
                level.retryCount = count;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd == null || count % level.adInterval != 0) {
                    level.clickSound.start();
                    level.restartLevel();
                    level.finished = false;
                    dialog.dismiss();
                    return;
                }
                interstitialAd.show(level);
                AdManager.interstitialAd.setCallback(new Level16ExitTask(level, dialog, 0));
                return;
            case 1:
                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(loadingDialog.getWindow(), 0, loadingDialog, layoutParams);
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both sides.
                layoutParams.width = -2;
                layoutParams.height = -2;
                // Code 10 is at most 20, so DelayedLevelTask hands a ready rewarded ad a
                // StateHolder with kind 19. With no ad ready, it shows a toast and requests
                // another ad. The pressed dialog, not loadingDialog, goes to the task.
                Handler handler = DialogUtils.showLoading(loadingDialog, 7, DialogUtils.getContentView(loadingDialog), 3000L);
                handler.postDelayed(new DelayedLevelTask(level, 10, dialog), 3000L);
                return;
            case 2:
                level.clickSound.start();
                dialog.dismiss();
                return;
            default:
                // This branch has no interval check, so any loaded ad is shown on each press.
                InterstitialAd loadedAd = AdManager.interstitialAd;
                if (loadedAd != null) {
                    loadedAd.show(level);
                    AdManager.interstitialAd.setCallback(new Level16ExitTask(level, dialog, 1));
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
