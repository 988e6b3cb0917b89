/*
 * Handles taps in a Level3 dialog, with the mode choosing between a restart that shows an ad every
 * adInterval-th tap, a timed loading dialog, closing the dialog, and a restart behind any loaded
 * ad. An ad is used only when AdManager.interstitialAd is set; it is then shown and a
 * Level3DialogDismissTask holding this dialog is registered as its callback, otherwise the level
 * is reset and the dialog closed here.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.AdManager;
import com.zenvatra.stackbar.Level3;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import n3.InterstitialAd;
import tasks.DelayedLevelTask;

public final class Level3DialogClickListener implements View.OnClickListener {
    /**
     * 0 is the counted restart, 1 the loading dialog, 2 a plain close, and any other value the
     * restart behind an ad.
     */
    public final int mode;
    public final Level3 level;
    public final Dialog dialog;

    public Level3DialogClickListener(Level3 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Level3 level = this.level;
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                // tapCount lives on the level, so with adInterval 4 only taps 4, 8 and 12 show an
                // ad.
                int i = level.tapCount + 1;
                level.tapCount = i;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd == null || i % level.adInterval != 0) {
                    level.clickSound.start();
                    level.resetLevel();
                    level.started = false;
                    dialog.dismiss();
                    return;
                } else {
                    // The dialog is not dismissed on this path; the mode 0 dismiss task set as the
                    // ad's callback holds it.
                    interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new Level3DialogDismissTask(level, dialog, 0));
                    return;
                }
            }
            case 1: {
                int i = Level3.BASE_VALUE;
                // Non-cancelable, untitled loading dialog sized to its content by the -2
                // (WRAP_CONTENT) values below.
                Dialog dialog2 = new Dialog(level);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.load_dailod);
                dialog2.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.applyWindowParams(dialog2.getWindow(), 0, dialog2, params);
                params.width = -2;
                params.height = -2;
                // Three seconds later a DelayedLevelTask with mode 25 receives the level and the
                // original dialog.
                DialogUtils.showWithDelay(dialog2, 22, DialogUtils.attributesOf(dialog2), 3000L).postDelayed(new DelayedLevelTask(level, 25, dialog), 3000L);
                return;
            }
            case 2: {
                level.clickSound.start();
                dialog.dismiss();
                return;
            }
            default: {
                // No tap count applies here, unlike mode 0.
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    int i = Level3.BASE_VALUE;
                    interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new Level3DialogDismissTask(level, dialog, 1));
                    return;
                }
                level.clickSound.start();
                level.resetLevel();
                level.started = false;
                dialog.dismiss();
                return;
            }
        }
    }
}
