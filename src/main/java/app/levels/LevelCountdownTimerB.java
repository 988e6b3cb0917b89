/*
 * Runs Level28's countdown as a CountDownTimer with a one-second interval. Each tick stores the
 * remaining milliseconds in timeLeftMillis and shows whole seconds through updateTimerText, and
 * expiry opens the level's restart dialog. mode is kept and switched on, but both arms behave
 * alike.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level28;

public final class LevelCountdownTimerB extends CountDownTimer {
    public final int mode;
    public final Level28 screen;

    public LevelCountdownTimerB(Level28 level28, long millisInFuture, int mode) {
        // The 1000 ms interval gives about one tick per second of millisInFuture.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.screen = level28;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        Level28 level28 = this.screen;
        switch (mode) {
            case 0:
                Level28.showRestartDialog(level28);
                return;
            default:
                Level28.showRestartDialog(level28);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level28 level28 = this.screen;
        switch (mode) {
            case 0:
                level28.timeLeftMillis = millisUntilFinished;
                // Integer division drops the fraction, so 2500 ms left shows as 2.
                level28.updateTimerText(millisUntilFinished / 1000L);
                return;
            default:
                level28.timeLeftMillis = millisUntilFinished;
                level28.updateTimerText(millisUntilFinished / 1000L);
                return;
        }
    }
}
