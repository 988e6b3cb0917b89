/*
 * Handles taps on a Level18 dialog, choosing its behaviour from the action code fixed at
 * construction. Restart paths either restart at once or show the shared interstitial ad and hand
 * the restart to a LevelExitAction callback, which then takes over dismissing the dialog. Another
 * path opens a non-cancelable loading dialog and schedules a DelayedLevelTask to run three seconds
 * later.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level18;
import com.zenvatra.stackbar.R;

import util.DialogUtils;

// Click handlers
public final class LevelLoadClickListener18 implements View.OnClickListener {
    public final Level18 level;
    public final Dialog dialog;
    public final int action;

    public LevelLoadClickListener18(Level18 level18, Dialog dialog, int action) {
        this.action = action;
        this.level = level18;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // dismiss
                level.clickSound.start();
                dialog.dismiss();
                break;
            case 1: // restart, showing an ad every adInterval attempts
                // The counter grows on every restart tap, even with no ad loaded, so an ad comes
                // on every colorCount-th attempt: with colorCount 3, attempts 3, 6 and 9 show one.
                // colorCount must not be 0, since % by zero throws ArithmeticException.
                int attemptCount = ++level.attempts;
                if (ads.AdManager.interstitialAd != null) {
                    if (attemptCount % level.colorCount == 0) {
                        ads.AdManager.interstitialAd.show(level);
                        ads.AdManager.interstitialAd.setCallback(new LevelExitAction(level, dialog, 0));
                        // Returning here leaves the restart and dismissal to the callback, so they
                        // happen once the ad is closed.
                        return;
                    }
                }
                level.clickSound.start();
                level.restartLevel();
                level.hasStarted = false;
                dialog.dismiss();
                break;
            case 2: // loading dialog, then a delayed task after 3 seconds

                Level18 backToMenu = level;
                int loadConstant = Level18.UNUSED_CONSTANT;
                Dialog loadDialog = new Dialog(backToMenu);
                loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadDialog.setContentView(R.layout.load_dailod);
                loadDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = loadDialog.getWindow();
                DialogUtils.configureWindow(window, 0, loadDialog, params);
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT, sizing the loading window to its
                // content.
                params.width = -2;
                params.height = -2;

                DialogUtils.createTimedView(loadDialog, 9, DialogUtils.getContentView(loadDialog), 3000L)
                        .postDelayed(new tasks.DelayedLevelTask(
                                backToMenu,
                                12, dialog
                        ), 3000L);
                break;

            default: // restart, after an ad when one is loaded
                // Unlike the counted path, this one shows an ad whenever one is loaded.
                if (ads.AdManager.interstitialAd != null) {
                    Level18 startLevel = level;

                    int restartConstant = Level18.UNUSED_CONSTANT;
                    ads.AdManager.interstitialAd.show(startLevel);
                    ads.AdManager.interstitialAd.setCallback(new LevelExitAction(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.hasStarted = false;
                    dialog.dismiss();
                }
        }
    }
}
