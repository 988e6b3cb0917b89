/*
 * Handles button clicks on a Level19 dialog, with mode choosing the action. Mode 0 counts an
 * attempt and restarts, showing a loaded interstitial on every colorCount-th attempt. Mode 1 opens
 * a loading dialog and schedules a follow-up task. Mode 2 only closes the dialog. Any other mode
 * restarts, showing an interstitial whenever one is loaded.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level19;
import com.zenvatra.stackbar.R;
import tasks.DelayedLevelTask;
import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

public final class Level19ClickListener implements View.OnClickListener {

    public final Level19 level;
    public final Dialog dialog;
    /**
     * Fixed at construction; values other than 0, 1 and 2 fall to the default branch.
     */
    public final int mode;

    public Level19ClickListener(Level19 level, Dialog dialog, int mode) {
        this.level = level;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0: {
                int count = ++level.attempts;
                // The ad shows only when one is loaded and the incremented attempt count is a
                // multiple of colorCount; with colorCount 3, attempts 3, 6 and 9 show it. Because
                // of &&, the modulo runs only when an ad exists, and colorCount must then be
                // nonzero.
                InterstitialAd ad0 = AdManager.interstitialAd;
                // Show an interstitial only every adInterval restarts
                if (ad0 != null && count % level.colorCount == 0) {
                    ad0.show(level);
                    // This branch skips the local restart; what follows the ad depends on the
                    // LevelExitTask19 callback built with mode 0.
                    AdManager.interstitialAd.setCallback(new LevelExitTask19(level, dialog, 0));
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    // hasStarted is cleared after restartLevel, so the fresh level counts as not
                    // started.
                    level.hasStarted = false;
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                // Because the loading dialog is untitled and not cancellable, it stays up until
                // code closes it.
                Dialog dialog1 = new Dialog(level);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.load_dailod);
                dialog1.setCancelable(false);
                WindowManager.LayoutParams lp0 = new WindowManager.LayoutParams();
                DialogUtils.prepareWindow(dialog1.getWindow(), 0, dialog1, lp0);
                lp0.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp0.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // After 3000 ms, DelayedLevelTask runs with code 13 and the original dialog, not
                // the loading one.
                DialogUtils.showLoading(dialog1, 10, DialogUtils.params(dialog1), 3000L)
                        .postDelayed(new DelayedLevelTask(level, 13, dialog), 3000L);
                break;
            }
            case 2:
                level.clickSound.start();
                dialog.dismiss();
                break;
            // Unlike mode 0, attempts is left alone and a loaded ad is shown on every click.
            default: {
                InterstitialAd ad1 = AdManager.interstitialAd;
                if (ad1 != null) {
                    ad1.show(level);
                    AdManager.interstitialAd.setCallback(new LevelExitTask19(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.hasStarted = false;
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
