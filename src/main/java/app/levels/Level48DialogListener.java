/*
 * Handles clicks on a Level48 dialog, with the fixed index choosing the action. Index 0, and any
 * value other than 1 or 2, resets the level, going through an interstitial ad when one is loaded.
 * Index 1 shows a non-cancelable loading dialog and posts a RewardedAdRunnable, and index 2 just
 * dismisses. On the ad path the reset is left to the Level48DialogAction set as the ad's callback.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level48;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import ads.AdManager;

public final class Level48DialogListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 have their own cases and any other value falls to default.
     */
    public final int index;
    public final Level48 level;
    public final Dialog dialog;

    public Level48DialogListener(Level48 level, Dialog dialog, int index) {

        this.index = index;
        this.level = level;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            case 0:
                // Here the divisor is level.stage: with stage 2 the ad shows on the 2nd, 4th and
                // 6th click. stage must not be zero, since % by zero throws once an ad is loaded.
                level.roundCount++;
                if (AdManager.interstitialAd != null && level.roundCount % level.stage == 0) {
                    AdManager.interstitialAd.show(level);
                    // Index 0 goes to Level48DialogAction here, while default passes 1.
                    AdManager.interstitialAd.setCallback(new Level48DialogAction(level, dialog, 0));
                }
                else {
                    level.clickSound.start();
                    level.resetLevel();
                    // finished is cleared after resetLevel has run.
                    level.finished = false;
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

                // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both dimensions.
                l1.width =-2;
                l1.height = -2;

                // Unlike the other listeners this uses scheduleLoadingDialog. RewardedAdRunnable
                // gets the level and the original dialog and is posted after 3000 ms.
                DialogUtils.scheduleLoadingDialog(d1, 12,
                        DialogUtils.prepareDialog(d1), 3000L)
                        .postDelayed(new RewardedAdRunnable(level, dialog, 15), 3000L);
                break;
            case 2:
                level.clickSound.start();
                dialog.dismiss();
                break;
            default:
                // No interval check applies here, so any loaded ad is shown on every click.
                if (AdManager.interstitialAd != null) {
                    AdManager.interstitialAd.show(level);
                    AdManager.interstitialAd.setCallback(new Level48DialogAction(level, dialog, 1));
                }
                else {
                    level.clickSound.start();
                    level.resetLevel();
                    level.finished = false;
                    dialog.dismiss();
                }
                break;
        }
    }
}
