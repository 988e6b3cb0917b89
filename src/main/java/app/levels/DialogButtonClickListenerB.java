/*
 * Handles a click on a Level24 dialog button, with buttonIndex choosing the action. 0 plays the
 * click and closes, 1 counts a retry and restarts, 2 shows a waiting dialog and posts
 * DelayedLevelTask after 3000 ms, and any other value restarts after an interstitial when one is
 * loaded. When an ad is shown, the restart is left to a LevelAdDismissAction built with the same
 * screen and dialog.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.AdManager;
import tasks.DelayedLevelTask;
import com.zenvatra.stackbar.Level24;
import com.zenvatra.stackbar.R;
import util.DialogUtils;

public final class DialogButtonClickListenerB implements View.OnClickListener {
    public final int buttonIndex;
    public final Level24 screen;
    public final Dialog dialog;

    public DialogButtonClickListenerB(Level24 level24, Dialog dialog, int index) {
        this.buttonIndex = index;
        this.screen = level24;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.buttonIndex;
        // showAd starts false and is set only in the index 1 branch and the fallback branch.
        boolean showAd = false;
        if (index == 0) {
            this.screen.clickSound.start();
            this.dialog.dismiss();
        } else if (index == 1) {
            Level24 level24 = this.screen;
            // counter rises before the test. With adInterval 4, retries 4, 8 and 12 show a loaded
            // ad and the others restart at once. adInterval must be nonzero while an ad is loaded,
            // because % by zero throws.
            level24.counter = level24.counter + 1;
            Dialog dialog = this.dialog;
            // An interstitial is shown only on every adInterval-th retry
            if (AdManager.interstitialAd != null && this.screen.counter % this.screen.adInterval == 0) {
                showAd = true;
            }
            if (showAd) {
                AdManager.interstitialAd.show(this.screen);
                AdManager.interstitialAd.setCallback(new LevelAdDismissAction(this.screen, dialog, 0));
            } else {
                this.screen.clickSound.start();
                this.screen.restartLevel();
                this.screen.finished = false;
                dialog.dismiss();
            }
        } else if (index == 2) {
            Dialog dialog2 = new Dialog(this.screen);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.load_dailod);
            // The waiting dialog is not cancelable, so it stays until the posted task runs.
            dialog2.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            DialogUtils.copyWindowAttributes(dialog2.getWindow(), 0, dialog2, layoutParams);
            // -2 is WRAP_CONTENT for both width and height.
            layoutParams.width = -2;
            layoutParams.height = -2;
            DialogUtils.showAndGetHandler(dialog2, 16, DialogUtils.windowOf(dialog2), 3000L)
                    .postDelayed(new DelayedLevelTask(this.screen, 19, this.dialog), 3000L);
        } else {
            Dialog dialog3 = this.dialog;
            if (AdManager.interstitialAd != null) {
                showAd = true;
            }
            if (showAd) {
                AdManager.interstitialAd.show(this.screen);
                AdManager.interstitialAd.setCallback(new LevelAdDismissAction(this.screen, dialog3, 1));
                // Returning here keeps the restart below from running while the ad is on screen;
                // the dismissal callback does that work instead.
                return;
            }
            this.screen.clickSound.start();
            this.screen.restartLevel();
            this.screen.finished = false;
            dialog3.dismiss();
        }
    }
}
