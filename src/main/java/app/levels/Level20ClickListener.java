/*
 * Handles taps on the buttons of a Level20 dialog, and mode picks the action. Mode 0 plays
 * clickSound and closes the dialog. Mode 1 restarts the level, but every adInterval-th tap shows
 * the loaded interstitial first and leaves the restart to Level20DismissCallback. Mode 2 shows a
 * loading dialog and posts a DelayedLevelTask. Any other mode shows a loaded ad on every tap.
 * Without a loaded ad, the restarting modes reset the level, clear hasStarted and close the dialog
 * at once.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.AdManager;
import com.zenvatra.stackbar.Level20;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import tasks.DelayedLevelTask;

public final class Level20ClickListener implements View.OnClickListener {

    public final int mode;
    public final Level20 level;
    public final Dialog dialog;

    public Level20ClickListener(Level20 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level20 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                dialog.dismiss();
                return;
            case 1:
                {
                    // restartCount is pre-incremented on every restart tap, ad or not. With
                    // adInterval 3 the ad comes on taps 3, 6 and 9. Because && short-circuits, the
                    // modulo runs only while an ad is loaded.
                    int count = ++level.restartCount;
                    n3.InterstitialAd ad = AdManager.interstitialAd;
                    // Every adInterval-th restart shows the loaded ad first.
                    if (ad != null && count % level.adInterval == 0) {
                        // Nothing is reset or dismissed on this path. That work is handed to
                        // Level20DismissCallback with mode 0.
                        ad.show(level);
                        AdManager.interstitialAd.setCallback(new Level20DismissCallback(level, dialog, 0));
                    } else {
                        // This is the path taken when no ad is loaded or the tap is not on the
                        // interval. The level restarts right away, and hasStarted goes back to
                        // false.
                        level.clickSound.start();
                        level.restartLevel();
                        level.hasStarted = false;
                        dialog.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    // A separate dialog is built on the level as context, while the tapped dialog
                    // stays open and goes to DelayedLevelTask.
                    Dialog loadingDialog = new Dialog(level);
                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    loadingDialog.setContentView(R.layout.load_dailod);
                    // Not cancelable, so the back key cannot close it during the wait.
                    loadingDialog.setCancelable(false);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    DialogUtils.setupWindow(loadingDialog.getWindow(), 0, loadingDialog, params);
                    // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both sizes.
                    params.width = -2;
                    params.height = -2;
                    // The task is posted 3000 ms out, the same 3000L that is passed to
                    // showLoading.
                    DialogUtils.showLoading(loadingDialog, 12, DialogUtils.getContentView(loadingDialog), 3000L).postDelayed(new DelayedLevelTask(level, 15, dialog), 3000L);
                    return;
                }
            default:
                {
                    // No counter is used here: any loaded ad is shown, and Level20DismissCallback
                    // with mode 1 does the restart after it.
                    n3.InterstitialAd ad = AdManager.interstitialAd;
                    if (ad != null) {
                        ad.show(level);
                        AdManager.interstitialAd.setCallback(new Level20DismissCallback(level, dialog, 1));
                    } else {
                        level.clickSound.start();
                        level.restartLevel();
                        level.hasStarted = false;
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
