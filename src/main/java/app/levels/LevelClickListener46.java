/*
 * Dispatches presses on Level46's dialog buttons by the kind given to the constructor. Kind 1
 * counts presses in mistakes and shows the static AdManager.interstitialAd when that count is a
 * multiple of maxMistakes. The default shows the ad whenever one is loaded. A shown ad gets a
 * LevelExitTask46 for this level and dialog as its callback, and the click stops there. Otherwise
 * the game is reset, hasStarted is cleared and the dialog is dismissed. Kind 2 opens a loading
 * dialog and later posts a RewardedAdRunnable.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level46;
import com.zenvatra.stackbar.R;

import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

// Click handler for the buttons of Level46's dialogs. kind 0 closes the dialog, 1 continues
// (interstitial every adInterval presses), 2 shows the loading dialog, any other value shows
// the interstitial if one is loaded.
public final class LevelClickListener46 implements View.OnClickListener {
    public final int kind;
    public final Level46 level;
    public final Dialog dialog;

    public LevelClickListener46(Level46 level, Dialog dialog, int kind) {
        this.kind = kind;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Level46 self3 = this.level;
                Dialog mainMenuDialog = this.dialog;
                self3.clickSound.start();
                mainMenuDialog.dismiss();
                break;
            case 1:
                Level46 self2 = this.level;
                Dialog nextLevelDialog = this.dialog;
                // The increment comes first. With maxMistakes 3, the 3rd, 6th and 9th presses show
                // an ad when one is loaded.
                int mistakes = ++self2.mistakes;
                InterstitialAd ad = AdManager.interstitialAd;
                int interval = self2.maxMistakes;
                // The && skips the modulo when no ad is loaded. Otherwise a maxMistakes of 0 would
                // throw ArithmeticException.
                boolean showAd = ad != null && mistakes % interval == 0;

                if (showAd) {
                    ad.show(self2);
                    AdManager.interstitialAd.setCallback(new LevelExitTask46(self2, nextLevelDialog, 0));
                    break;
                }

                self2.clickSound.start();
                self2.resetGame();
                self2.hasStarted = false;
                nextLevelDialog.dismiss();
                break;
            case 2:
                Level46 self = this.level;
                Dialog rewardDialog = this.dialog;
                int gameState = Level46.INITIAL_STATE;
                self.getClass();
                Dialog loadingDialog = new Dialog(self);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.load_dailod);
                // The back key cannot dismiss this loading dialog.
                loadingDialog.setCancelable(false);

                WindowManager.LayoutParams loadingParams = new WindowManager.LayoutParams();
                DialogUtils.setupWindow(loadingDialog.getWindow(), 0, loadingDialog, loadingParams);
                loadingParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                loadingParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                int contentId = 10;
                View contentView = DialogUtils.findContentView(loadingDialog);
                android.os.Handler handler = DialogUtils.createDelayedRunner(loadingDialog, contentId, contentView, 3000L);
                long delay = 3000L;
                // The runnable is posted 3000 ms later with the dialog that was clicked and the
                // value 13.
                handler.postDelayed(new RewardedAdRunnable(self, rewardDialog, 13), delay);
                break;
            default:
                Level46 self4 = this.level;
                Dialog restartDialog = this.dialog;
                ad = AdManager.interstitialAd;
                // mistakes is not incremented on this path.
                if (ad != null) {
                    int state = Level46.INITIAL_STATE;
                    self4.getClass();
                    ad.show(self4);
                    AdManager.interstitialAd.setCallback(new LevelExitTask46(self4, restartDialog, 1));
                    break;
                }

                // With no ad loaded, this runs the same reset, flag and dismiss sequence as kind
                // 1.
                self4.clickSound.start();
                self4.resetGame();
                self4.hasStarted = false;
                restartDialog.dismiss();
                break;
        }
    }
}
