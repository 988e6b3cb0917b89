/*
 * Handles the buttons of a level dialog, with mode choosing the action. Mode 0 replays, showing an
 * interstitial ad on some replays. Mode 1 shows a three-second loading dialog and then runs
 * RewardedAdRunnable. Mode 2 only closes the dialog. Any other mode shows a loaded ad or else
 * replays.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level35;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

public final class Level35ClickListener implements View.OnClickListener {
    public final Level35 level;
    public final Dialog dialog;
    public final int mode;
    public Level35ClickListener(Level35 level, Dialog dialog, int type) {
        this.mode = type;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The pre-increment makes the first replay count 1; with spanCount 3, replays 3, 6
                // and 9 show a loaded ad, and spanCount must not be zero.
                int replayCount = ++this.level.counter;
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                // an ad is shown on every adInterval-th replay, if one is loaded
                if (interstitialAd != null && replayCount % this.level.spanCount == 0) {
                    interstitialAd.show(this.level);
                    // The callback is set on the shared ad after show, and this branch skips the
                    // sound, restart and dismissal done in the else branch.
                    AdManager.interstitialAd.setCallback(new AdDismissActionB(this.level, this.dialog, 0));
                } else {
                    this.level.clickSound.start();
                    this.level.restartLevel();
                    // The restart and cleared checked flag happen before the dialog closes.
                    this.level.checked = false;
                    this.dialog.dismiss();
                }
                return;
            }
            case 1: {
                int unused = Level35.initialValue;
                Dialog loadDialog = new Dialog(this.level);
                loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadDialog.setContentView(R.layout.load_dailod);
                loadDialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                DialogUtils.prepareWindow(loadDialog.getWindow(), 0, loadDialog, layoutParams);
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the loading window sizes to
                // its content.
                layoutParams.width = -2;
                layoutParams.height = -2;
                // RewardedAdRunnable gets the level and the original dialog and runs 3000 ms after
                // posting, the same 3000 ms passed to showLoading.
                DialogUtils.showLoading(loadDialog, 28, DialogUtils.getContentView(loadDialog), 3000L).postDelayed(new RewardedAdRunnable(this.level, this.dialog, 1), 3000L);
                return;
            }
            case 2:
                // Closes the dialog with a click sound, without restarting or counting.
                this.level.clickSound.start();
                this.dialog.dismiss();
                return;
            default: {
                // Unlike case 0, this path neither counts nor spaces out ads: any loaded
                // interstitial is shown.
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    int unused = Level35.initialValue;
                    interstitialAd.show(this.level);
                    AdManager.interstitialAd.setCallback(new AdDismissActionB(this.level, this.dialog, 1));
                } else {
                    this.level.clickSound.start();
                    this.level.restartLevel();
                    this.level.checked = false;
                    this.dialog.dismiss();
                }
                return;
            }
        }
    }
}
