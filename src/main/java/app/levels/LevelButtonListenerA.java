/*
 * Handles buttons on Level17 dialogs, with the mode choosing the action. Mode 0 closes, mode 1
 * retries with an ad every adInterval retries, and mode 2 shows a loading dialog before a delayed
 * task. Mode 3 and any other value retry behind an ad whenever one is loaded. When an ad is shown,
 * the restart is left to a LevelResetActionB callback on the shared ad. Otherwise it runs at once:
 * click sound, restartLevel, clear finished, dismiss.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level17;
import com.zenvatra.stackbar.R;

public final class LevelButtonListenerA implements View.OnClickListener {

    public final Level17 level;

    public final Dialog dialog;

    public final int mode;

    public LevelButtonListenerA(Level17 level,
                         Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Level17 level = this.level;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0: {
                level.clickSound.start();
                dialog.dismiss();
                break;
            }
            case 1: {
                // Example with adInterval 4: retries 1 to 3 restart directly, and retry 4 shows
                // the ad if one is loaded.
                ++level.retryCount;

                n3.InterstitialAd interstitialAd =
                        ads.AdManager.interstitialAd;

                // When an ad is loaded, adInterval must be nonzero, or the remainder throws
                // ArithmeticException.
                if (interstitialAd != null
                        && level.retryCount % level.adInterval == 0) {
                    interstitialAd.show(level);

                    // Mode 0 tells the callback this came from the counted retry path.
                    ads.AdManager.interstitialAd.setCallback(
                            new LevelResetActionB(level, dialog, 0)
                    );
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.finished = false;
                    dialog.dismiss();
                }

                break;
            }
            case 2: {
                int wrapValue = Level17.BASE_VALUE;

                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                util.DialogUtils.setupWindow(
                        loadingDialog.getWindow(), 0,
                        loadingDialog, lp);
                // -2 is WRAP_CONTENT for both sizes.
                lp.width = -2;
                lp.height = -2;

                // The loading dialog stays up for 3000 ms, then DelayedLevelTask runs with code 11
                // and the original dialog.
                util.DialogUtils.showLoading(loadingDialog, 8,
                        util.DialogUtils.getContentView(loadingDialog), 3000L)
                        .postDelayed(new tasks.DelayedLevelTask(level, 11, dialog),
                                3000L);
                break;
            }
            default: {
                n3.InterstitialAd ad =
                        ads.AdManager.interstitialAd;

                // There is no counter here: any loaded ad is shown, and the callback gets mode 1.
                if (ad != null) {
                    int wrapValue = Level17.BASE_VALUE;

                    ad.show(level);

                    ads.AdManager.interstitialAd.setCallback(new LevelResetActionB(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.finished = false;
                    dialog.dismiss();
                }

                break;
            }
        }
    }
}
