/*
 * Handles clicks on a Level13 dialog, with the index fixed at construction choosing what the
 * button does. Index 0, and any index other than 1 or 2, restarts the level, going through an
 * interstitial ad when one is loaded. Index 1 shows a non-cancelable loading dialog and posts a
 * delayed task, and index 2 only dismisses. When an ad is shown, the restart is left to the
 * LevelResetAction13 set as the ad's callback instead of being done here.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level13;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import ads.AdManager;

public final class Level13DialogListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases and every other value falls
     * to default.
     */
    public final int index;
    public final Level13 level;
    public final Dialog dialog;

    public Level13DialogListener(Level13 level, Dialog dialog, int index) {

        this.index = index;
        this.level = level;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0:
                // The counter grows on every click, so with adInterval 3 the ad path is taken on
                // the 3rd, 6th and 9th click. adInterval must not be zero, because % by zero
                // throws, though the check only runs when an ad is loaded.
                level.counter++;
                if (AdManager.interstitialAd != null && level.counter % level.adInterval == 0) {
                    AdManager.interstitialAd.show(level);
                    // Index 0 is passed to LevelResetAction13, while the default branch below
                    // passes 1.
                    AdManager.interstitialAd.setCallback(new LevelResetAction13(level, dialog, 0));
                }
                else {
                    level.clickSound.start();
                    level.restartLevel();
                    // completed is cleared only after restartLevel has run.
                    level.completed = false;
                    dialog.dismiss();
                }
                break;
            case 1:
                final Dialog d1 = new Dialog(level);
                d1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d1.setContentView(R.layout.load_dailod);
                d1.setCancelable(false);

                Window w1 = d1.getWindow();
                WindowManager.LayoutParams l1 = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(w1, 0, d1, l1);

                // -2 is the value of WindowManager.LayoutParams.WRAP_CONTENT, used for both
                // dimensions.
                l1.width =-2;
                l1.height = -2;

                // Both the inner scheduling and this post use a 3000 ms delay. DelayedLevelTask
                // receives the level and the original dialog, not d1.
                DialogUtils.scheduleDialog(d1, 4,
                        DialogUtils.prepareDialog(d1), 3000L)
                        .postDelayed(new tasks.DelayedLevelTask(level, 7, dialog), 3000L);
                break;
            case 2:
                level.clickSound.start();
                dialog.dismiss();
                break;
            default:
                // Unlike case 0 there is no interval check here, so a loaded ad is shown on every
                // such click.
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new LevelResetAction13(level, dialog, 1));
                }
                else {
                    level.clickSound.start();
                    level.restartLevel();
                    level.completed = false;
                    dialog.dismiss();
                }
                break;
        }
    }
}
