/*
 * Handles taps on a Level12 dialog, choosing one of four behaviors by the mode fixed at
 * construction. Mode 0 counts restarts and shows the shared interstitial on every adInterval-th
 * one, otherwise restarting at once. Mode 1 builds a non-cancelable loading dialog and schedules a
 * DelayedLevelTask three seconds later. Mode 2 only dismisses, and any other mode shows the
 * interstitial whenever one is loaded. On both ad paths an ExitAfterAdTask is registered as the ad
 * callback, and nothing is restarted or dismissed in this class.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level12;
import com.zenvatra.stackbar.R;
import ads.AdManager;
import util.DialogUtils;
import tasks.DelayedLevelTask;

public final class Level12ClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Level12 level;

    /**
     * Read on every click, so one listener instance always takes the same branch.
     */
    public final int mode;

    public Level12ClickListener(Level12 activity, Dialog dialog, int type) {

        this.mode = type;
        this.level = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {

        switch (mode) {

            case 0: {
                // The counter rises on every mode-0 tap, even when no ad is loaded, so the cadence
                // counts all restarts: with adInterval 3, taps 3, 6 and 9 show the ad if one is
                // available at that moment.
                level.counter++;

                // The null check short-circuits, so the modulo runs only when an ad exists;
                // adInterval must then be nonzero, since % by zero throws ArithmeticException.
                if ((AdManager.interstitialAd != null) && (level.counter % level.adInterval == 0)) {
                    AdManager.interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new ExitAfterAdTask(level, dialog, 0));
                } else {
                    // Without an ad the restart happens right away in this click: sound, level
                    // reset, completed cleared, dialog closed.
                    level.clickSound.start();
                    level.restartLevel();
                    level.completed = false;
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                // Loading dialog, then the delayed level task
                int delay = Level12.ZERO;

                final Dialog progressDialog = new Dialog(level);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.load_dailod);
                progressDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.configureWindow(progressDialog.getWindow(), 0, progressDialog, params);

                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // Posts DelayedLevelTask(level, 6, dialog) with a 3000 ms delay on the handler
                // built around the loading dialog; the tapped dialog is passed along instead of
                // being dismissed here.
                DialogUtils.createHandler(progressDialog, 3, DialogUtils.getDialogView(progressDialog), 3000L)
                        .postDelayed(new DelayedLevelTask(level, 6, dialog), 3000L);
                break;
            }
            case 2: {
                level.clickSound.start();
                dialog.dismiss();
                break;
            }
            default: {
                // Unlike mode 0 this path ignores counter and adInterval, so any loaded
                // interstitial is shown, and the callback gets mode 1 instead of 0.
                if (AdManager.interstitialAd != null) {
                    int ZERO = Level12.ZERO;
                    level.getClass();
                    AdManager.interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new ExitAfterAdTask(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.completed = false;
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
