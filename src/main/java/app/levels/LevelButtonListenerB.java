/*
 * Handles buttons on Level32 dialogs. Mode 0 closes, and mode 1 retries with an ad every
 * adInterval retries. Mode 2 shows a loading dialog before a delayed task. Mode 3 and any other
 * value retry behind an ad whenever one is loaded. When an ad is shown, a LevelResetActionC
 * callback on the shared ad does the reset. Otherwise it runs at once: click sound, resetGame,
 * clear finished, dismiss.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level32;
import com.zenvatra.stackbar.R;

public final class LevelButtonListenerB implements View.OnClickListener {

    public final Level32 level;

    public final Dialog dialog;

    public final int mode;

    public LevelButtonListenerB(Level32 level,
                         Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Level32 level = this.level;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                level.clickSound.start();
                dialog.dismiss();
                break;
            }
            case 1: {
                // This counter drives the ad spacing. Example with adInterval 2: odd retries reset
                // directly, and even ones show the ad if loaded.
                ++level.unusedCounter;

                n3.InterstitialAd ad =
                        ads.AdManager.interstitialAd;

                // When an ad is loaded, adInterval must be nonzero, or the remainder throws
                // ArithmeticException.
                if (ad != null && level.unusedCounter % level.adInterval == 0) {
                    ad.show(level);

                    ads.AdManager.interstitialAd.setCallback(
                            new LevelResetActionC(level, dialog, 0));
                } else {
                    level.clickSound.start();
                    level.resetGame();
                    level.finished = false;
                    dialog.dismiss();
                }

                break;
            }
            case 2: {
                int zeroValue = Level32.ZERO;

                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                // The loading dialog cannot be cancelled, so it stays until the delayed task is
                // due.
                loadingDialog.setCancelable(false);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                util.DialogUtils.setupWindow(loadingDialog.getWindow(),
                        0, loadingDialog, lp);
                // -2 is WRAP_CONTENT for both sizes.
                lp.width = -2;
                lp.height = -2;

                // After 3000 ms of loading, DelayedLevelTask runs with code 28 and the original
                // dialog.
                util.DialogUtils.showLoading(loadingDialog, 25,
                        util.DialogUtils.getContentView(loadingDialog), 3000L)
                        .postDelayed(new tasks.DelayedLevelTask(level, 28, dialog),
                                3000L);
                break;
            }
            default: {
                n3.InterstitialAd ad =
                        ads.AdManager.interstitialAd;

                // Unlike mode 1, the counter is not checked: any loaded ad is shown, and the
                // callback gets mode 1.
                if (ad != null) {
                    int zeroValue = Level32.ZERO;

                    ad.show(level);

                    ads.AdManager.interstitialAd.setCallback(new LevelResetActionC(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.resetGame();
                    level.finished = false;
                    dialog.dismiss();
                }

                break;
            }
        }
    }
}
