/*
 * Handles the buttons of Level31's dialogs, with one action per listener. The restart actions may
 * first show the shared interstitial and leave the restart to a Level31ExitTask run when the ad is
 * dismissed. Action 1 shows a three-second loading dialog and then hands the open dialog to
 * DelayedLevelTask for the rewarded ad.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level31;
import com.zenvatra.stackbar.R;

import util.DialogUtils;

// Click handlers
public final class Level31ButtonListener implements View.OnClickListener {
    public final Level31 level;
    public final Dialog dialog;
    public final int action;

    public Level31ButtonListener(Level31 level31, Dialog dialog, int action) {
        this.action = action;
        this.level = level31;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Restart the level, showing an ad every constantTwo attempts
                // The count rises on every restart click, whether an ad is loaded or not. With
                // constantTwo 3, attempts 3, 6 and 9 show the ad. constantTwo must not be 0, since
                // % by zero throws.
                int attemptCount = ++level.unusedCounter;

                if (ads.AdManager.interstitialAd != null) {
                    if (attemptCount % level.constantTwo == 0) {
                        ads.AdManager.interstitialAd.show(level);
                        // show posts the dismiss callback to the main looper, so setting it right
                        // after show still takes effect. The return skips the restart below and
                        // leaves it to the callback.
                        ads.AdManager.interstitialAd.setCallback(new Level31ExitTask(level, dialog, 0));
                        return;
                    }
                }
                level.clickSound.start();
                level.resetGame();
                level.finished = false;
                dialog.dismiss();
                break;
            case 1: // Show a load dialog, then run a delayed task after 3 seconds
                Dialog loadDialog = new Dialog(level);
                loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadDialog.setContentView(R.layout.load_dailod);
                loadDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = loadDialog.getWindow();

                DialogUtils.setupWindow(window, 0, loadDialog, params);
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both sides.
                params.width = -2;
                params.height = -2;

                // Code 27 is over 20, so after the 3000 ms wait DelayedLevelTask rewards through
                // DelayedAdLoader step 27 - 21 = 6.
                DialogUtils.showLoading(loadDialog, 24, DialogUtils.getContentView(loadDialog), 3000L)
                        .postDelayed(new tasks.DelayedLevelTask(level, 27, dialog), 3000L);
                break;
            case 2: // Dismiss dialog
                level.clickSound.start();
                dialog.dismiss();
                break;
            default: // Restart the level, after an ad when one is loaded
                if (ads.AdManager.interstitialAd != null) {
                    ads.AdManager.interstitialAd.show(level);
                    ads.AdManager.interstitialAd.setCallback(new Level31ExitTask(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.resetGame();
                    level.finished = false;
                    dialog.dismiss();
                }
        }
    }
}
