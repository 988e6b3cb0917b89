/*
 * Handles clicks on a Level21 dialog, with the variant choosing the action. Variant 0 counts
 * clicks and shows the shared interstitial only on every adInterval-th click. Variant 1 opens a
 * loading dialog and runs a DelayedLevelTask 3000 ms later. Variant 2 only closes the dialog, and
 * any other variant shows the interstitial whenever one is loaded. When an ad is shown, a
 * Level21ExitAction becomes its callback; with no ad, the level restarts at once.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level21;
import com.zenvatra.stackbar.R;

import n3.InterstitialAd;
import ads.AdManager;
import util.DialogUtils;
import tasks.DelayedLevelTask;

public final class LevelDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final Level21 level;
    public final Dialog dialog;

    public LevelDialogClickListener(Level21 level, Dialog dialog, int variant) {
        this.variant = variant;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Dialog dialog = this.dialog;
        Level21 level = this.level;
        switch (variant) {
            case 0:
                // The counter rises before the test, so with adInterval 3 the third, sixth and
                // ninth clicks may show an ad while the rest restart straight away.
                ++level.counter;
                InterstitialAd interstitial = AdManager.interstitialAd;
                if (interstitial != null && level.counter % level.adInterval == 0) {
                    interstitial.show(level);
                    // The callback is attached to whatever AdManager.interstitialAd holds after
                    // show returns, not to the local reference.
                    interstitial = AdManager.interstitialAd;
                    Level21ExitAction exitAction = new Level21ExitAction(level, dialog, 0);
                    interstitial.setCallback(exitAction);
                } else {
                    // On this path the restart happens immediately: sound, restartLevel,
                    // hasStarted cleared, then the dialog closes.
                    level.clickSound.start();
                    level.restartLevel();
                    level.hasStarted = false;
                    dialog.dismiss();
                }
                break;
            case 1:
                int unusedValue = Level21.UNUSED_CONSTANT;
                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = loadingDialog.getWindow();
                DialogUtils.configureWindow(window, 0, loadingDialog, params);
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both the width and the height.
                params.width = -2;
                params.height = -2;
                // The DelayedLevelTask receives the clicked dialog, not loadingDialog, and is
                // posted to run 3000 ms later.
                DialogUtils.createAnimator(loadingDialog, 13, DialogUtils.contentView(loadingDialog), 3000L)
                        .postDelayed(new DelayedLevelTask(level, 16, dialog), 3000L);
                break;
            case 2:
                level.clickSound.start();
                dialog.dismiss();
                break;
            default:
                InterstitialAd currentAd = AdManager.interstitialAd;
                if (currentAd != null) {
                    int unusedCopy = Level21.UNUSED_CONSTANT;
                    currentAd.show(level);
                    currentAd = AdManager.interstitialAd;
                    Level21ExitAction closeAction = new Level21ExitAction(level, dialog, 1);
                    currentAd.setCallback(closeAction);
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.hasStarted = false;
                    dialog.dismiss();
                }
        }
    }
}
