/*
 * Handles taps on a Level28 dialog, picking one of four behaviors from the mode fixed at
 * construction. Mode 0 only plays the click sound and dismisses. Mode 1 counts attempts and shows
 * the shared interstitial on every adInterval-th one, otherwise resetting the level at once. Mode
 * 2 builds a non-cancelable loading dialog and schedules a DelayedLevelTask three seconds later.
 * Any other mode shows the interstitial whenever one is loaded. Ad paths register an
 * ExitAfterAdTaskB callback and leave the reset undone here.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level28;
import com.zenvatra.stackbar.R;
import ads.AdManager;
import util.DialogUtils;
import tasks.DelayedLevelTask;

public final class Level28ClickListener implements View.OnClickListener {
    /**
     * The mode numbering differs from Level12ClickListener: here 0 is plain dismissal and 1 the
     * counted restart.
     */
    public final int mode;
    public final Level28 level;
    public final Dialog dialog;

    public Level28ClickListener(Level28 level, Dialog dialog, int requestCode) {
        this.mode = requestCode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                level.clickSound.start();
                dialog.dismiss();
                break;
            }
            case 1: {
                // Level 28
                level.attempts++;
                // Short-circuit order means attempts % adInterval is computed only when an ad is
                // loaded; with adInterval 2, every second restart shows the ad, e.g. attempts 2
                // and 4.
                if ((AdManager.interstitialAd != null) && (level.attempts % level.adInterval == 0)) {
                    AdManager.interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new ExitAfterAdTaskB(level, dialog, 0));
                } else {
                    // No ad: reset immediately and clear finished, then close the dialog.
                    level.clickSound.start();
                    level.resetLevel();
                    level.finished = false;
                    dialog.dismiss();
                }
                break;
            }
            case 2: {

                //Level 28 loading dialog, then the delayed level task
                int delay = Level28.initialValue;

                final Dialog progressDialog = new Dialog(level);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.load_dailod);
                progressDialog.setCancelable(false);


                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.configureWindow(progressDialog.getWindow(), 0, progressDialog, params);

                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // Posts DelayedLevelTask(level, 23, dialog) with a 3000 ms delay; the dialog
                // argument is the tapped dialog, which stays open here.
                DialogUtils.createHandler(progressDialog, 20, DialogUtils.getDialogView(progressDialog), 3000L)
                        .postDelayed(new DelayedLevelTask(level, 23, dialog), 3000L);
                break;
            }
            default: {
                // Level 28
                if (AdManager.interstitialAd != null) {

                    int ZERO = Level28.initialValue;
                    level.getClass();
                    AdManager.interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new ExitAfterAdTaskB(level, dialog, 1));
                } else {
                    level.clickSound.start();
                    level.resetLevel();
                    level.finished = false;
                    dialog.dismiss();
                }
                break;
            }

        }
    }
}
