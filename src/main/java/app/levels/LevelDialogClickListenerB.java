/*
 * Handles clicks on a Level44 dialog, with the variant choosing the action. Variant 0 closes the
 * dialog with a click sound. Variant 1 counts clicks and shows the shared interstitial only when
 * the count is a multiple of spanCount. Variant 2 opens a loading dialog and posts a
 * RewardedAdRunnable for 3000 ms later. Any other variant shows the interstitial whenever one is
 * loaded. Where an ad is shown, a Level44ExitAction becomes its callback; otherwise the level
 * resets right away.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level44;
import com.zenvatra.stackbar.R;

import n3.InterstitialAd;
import ads.AdManager;
import util.DialogUtils;

public final class LevelDialogClickListenerB implements View.OnClickListener {
    public final int variant;
    public final Level44 level;
    public final Dialog dialog;

    public LevelDialogClickListenerB(Level44 level, Dialog dialog, int variant) {
        this.variant = variant;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Dialog dialog = this.dialog;
        Level44 level = this.level;
        switch (variant) {
            case 0:
                level.clickSound.start();
                dialog.dismiss();
                break;
            case 1:
                // The counter rises before the test, so with spanCount 2 only the second, fourth
                // and sixth clicks can show an ad.
                ++level.counter;
                InterstitialAd interstitial = AdManager.interstitialAd;
                if (interstitial != null && level.counter % level.spanCount == 0) {
                    interstitial.show(level);
                    // setCallback is called on the field's value after show, not on the local
                    // copy.
                    interstitial = AdManager.interstitialAd;
                    Level44ExitAction exitAction = new Level44ExitAction(level, dialog, 0);
                    interstitial.setCallback(exitAction);
                } else {
                    // Reached when no ad is loaded or this click is not a multiple; the reset
                    // happens here and finished is cleared before the dialog closes.
                    level.clickSound.start();
                    level.resetLevel();
                    level.finished = false;
                    dialog.dismiss();
                }
                break;
            case 2:
                int unusedValue = Level44.defaultState;
                // The runnable is built before the loading dialog and holds the clicked dialog,
                // not loadingDialog.
                RewardedAdRunnable rewardedTask = new RewardedAdRunnable(level, dialog, 11);
                Dialog loadingDialog = new Dialog(level);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                loadingDialog.setCancelable(false);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                Window window = loadingDialog.getWindow();
                DialogUtils.configureWindow(window, 0, loadingDialog, params);
                params.width = -2;
                // -2 is WRAP_CONTENT for both the width and the height.
                params.height = -2;
                DialogUtils.createTimedAnimator(loadingDialog, 8, DialogUtils.contentView(loadingDialog), 3000L)
                        .postDelayed(rewardedTask, 3000L);
                break;
            default:
                InterstitialAd currentAd = AdManager.interstitialAd;
                if (currentAd != null) {
                    int unusedCopy = Level44.defaultState;
                    currentAd.show(level);
                    currentAd = AdManager.interstitialAd;
                    Level44ExitAction closeAction = new Level44ExitAction(level, dialog, 1);
                    currentAd.setCallback(closeAction);
                } else {
                    level.clickSound.start();
                    level.resetLevel();
                    level.finished = false;
                    dialog.dismiss();
                }
        }
    }
}
