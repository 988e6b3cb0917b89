/*
 * Handles the buttons of a Level50 dialog, choosing its action from the code fixed at
 * construction. Restart paths either restart the level at once or show the shared interstitial
 * held in AdManager and hand the restart to a Level50ExitTask callback. The watch-ad path opens a
 * non-cancelable loading dialog and posts a RewardedAdRunnable with action 18 after 3000 ms. That
 * runnable gets the pressed dialog, not the loading one.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level50;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import util.DialogUtils;

// Click handler for the Level50 dialog buttons; code 2 closes, 0 is the counted restart, 1 shows
// the loading dialog and any other value restarts after a loaded ad.
public final class DialogButtonListener implements View.OnClickListener {
    public final int code;
    public final Level50 level;
    public final Dialog dialog;

    public DialogButtonListener(Level50 level, Dialog dialog, int code) {
        this.code = code;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (code) {
            case 2:
                level.clickSound.start();
                dialog.dismiss();
                break;

            case 0:
                // The counter rises on every restart press, whether or not an ad is loaded. With
                // unusedLimit 3, an ad can appear only on presses 3, 6 and 9, and a due press that
                // finds no ad is not carried over. The && short-circuits, so the modulo runs only
                // while an ad is held.
                level.unusedCount++;
                if (AdManager.interstitialAd != null && level.unusedCount % level.unusedLimit == 0) {
                    AdManager.interstitialAd.show(level);
                    // The dialog is left open on this path, and the callback is attached only
                    // after show.
                    AdManager.interstitialAd.setCallback(new Level50ExitTask(level, dialog, 0));
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.started = false;
                    dialog.dismiss();
                }
                break;

            case 1:
                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(loadingDialog.getWindow(), 0, loadingDialog, params);
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both sides.
                params.width = -2;
                params.height = -2;
                DialogUtils.showLoading(loadingDialog, 15, DialogUtils.getContentView(loadingDialog), 3000L).postDelayed(new RewardedAdRunnable(level, dialog, 18), 3000L);
                break;

            default:
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new Level50ExitTask(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.started = false;
                    dialog.dismiss();
                }
                break;
        }
    }
}
