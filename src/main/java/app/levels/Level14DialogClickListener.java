/*
 * Handles taps in a Level14 dialog, where the mode picks the action: close the dialog, restart the
 * level, open a timed loading dialog, or restart behind an ad. A restart either runs at once or,
 * when AdManager holds a loaded interstitial, shows that ad and registers a
 * Level14DialogDismissTask with the dialog as its callback.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.AdManager;
import com.zenvatra.stackbar.Level14;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import n3.InterstitialAd;
import tasks.DelayedLevelTask;

public final class Level14DialogClickListener implements View.OnClickListener {

    /**
     * 0 closes, 1 restarts with a counted ad, 2 opens the loading dialog, and any other value
     * restarts behind an ad whenever one is loaded.
     */
    public final int mode;
    public final Level14 level;
    public final Dialog dialog;

    public Level14DialogClickListener(Level14 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Level14 level = this.level;
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                level.clickSound.start();
                dialog.dismiss();
                return;
            }
            case 1: {
                // The count is kept on the level, so it survives across dialogs; with adInterval
                // 3, taps 3, 6 and 9 show an ad and the others restart straight away.
                int i = level.counter + 1;
                level.counter = i;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd == null || i % level.adInterval != 0) {
                    level.clickSound.start();
                    level.restartLevel();
                    level.completed = false;
                    dialog.dismiss();
                    return;
                } else {
                    // On this path the dialog stays open; closing it is left to the mode 0 dismiss
                    // task set as the ad's callback.
                    interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new Level14DialogDismissTask(level, dialog, 0));
                    return;
                }
            }
            case 2: {
                int i = Level14.ZERO;
                // Untitled loading dialog from load_dailod that the back button cannot cancel; -2
                // below is WRAP_CONTENT for both sides.
                Dialog dialog2 = new Dialog(level);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.load_dailod);
                dialog2.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                DialogUtils.applyWindowParams(dialog2.getWindow(), 0, dialog2, params);
                params.width = -2;
                params.height = -2;
                // After 3000 ms a DelayedLevelTask with mode 8 runs with the level and the
                // original dialog.
                DialogUtils.showWithDelay(dialog2, 5, DialogUtils.attributesOf(dialog2), 3000L).postDelayed(new DelayedLevelTask(level, 8, dialog), 3000L);
                return;
            }
            default: {
                // There is no tap count here, so a loaded ad is shown every time and the direct
                // restart runs only when none is loaded.
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    int i = Level14.ZERO;
                    interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new Level14DialogDismissTask(level, dialog, 1));
                    return;
                }
                level.clickSound.start();
                level.restartLevel();
                level.completed = false;
                dialog.dismiss();
                return;
            }
        }
    }
}
