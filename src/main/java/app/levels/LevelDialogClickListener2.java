/*
 * Click handler for the buttons of a Level41 dialog, where the action value picks the behavior.
 * Action 0 closes the dialog. Action 1 restarts the level, with an interstitial every spanCount-th
 * time. Action 2 shows a loading dialog and runs RewardedAdRunnable three seconds later. Any other
 * value shows a loaded interstitial before restarting.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level41;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import util.DialogUtils;

public final class LevelDialogClickListener2 implements View.OnClickListener {
    public final int action;

    public final Level41 level;

    public final Dialog levelDialog;

    @Override
    public final void onClick(View v) {
        int defaultValue;
        switch (this.action) {
            case 0:
                this.level.clickSound.start();
                this.levelDialog.dismiss();
                return;
            case 1:
                // Example with spanCount 3: counter values 1 and 2 restart at once, and 3 shows
                // the ad. spanCount must not be 0, or the % throws ArithmeticException.
                this.level.counter++;
                // An interstitial is shown only on every adInterval-th restart
                if (AdManager.interstitialAd != null && this.level.counter % this.level.spanCount == 0) {
                    AdManager.interstitialAd.show(this.level);
                    // The callback is attached after show() and gets code 0. The level dialog is
                    // not dismissed on this path.
                    AdManager.interstitialAd.setCallback(new LevelExitTask41(this.level, this.levelDialog, 0));
                    return;
                }
                this.level.clickSound.start();
                this.level.resetLevel();
                this.level.active = false;
                this.levelDialog.dismiss();
                return;
            case 2:
                defaultValue = Level41.defaultValue;
                // Built on the level activity with no title, and not cancelable, so the player
                // cannot close it during the wait.
                Dialog dialog = new Dialog(this.level);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.load_dailod);
                dialog.setCancelable(false);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                DialogUtils.configureWindow(dialog.getWindow(), 0, dialog, lp);
                // -2 is WRAP_CONTENT, for both width and height.
                lp.width = -2;
                lp.height = -2;
                // Action 8 makes RewardedAdRunnable take its Level41 branch. The same 3000 ms goes
                // to the progress view and to the post delay.
                DialogUtils.createProgressView(dialog, 5, DialogUtils.findContentView(dialog), 3000L).postDelayed(new RewardedAdRunnable(this.level, this.levelDialog, 8), 3000L);
                return;
            default:
                // Unlike action 1, the counter is not checked: any loaded interstitial is shown,
                // with callback code 1.
                if (AdManager.interstitialAd != null) {
                    defaultValue = Level41.defaultValue;
                    AdManager.interstitialAd.show(this.level);
                    AdManager.interstitialAd.setCallback(new LevelExitTask41(this.level, this.levelDialog, 1));
                    return;
                }
                this.level.clickSound.start();
                this.level.resetLevel();
                this.level.active = false;
                this.levelDialog.dismiss();
                return;
        }
    }

    public LevelDialogClickListener2(Level41 level, Dialog levelDialog, int action) {
        this.action = action;
        this.level = level;
        this.levelDialog = levelDialog;
    }
}
