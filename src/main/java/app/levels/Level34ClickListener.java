/*
 * Handles button clicks on a Level34 dialog, with mode choosing the action. Mode 0 only closes the
 * dialog. Mode 1 counts a restart and shows a loaded interstitial on every adInterval-th one. Mode
 * 2 opens a loading dialog and schedules a rewarded-ad runnable. Any other mode restarts, showing
 * an interstitial whenever one is loaded.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level34;
import com.zenvatra.stackbar.R;
import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

public final class Level34ClickListener implements View.OnClickListener {

    public final Level34 level;
    public final Dialog dialog;
    /**
     * Fixed at construction; values other than 0, 1 and 2 fall to the default branch.
     */
    public final int mode;

    public Level34ClickListener(Level34 level, Dialog dialog, int mode) {
        this.level = level;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {

      switch (mode) {
          case 0:
              level.clickSound.start();
              dialog.dismiss();
              break;

          case 1: {
              int count = ++level.counter;
              // counter rises on every mode 1 click, ad or not; with adInterval 4, clicks 4 and 8
              // show the ad, and with none loaded && skips the modulo.
              InterstitialAd ad0 = AdManager.interstitialAd;
              // Show an interstitial only every adInterval restarts
              if (ad0 != null && count % level.adInterval == 0) {
                  ad0.show(level);
                  // Restart steps are skipped here; what follows the ad depends on the
                  // LevelExitTask34 callback built with mode 0.
                  AdManager.interstitialAd.setCallback(new LevelExitTask34(level, dialog,0));
              } else {
                  level.clickSound.start();
                  level.restartLevel();
                  // checked is cleared after restartLevel so the fresh level starts unchecked.
                  level.checked = false;
                  dialog.dismiss();
              }
              break;
          }

          case 2: {
              // The loading dialog cannot be cancelled, so it stays until code closes it.
              Dialog dialog1 = new Dialog(level);
              dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
              dialog1.setContentView(R.layout.load_dailod);
              dialog1.setCancelable(false);
              Window window0 = dialog1.getWindow();
              WindowManager.LayoutParams lp0 = new WindowManager.LayoutParams();
              DialogUtils.prepareWindow(window0, 0, dialog1, lp0);
              lp0.width = WindowManager.LayoutParams.WRAP_CONTENT;
              lp0.height = WindowManager.LayoutParams.WRAP_CONTENT;
              // After 3000 ms, RewardedAdRunnable runs with the original dialog and mode 0.
              DialogUtils.showLoading(dialog1, 27, DialogUtils.params(dialog1), 3000L)
                      .postDelayed(new RewardedAdRunnable(level, dialog, 0), 3000L);
              break;
          }

          // Unlike mode 1, counter is left alone and any loaded ad is shown.
          default: {
              InterstitialAd ad1 = AdManager.interstitialAd;
              if (ad1 != null) {
                  ad1.show(level);
                  AdManager.interstitialAd.setCallback(new LevelExitTask34(level, dialog,1));
              } else {
                  level.clickSound.start();
                  level.restartLevel();
                  level.checked = false;
                  dialog.dismiss();
              } break;
          }
      }
    }
}
