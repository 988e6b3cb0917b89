/*
 * Handles buttons on Level1 dialogs. The mode picks the action: close, retry with an occasional
 * interstitial ad, show a timed loading dialog before a delayed task, or retry behind an ad
 * whenever one is loaded. When an ad is shown, the level is not reset here; a Level1DialogAction
 * callback is registered on the shared ad to finish the job after it. Without an ad, the reset
 * runs at once: click sound, resetLevel, clear started, dismiss.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level1;
import com.zenvatra.stackbar.R;

/**
 * Shared click handler whose field types depend on mode. Modes 0 to 3 expect first to be a Level1
 * and second a Dialog; any other mode does nothing. A mismatch
 * throws ClassCastException.
 */
public final class ConfigurableClickListener implements View.OnClickListener {

    public final Object first;

    public final Object second;

    public final int mode;

    /**
     * The argument order (first, mode, second) differs from the field order. Callers must pass the
     * level, then the mode, then the dialog.
     */
    public ConfigurableClickListener(Object first,
                              int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Level1 level = (Level1) first;
                Dialog dialog = (Dialog) second;
                level.clickSound.start();
                dialog.dismiss();
                break;
            }
            case 1: {
                Level1 level = (Level1) first;
                Dialog dialog = (Dialog) second;
                // extra counts retries. Example with adInterval 3: clicks 1 and 2 reset directly,
                // and click 3 shows the ad if one is loaded.
                ++level.extra;

                n3.InterstitialAd interstitialAd =
                        ads.AdManager.interstitialAd;

                // When an ad is loaded, adInterval must be nonzero, or the remainder throws
                // ArithmeticException. A null ad short-circuits before the division.
                if (interstitialAd != null
                        && level.extra % level.adInterval == 0) {
                    interstitialAd.show(level);

                    // The callback is set on the shared static ad after show, so the reset with
                    // mode 0 runs when that ad reports back.
                    ads.AdManager.interstitialAd.setCallback(
                            new Level1DialogAction(level, dialog, 0));
                } else {
                    level.clickSound.start();

                    level.resetLevel();

                    // Clearing started after resetLevel leaves the level waiting for a fresh
                    // start.
                    level.started = false;

                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                Level1 level = (Level1) first;
                Dialog dialog = (Dialog) second;

                int baseConstant = Level1.defaultValue;

                // The loading dialog cannot be cancelled, so the user cannot dismiss it before the
                // delayed task runs.
                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                util.DialogUtils.setupWindow(loadingDialog.getWindow(),
                        0, loadingDialog, lp);
                // Width and height of -2 are WindowManager.LayoutParams.WRAP_CONTENT, sizing the
                // window to its content.
                lp.width = -2;
                lp.height = -2;

                // After 3000 ms of loading, DelayedLevelTask runs with code 3 and the original
                // dialog.
                util.DialogUtils.showLoading(loadingDialog, 0,
                        util.DialogUtils.getContentView(loadingDialog), 3000L)
                        .postDelayed(
                                new tasks.DelayedLevelTask(level, 3, dialog),
                                3000L);
                break;
            }
            case 3: {
                Level1 level = (Level1) first;
                Dialog dialog = (Dialog) second;

                n3.InterstitialAd ad =
                        ads.AdManager.interstitialAd;

                // Unlike mode 1, this shows an ad every time one is loaded, with no counter check,
                // and passes mode 1 to the callback.
                if (ad != null) {
                    int baseConstant = Level1.defaultValue;

                    ad.show(level);

                    ads.AdManager.interstitialAd.setCallback(
                            new Level1DialogAction(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.resetLevel();
                    level.started = false;
                    dialog.dismiss();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
