/*
 * Handles taps on a Level33 dialog according to the action code given at construction. One path
 * counts restart attempts and shows the shared interstitial on every adInterval-th time; another
 * shows it whenever one is loaded. In both, a Level33DismissTask callback takes over the restart
 * once an ad is shown. A further path opens a non-cancelable loading dialog and posts a
 * DelayedLevelTask three seconds later, and one simply dismisses.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level33;
import com.zenvatra.stackbar.R;

import util.DialogUtils;

// Click handlers
public final class LevelLoadClickListener33 implements View.OnClickListener {
    public final Level33 level;
    public final Dialog dialog;
    public final int action;

    public LevelLoadClickListener33(Level33 level33, Dialog dialog, int action) {
        this.action = action;
        this.level = level33;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Restart the level, showing an ad every adInterval attempts
                // unusedCounter is incremented on every tap of this path and drives the ad
                // schedule: with adInterval 4, attempts 4 and 8 show an ad. An adInterval of 0
                // would make % throw ArithmeticException.
                int attemptCount = ++level.unusedCounter;

                if (ads.AdManager.interstitialAd != null) {
                    if (attemptCount % level.adInterval == 0) {
                        ads.AdManager.interstitialAd.show(level);
                        ads.AdManager.interstitialAd.setCallback(new Level33DismissTask(level, dialog, 0));
                        // Skips the direct restart, because the callback restarts and dismisses
                        // after the ad.
                        return;
                    }
                }
                level.clickSound.start();
                level.resetGame();
                level.finished = false;
                dialog.dismiss();
                break;
            case 1: // Show a load dialog, then run a delayed task after 3 seconds
                Level33 backToMenu = level;
                int loadConstant = Level33.ZERO;
                Dialog loadDialog = new Dialog(backToMenu);
                loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadDialog.setContentView(R.layout.load_dailod);
                loadDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = loadDialog.getWindow();

                DialogUtils.configureWindow(window, 0, loadDialog, params);
                // -2 is WRAP_CONTENT for both dimensions.
                params.width = -2;
                params.height = -2;

                DialogUtils.createTimedView(loadDialog, 26, DialogUtils.getContentView(loadDialog), 3000L)
                        .postDelayed(new tasks.DelayedLevelTask(
                                backToMenu,
                                29, dialog
                        ), 3000L);
                break;
            case 2: // Dismiss dialog
                level.clickSound.start();
                dialog.dismiss();
                break;
            default: // Restart the level, after an ad when one is loaded
                // A null interstitialAd, for example while a new ad is still loading, sends the
                // tap straight to the restart below.
                if (ads.AdManager.interstitialAd != null) {
                    Level33 startLevel = level;

                    int restartConstant = Level33.ZERO;
                    ads.AdManager.interstitialAd.show(startLevel);
                    ads.AdManager.interstitialAd.setCallback(new Level33DismissTask(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.resetGame();
                    level.finished = false;
                    dialog.dismiss();
                }
        }
    }
}
