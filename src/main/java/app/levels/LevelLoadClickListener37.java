/*
 * Handles taps on a Level37 dialog, picking its behaviour from the action code fixed at
 * construction. Restart taps either reset the level directly or show the shared interstitial and
 * leave the reset to a Level37DismissTask callback; the counted path shows an ad only on every
 * retryLimit-th attempt. Another path opens a non-cancelable loading dialog and, three seconds
 * later, posts a RewardedAdRunnable with code 3.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level37;
import com.zenvatra.stackbar.R;

import util.DialogUtils;

// Click handlers
public final class LevelLoadClickListener37 implements View.OnClickListener {
    public final Level37 level;
    public final Dialog dialog;
    public final int action;

    public LevelLoadClickListener37(Level37 level37, Dialog dialog, int action) {
        this.action = action;
        this.level = level37;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Restart, showing an ad every adInterval attempts
                // attempts rises on each tap whether or not an ad is loaded. With retryLimit 2,
                // every second attempt shows an ad, and a retryLimit of 0 makes % throw
                // ArithmeticException.
                int attemptCount = ++this.level.attempts;
                if (ads.AdManager.interstitialAd != null) {
                    if (attemptCount % this.level.retryLimit == 0) {
                        ads.AdManager.interstitialAd.show(this.level);
                        ads.AdManager.interstitialAd.setCallback(new Level37DismissTask(this.level, this.dialog, 0));
                        // The callback performs the restart and dismissal once the ad is closed,
                        // so nothing more happens here.
                        return;
                    }
                }
                this.level.clickSound.start();
                this.level.restartLevel();
                this.level.hasStarted = false;
                this.dialog.dismiss();
                break;
            case 1: // Loading dialog, then a delayed task after 3 seconds
                Level37 backToMenu = this.level;
                int loadConstant = Level37.ZERO;
                Dialog loadDialog = new Dialog(backToMenu);
                loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadDialog.setContentView(R.layout.load_dailod);
                loadDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.configureWindow(loadDialog.getWindow(), 0, loadDialog, params);
                // -2 means WRAP_CONTENT in WindowManager.LayoutParams.
                params.width = -2;
                params.height = -2;
                // The task is posted on the view returned by createDelayedView, so it runs on the
                // UI thread after 3000 ms.
                DialogUtils.createDelayedView(loadDialog, 0, DialogUtils.getContentView(loadDialog), 3000L)
                        .postDelayed(new RewardedAdRunnable(this.level, this.dialog, 3), 3000L);
                break;
            case 2: // Dismiss
                this.level.clickSound.start();
                this.dialog.dismiss();
                break;
            default: // Restart, after an ad when one is loaded
                // Any loaded ad is shown here, with no attempt counting.
                if (ads.AdManager.interstitialAd != null) {
                    Level37 startLevel = this.level;

                    int restartConstant = Level37.ZERO;
                    ads.AdManager.interstitialAd.show(startLevel);
                    ads.AdManager.interstitialAd.setCallback(new Level37DismissTask(this.level, this.dialog, 1));
                } else {
                    this.level.clickSound.start();
                    this.level.restartLevel();
                    this.level.hasStarted = false;
                    this.dialog.dismiss();
                }
        }
    }
}
