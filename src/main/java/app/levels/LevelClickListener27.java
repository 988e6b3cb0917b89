/*
 * Dispatches presses on Level27's dialog buttons by the kind passed to the constructor. Kind 1 and
 * the default may show the static AdManager.interstitialAd. After that, a LevelExitTask27 holding
 * this level and dialog becomes the ad's callback, and nothing else happens in the click. When no
 * ad is shown, they reset the level, clear finished and dismiss the dialog. Kind 2 opens a loading
 * dialog and posts a DelayedLevelTask for the clicked dialog.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level27;
import com.zenvatra.stackbar.R;

import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

// Click handler for the buttons of Level27's dialogs. kind 0 closes the dialog, 1 continues
// (interstitial every adInterval presses), 2 shows the loading dialog, any other value shows
// the interstitial if one is loaded.
public final class LevelClickListener27 implements View.OnClickListener {
    public final int kind;
    public final Level27 level;
    public final Dialog dialog;

    public LevelClickListener27(Level27 level, Dialog dialog, int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Level27 self3 = this.level;
                Dialog mainMenuDialog = this.dialog;
                self3.clickSound.start();
                mainMenuDialog.dismiss();
                return;

            case 1:
                Level27 self = this.level;
                Dialog nextLevelDialog = this.dialog;
                // attempts rises on every continue press before the test. With adInterval 2, every
                // second press shows an ad.
                self.attempts++;
                InterstitialAd ad = AdManager.interstitialAd;
                // The modulo is skipped when no ad is loaded. With one loaded, an adInterval of 0
                // would throw ArithmeticException.
                boolean showAd = ad != null && self.attempts % self.adInterval == 0;

                if (showAd) {
                    ad.show(self);
                    AdManager.interstitialAd.setCallback(new LevelExitTask27(self, nextLevelDialog, 0));
                    return;
                }

                self.clickSound.start();
                // This is the same reset sequence as the no-ad path in the default branch.
                self.resetLevel();
                self.finished = false;
                nextLevelDialog.dismiss();
                return;

            case 2:
                Level27 self2 = this.level;
                Dialog dialog = this.dialog;
                int frame = Level27.initialValue;
                self2.getClass();
                Dialog loadingDialog = new Dialog(self2);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                // The loading dialog cannot be closed with the back key.
                loadingDialog.setCancelable(false);

                WindowManager.LayoutParams loadingParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(loadingDialog.getWindow(), 0, loadingDialog, loadingParams);
                loadingParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                loadingParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                View contentView = DialogUtils.findContentView(loadingDialog);
                android.os.Handler handler = DialogUtils.createDelayedHandler(loadingDialog, 19, contentView, 3000L);
                // The task is posted 3000 ms out and receives the dialog whose button was pressed,
                // not the loading dialog.
                handler.postDelayed(new tasks.DelayedLevelTask(self2, 22, dialog), 3000L);
                return;

            default:
                Level27 self4 = this.level;
                Dialog restartDialog = this.dialog;
                ad = AdManager.interstitialAd;
                // Unlike kind 1, attempts is not changed here, so a loaded ad is shown on every
                // press.
                if (ad != null) {
                    int value = Level27.initialValue;
                    self4.getClass();
                    ad.show(self4);
                    AdManager.interstitialAd.setCallback(new LevelExitTask27(self4, restartDialog, 1));
                    return;
                }

                self4.clickSound.start();
                self4.resetLevel();
                self4.finished = false;
                restartDialog.dismiss();
                return;
        }
    }
}
