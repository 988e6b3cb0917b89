package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level5;

/**
 * Runs after a Level5 interstitial closes: it plays the click, resets the level, clears finished
 * and closes the dialog.
 */
public final class RestartDismissTask extends r6.a_2 {
    public final int mode;
    public final Level5 level;
    public final Dialog dialog;

    public RestartDismissTask(Level5 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void k() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level5 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.resetLevel();
                level.finished = false;
                dialog.dismiss();
                // The used interstitial is dropped and a new one requested, so the next restart
                // can show an ad again.
                q6.AdManager.interstitialAd = null;
                q6.AdManager.loadAd(level);
                break;
            default:
                level.clickSound.start();
                level.resetLevel();
                level.finished = false;
                dialog.dismiss();
                q6.AdManager.interstitialAd = null;
                q6.AdManager.loadAd(level);
        }
    }
}
