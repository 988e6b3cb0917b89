/*
 * Handles buttons on Level4 dialogs, with a different mode order from the other listeners. Mode 0
 * retries with an ad every adInterval retries, and mode 1 shows a loading dialog before a
 * RewardedAdRunnable. Mode 2 closes, and mode 3 or any other value retries behind an ad whenever
 * one is loaded. Shown ads hand the reset to a LevelResetActionD callback. Otherwise it runs at
 * once: click sound, resetLevel, clear active, dismiss.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level4;
import com.zenvatra.stackbar.R;

public final class LevelButtonListenerC implements View.OnClickListener {

    public final Level4 level;

    public final Dialog dialog;

    public final int mode;

    public LevelButtonListenerC(Level4 level,
                         Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Level4 level = this.level;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                // Example with adInterval 3: the counter reaching 3, 6 or 9 shows the ad if one is
                // loaded.
                ++level.counter;

                n3.InterstitialAd interstitialAd =
                        ads.AdManager.interstitialAd;

                // When an ad is loaded, adInterval must be nonzero, or the remainder throws
                // ArithmeticException.
                if (interstitialAd != null
                        && level.counter % level.adInterval == 0) {
                    interstitialAd.show(level);

                    ads.AdManager.interstitialAd.setCallback(
                            new LevelResetActionD(level, dialog, 0));
                } else {
                    level.clickSound.start();
                    level.resetLevel();
                    level.active = false;
                    dialog.dismiss();
                }

                break;
            }
            case 1: {
                int defaultVal = Level4.defaultValue;

                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                util.DialogUtils.setupWindow(
                        loadingDialog.getWindow(), 0, loadingDialog, lp);
                // -2 is WRAP_CONTENT for both sizes.
                lp.width = -2;
                lp.height = -2;

                // The loading dialog stays up for 3000 ms, and the runnable is posted on its
                // content view with the same delay. Code 6 and the original dialog are passed on.
                View loadingView = util.DialogUtils.getContentView(loadingDialog);
                util.DialogUtils.showLoading(loadingDialog, 3,
                        loadingView, 3000L).postDelayed(
                                new RewardedAdRunnable(level, dialog, 6), 3000L);

                break;
            }
            case 2: {
                level.clickSound.start();
                dialog.dismiss();
                break;
            }
            default: {
                n3.InterstitialAd ad =
                        ads.AdManager.interstitialAd;

                // Any loaded ad is shown, and the callback gets mode 1.
                if (ad != null) {
                    int defaultVal = Level4.defaultValue;

                    ad.show(level);

                    ads.AdManager.interstitialAd.setCallback(new LevelResetActionD(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.resetLevel();
                    level.active = false;
                    dialog.dismiss();
                }

                break;
            }
        }
    }
}
