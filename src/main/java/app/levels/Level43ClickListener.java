/*
 * Handles taps on the buttons of a Level43 dialog, with behaviour chosen by mode. Mode 0 plays
 * clickSound and closes the dialog. Mode 1 restarts, but every spanCount-th tap with a loaded
 * interstitial shows the ad and leaves the restart to Level43DismissCallback. Mode 2 shows a
 * loading dialog and posts a RewardedAdRunnable. Other modes show any loaded ad. A restart without
 * an ad calls resetLevel, clears finished and closes the dialog immediately.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.AdManager;
import com.zenvatra.stackbar.Level43;
import com.zenvatra.stackbar.R;
import util.DialogUtils;

public final class Level43ClickListener implements View.OnClickListener {

    public final int mode;
    public final Level43 level;
    public final Dialog dialog;

    public Level43ClickListener(Level43 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level43 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                dialog.dismiss();
                return;
            case 1:
                {
                    // counter goes up on every restart tap. With spanCount 2, the ad is shown on
                    // taps 2, 4 and 6 while one is loaded. The modulo is reached only when an ad
                    // is loaded, because && short-circuits.
                    int count = ++level.counter;
                    n3.InterstitialAd ad = AdManager.interstitialAd;
                    // Every adInterval-th restart shows the loaded ad first.
                    if (ad != null && count % level.spanCount == 0) {
                        // Nothing is reset or dismissed on this path. That work is handed to
                        // Level43DismissCallback with mode 0.
                        ad.show(level);
                        AdManager.interstitialAd.setCallback(new Level43DismissCallback(level, dialog, 0));
                    } else {
                        // No ad, or not an interval tap, so the restart happens right away.
                        level.clickSound.start();
                        level.resetLevel();
                        level.finished = false;
                        dialog.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    // The loading dialog is a new dialog on the level as context. The tapped
                    // dialog is passed on to the runnable.
                    Dialog loadingDialog = new Dialog(level);
                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    loadingDialog.setContentView(R.layout.load_dailod);
                    // Not cancelable, so back presses do not close it before the delayed task
                    // runs.
                    loadingDialog.setCancelable(false);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    DialogUtils.setupWindow(loadingDialog.getWindow(), 0, loadingDialog, params);
                    // -2 is WRAP_CONTENT for both width and height.
                    params.width = -2;
                    params.height = -2;
                    // The runnable is posted 3000 ms out, the same 3000L that showLoading
                    // receives, and it gets the level, the tapped dialog and mode 10.
                    DialogUtils.showLoading(loadingDialog, 7, DialogUtils.getContentView(loadingDialog), 3000L).postDelayed(new RewardedAdRunnable(level, dialog, 10), 3000L);
                    return;
                }
            // Unlike mode 1, there is no counter here: any loaded ad is shown, and
            // Level43DismissCallback with mode 1 restarts afterwards.
            default:
                {
                    n3.InterstitialAd ad = AdManager.interstitialAd;
                    if (ad != null) {
                        ad.show(level);
                        AdManager.interstitialAd.setCallback(new Level43DismissCallback(level, dialog, 1));
                    } else {
                        level.clickSound.start();
                        level.resetLevel();
                        level.finished = false;
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
