/*
 * Handles presses on Level23's dialog buttons according to the kind set at construction, with the
 * cases written in the order 1, 2, 0, default. Kind 0 and the default may show the static
 * AdManager.interstitialAd. When one is shown, a LevelExitTask23 with this level and dialog is set
 * as its callback and the press ends there. Otherwise the level is restarted, its finished flag is
 * cleared and the dialog is dismissed. Kind 1 passes the clicked dialog to a DelayedLevelTask
 * posted on a handler.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level23;
import com.zenvatra.stackbar.R;

import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

// Click handler for the buttons of Level23's dialogs. kind 0 continues (interstitial every
// adInterval presses), 1 shows the loading dialog, 2 closes the dialog, any other value shows
// the interstitial if one is loaded.
public final class LevelClickListener23 implements View.OnClickListener {
    public final int kind;
    public final Level23 level;
    public final Dialog dialog;

    public LevelClickListener23(Level23 level, Dialog dialog, int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                Level23 self = this.level;
                Dialog adDialog = this.dialog;
                int ad = Level23.ZERO_VALUE;
                self.getClass();
                Dialog chooserDialog = new Dialog(self);
                chooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                chooserDialog.setContentView(R.layout.load_dailod);
                // setCancelable(false) keeps the back key from closing this loading dialog.
                chooserDialog.setCancelable(false);

                WindowManager.LayoutParams chooserParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(chooserDialog.getWindow(), 0, chooserDialog, chooserParams);
                chooserParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                chooserParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // Loading dialog; the follow-up task is posted with a 3 s delay.
                View contentView = DialogUtils.findContentView(chooserDialog);
                android.os.Handler handler = DialogUtils.createDelayedHandler(chooserDialog, 15, contentView, 3000L);
                handler.postDelayed(
                        new tasks.DelayedLevelTask(self, 18, adDialog),
                        3000L
                );
                break;
            case 2:
                Level23 self2 = this.level;
                Dialog dialog = this.dialog;
                self2.clickSound.start();
                dialog.dismiss();
                break;
            case 0:
                Level23 self3 = this.level;
                Dialog dialog2 = this.dialog;
                // The increment happens before the test, so the new count is checked. With
                // adInterval 4, the 4th and 8th presses show an ad.
                int value = ++self3.counter;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                int interval = self3.adInterval;
                // Short-circuit: the modulo is evaluated only when an ad is loaded, and then
                // adInterval must not be zero or it throws ArithmeticException.
                boolean showAd = interstitialAd != null && value % interval == 0;

                if (showAd) {
                    interstitialAd.show(self3);
                    AdManager.interstitialAd.setCallback(new LevelExitTask23(self3, dialog2, 0));
                    break;
                }

                self3.clickSound.start();
                // The steps run restart first, then clear finished, then dismiss. The default
                // branch repeats this order when no ad is loaded.
                self3.restartLevel();
                self3.finished = false;
                dialog2.dismiss();
                break;
            default:
                Level23 self4 = this.level;
                Dialog dialog3 = this.dialog;
                // When loaded, the ad is shown on every press, and the counter used by kind 0 is
                // left unchanged.
                InterstitialAd currentInterstitial = AdManager.interstitialAd;
                if (currentInterstitial != null) {
                    int value2 = Level23.ZERO_VALUE;
                    self4.getClass();
                    currentInterstitial.show(self4);
                    AdManager.interstitialAd.setCallback(new LevelExitTask23(self4, dialog3, 1));
                    break;
                }

                self4.clickSound.start();
                self4.restartLevel();
                self4.finished = false;
                dialog3.dismiss();
                break;
        }
    }
}
