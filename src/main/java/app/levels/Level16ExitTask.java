package app.levels;

import android.app.Dialog;

import ads.AdManager;
import com.zenvatra.stackbar.Level16;

/**
 * k() restarts the level, closes the dialog and requests a new ad. Every mode runs the same steps.
 */
public final class Level16ExitTask extends r6.a_2 {

    public final int mode;
    public final Level16 level;

    public final Dialog dialog;

    public Level16ExitTask(Level16 level, Dialog dialog, int mode) {
        this.mode = mode;
        this.level = level;
        this.dialog = dialog;
    }

    @Override
    public final void k() {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        Level16 level = this.level;
        switch (mode) {
            case 0:
                level.clickSound.start();
                level.resetLevel();
                level.completed = false;
                dialog.dismiss();
                // Clearing loadedAd first means restart taps take the no-ad path until a new ad is
                // stored.
                AdManager.loadedAd = null;
                AdManager.loadAd(level);
                return;
            default:
                level.clickSound.start();
                level.resetLevel();
                level.completed = false;
                dialog.dismiss();
                AdManager.loadedAd = null;
                AdManager.loadAd(level);
                return;
        }
    }
}
