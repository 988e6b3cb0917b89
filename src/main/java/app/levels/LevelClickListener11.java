/*
 * Handles presses on Level11's dialog buttons according to the kind fixed at construction. Ad
 * decisions use the static AdManager.interstitialAd. When an ad is shown, a LevelExitTask11
 * holding this level and dialog becomes the ad's callback, and the press returns without resetting
 * the level. When no ad is shown, the level is reset, its started flag is cleared and the dialog
 * is dismissed, in that order. The loading-dialog path hands the clicked dialog to a
 * DelayedLevelTask instead.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level11;
import com.zenvatra.stackbar.R;

import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

// Click handler for the buttons of Level11's dialogs. kind 0 closes the dialog, 1 continues
// (interstitial every adInterval presses), 2 shows the loading dialog, any other value shows
// the interstitial if one is loaded.
public final class LevelClickListener11 implements View.OnClickListener {
    public final int kind;
    public final Level11 level;
    public final Dialog dialog;

    public LevelClickListener11(Level11 level, Dialog dialog, int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Level11 self3 = this.level;
                Dialog mainMenuDialog = this.dialog;
                self3.clickSound.start();
                mainMenuDialog.dismiss();
                return;

            case 1:
                Level11 self = this.level;
                Dialog nextLevelDialog = this.dialog;
                // Every continue press counts, whether or not an ad follows. With adInterval 3,
                // presses 3, 6 and 9 show the ad, and every other press resets at once.
                self.extra++;
                InterstitialAd ad = AdManager.interstitialAd;
                // The && stops before the modulo when no ad is loaded. Once an ad is loaded,
                // adInterval must be non-zero or the modulo throws ArithmeticException.
                boolean showAd = ad != null && self.extra % self.adInterval == 0;

                if (showAd) {
                    ad.show(self);
                    AdManager.interstitialAd.setCallback(new LevelExitTask11(self, nextLevelDialog, 0));
                    return;
                }

                self.clickSound.start();
                self.resetLevel();
                self.started = false;
                nextLevelDialog.dismiss();
                return;

            case 2:
                Level11 self2 = this.level;
                Dialog restartDialog = this.dialog;
                int defaultValue = Level11.defaultValue;

                self2.getClass();
                Dialog chooserDialog = new Dialog(self2);
                chooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                chooserDialog.setContentView(R.layout.load_dailod);
                // With setCancelable(false), the back key cannot close the loading dialog.
                chooserDialog.setCancelable(false);

                WindowManager.LayoutParams chooserParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(chooserDialog.getWindow(), 0, chooserDialog, chooserParams);
                chooserParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                chooserParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // Loading dialog; the follow-up task is posted with a 3 s delay.
                View contentView = DialogUtils.findContentView(chooserDialog);
                android.os.Handler handler = DialogUtils.createDelayedHandler(chooserDialog, 2, contentView, 3000L);
                handler.postDelayed(
                        new tasks.DelayedLevelTask(self2, 5, restartDialog),
                        3000L
                );
                return;

            default:
                Level11 self4 = this.level;
                Dialog mainMenuDialog2 = this.dialog;
                ad = AdManager.interstitialAd;
                // No press counter is used here, so any loaded interstitial is shown on every
                // press of this button.
                if (ad != null) {
                    int value2 = Level11.defaultValue;
                    self4.getClass();
                    ad.show(self4);
                    AdManager.interstitialAd.setCallback(new LevelExitTask11(self4, mainMenuDialog2, 1));
                    return;
                }

                // Without an ad, this follows the same reset order as kind 1.
                self4.clickSound.start();
                self4.resetLevel();
                self4.started = false;
                mainMenuDialog2.dismiss();
                return;
        }
    }
}
