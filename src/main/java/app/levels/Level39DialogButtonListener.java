/*
 * Handles the buttons of a Level39 dialog. A restart runs at once unless the shared interstitial
 * in AdManager is loaded and due. In that case the ad is shown and a Level39ExitTask callback is
 * attached after show. The watch-ad button opens a non-cancelable loading dialog and posts a
 * RewardedAdRunnable with action 5 after 3000 ms, passing the pressed dialog rather than the
 * loading one.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level39;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import util.DialogUtils;

// Click handler for the Level39 dialog buttons; the action selects the button.
public final class Level39DialogButtonListener implements View.OnClickListener {
    public final Level39 level;
    public final Dialog dialog;
    public final int action;

    public Level39DialogButtonListener(Level39 level39, Dialog dialog, int action) {
        this.action = action;
        this.level = level39;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Restart, showing an ad every retryLimit attempts
                // attempts counts every press, loaded ad or not, so with retryLimit 2 the due
                // presses are 2, 4 and 6. A due press with no ad loaded is lost, not deferred.
                // Once an ad is loaded, retryLimit must not be zero, or the modulo throws
                // ArithmeticException.
                int attemptCount = ++this.level.attempts;
                if (AdManager.interstitialAd != null) {
                    if (attemptCount % this.level.retryLimit == 0) {
                        AdManager.interstitialAd.show(this.level);
                        AdManager.interstitialAd.setCallback(new Level39ExitTask(this.level, this.dialog, 0));
                        // Returning here leaves the dialog open, so the restart waits for the
                        // callback.
                        return;
                    }
                }
                this.level.clickSound.start();
                this.level.restartLevel();
                this.level.hasStarted = false;
                this.dialog.dismiss();
                break;
            case 1: // Loading dialog, then a delayed task after 3 seconds
                Dialog loadDialog = new Dialog(this.level);
                loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadDialog.setContentView(R.layout.load_dailod);
                loadDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(loadDialog.getWindow(), 0, loadDialog, params);
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both sides.
                params.width = -2;
                params.height = -2;
                DialogUtils.showLoading(loadDialog, 2, DialogUtils.getContentView(loadDialog), 3000L)
                        .postDelayed(new RewardedAdRunnable(this.level, this.dialog, 5), 3000L);
                break;
            case 2: // Dismiss
                this.level.clickSound.start();
                this.dialog.dismiss();
                break;
            default: // Restart, after an ad when one is loaded
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.show(this.level);
                    AdManager.interstitialAd.setCallback(new Level39ExitTask(this.level, this.dialog, 1));
                } else {
                    this.level.clickSound.start();
                    this.level.restartLevel();
                    this.level.hasStarted = false;
                    this.dialog.dismiss();
                }
        }
    }
}
