/*
 * Handles clicks on a Level29 dialog, with the fixed index choosing the action. Index 0 only
 * dismisses, and index 2 shows a non-cancelable loading dialog and posts a delayed task. Index 1,
 * and every value other than 0 and 2, resets the level, going through an interstitial ad when one
 * is loaded. On the ad path the reset is handed to the LevelResetAction29 set as the ad's
 * callback.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level29;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import ads.AdManager;

public final class Level29DialogListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 have their own cases and any other value falls to default.
     */
    public final int index;
    public final Level29 level;
    public final Dialog dialog;

    public Level29DialogListener(Level29 level, Dialog dialog, int index) {

        this.index = index;
        this.level = level;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0:
                level.clickSound.start();
                dialog.dismiss();
                break;
            case 1:
                // tapCount grows on each click, so with adInterval 4 the ad shows on the 4th, 8th
                // and 12th click. adInterval must not be zero, since % by zero throws once an ad
                // is loaded.
                level.tapCount++;
                if (AdManager.interstitialAd != null && level.tapCount % level.adInterval == 0) {
                    AdManager.interstitialAd.show(level);
                    // Index 0 goes to LevelResetAction29 here, while default passes 1.
                    AdManager.interstitialAd.setCallback(new LevelResetAction29(level, dialog, 0));
                }
                else {
                    level.clickSound.start();
                    level.resetLevel();
                    // started is cleared after resetLevel has run.
                    level.started = false;
                    dialog.dismiss();
                }
                break;
            case 2:
                final Dialog d1 = new Dialog(level);
                d1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d1.setContentView(R.layout.load_dailod);
                d1.setCancelable(false);

                Window w1 = d1.getWindow();
                WindowManager.LayoutParams l1 = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(w1, 0, d1, l1);

                // -2 equals WindowManager.LayoutParams.WRAP_CONTENT for both width and height.
                l1.width =-2;
                l1.height = -2;

                // Both delays are 3000 ms. DelayedLevelTask gets the level and the original dialog
                // rather than d1.
                DialogUtils.scheduleDialog(d1, 21,
                        DialogUtils.prepareDialog(d1), 3000L)
                        .postDelayed(new tasks.DelayedLevelTask(level, 24, dialog), 3000L);
                break;
            default:
                // No interval check applies here, so any loaded ad is shown on every click.
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new LevelResetAction29(level, dialog, 1));
                }
                else {
                    level.clickSound.start();
                    level.resetLevel();
                    level.started = false;
                    dialog.dismiss();
                }
                break;
        }
    }
}
