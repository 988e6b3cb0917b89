/*
 * Handles clicks on the buttons of a Level45 dialog, and the variant picks the action. Variant 0
 * counts mistakes and shows the interstitial held in AdManager only when the count is a multiple
 * of maxMistakes. Otherwise it resets the game and closes the dialog, while the default variant
 * shows any held ad. The ad branches set a Level45AdCallback that holds this dialog, and variant 1
 * opens a loading dialog that posts a RewardedAdRunnable after three seconds.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level45;
import com.zenvatra.stackbar.R;

import ads.AdManager;
import util.DialogUtils;

public final class Level45ButtonListener implements View.OnClickListener {
    /**
     * Set at construction: 0 is a counted retry, 1 opens the loading dialog, 2 closes with a
     * sound, and any other value is a retry that shows an ad whenever one is held.
     */
    public final int variant;

    public final Level45 level;
    public final Dialog dialog;

    public Level45ButtonListener(Level45 level, Dialog dialog, int variant) {
        this.variant = variant;

        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0: {
                Level45 level = this.level;
                // Every retry counts, with or without an ad. With maxMistakes 2 the ad falls on
                // mistakes 2, 4 and 6, and maxMistakes must not be zero whenever an ad is held.
                int mistakes = level.mistakes + 1;
                level.mistakes = mistakes;
                n3.InterstitialAd ad = AdManager.interstitialAd;
                // An interstitial is shown only on every adInterval-th retry
                if (ad != null && mistakes % level.maxMistakes == 0) {
                    ad.show(level);
                    AdManager.interstitialAd.setCallback(new Level45AdCallback(level, this.dialog, 0));
                    return;
                } else {
                    level.clickSound.start();
                    level.resetGame();
                    // hasStarted is cleared after resetGame, so the game ends up not started
                    // whatever resetGame set.
                    level.hasStarted = false;
                    this.dialog.dismiss();
                    return;
                }
            }
            case 1: {
                Level45 level2 = this.level;
                // A second dialog that cannot be cancelled. The dialog this listener holds is
                // passed on to RewardedAdRunnable rather than closed here.
                Dialog loadDialog = new Dialog(level2);
                loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadDialog.setContentView(R.layout.load_dailod);
                loadDialog.setCancelable(false);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                DialogUtils.configureDialogWindow(loadDialog.getWindow(), 0, loadDialog, lp);
                // -2 is WRAP_CONTENT for both width and height.
                lp.width = -2;
                lp.height = -2;
                View loadView = DialogUtils.getDialogContentView(loadDialog);
                // The runnable is posted 3000 ms later, the same span that is passed to
                // startCountdown.
                DialogUtils.startCountdown(loadDialog, 9, loadView, 3000L).postDelayed(new RewardedAdRunnable(level2, this.dialog, 12), 3000L);
                return;
            }
            case 2: {
                Level45 level = this.level;
                level.clickSound.start();
                this.dialog.dismiss();
                return;
            }
            default: {
                n3.InterstitialAd ad2 = AdManager.interstitialAd;
                if (ad2 != null) {
                    Level45 level3 = this.level;
                    ad2.show(level3);
                    // This callback gets variant 1, while the counted branch uses 0.
                    AdManager.interstitialAd.setCallback(new Level45AdCallback(level3, this.dialog, 1));
                    return;
                } else {
                    Level45 level = this.level;
                    level.clickSound.start();
                    level.resetGame();
                    level.hasStarted = false;
                    this.dialog.dismiss();
                    return;
                }
            }
        }
    }

}
