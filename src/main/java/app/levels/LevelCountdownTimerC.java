/*
 * Runs Level47's countdown as a CountDownTimer with a one-second interval. Each tick writes the
 * remaining milliseconds to timeLeft and shows whole seconds through updateTimerText, and expiry
 * opens the level's restart dialog. mode is kept and switched on, but case 0 and default act the
 * same.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level47;

public final class LevelCountdownTimerC extends CountDownTimer {
    public final int mode;
    public final Level47 screen;

    public LevelCountdownTimerC(Level47 level47, long millisInFuture, int mode) {
        // The 1000 ms interval gives about one tick per second of millisInFuture.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.screen = level47;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        Level47 level47 = this.screen;
        switch (mode) {
            case 0:
                Level47.showRestartDialog(level47);
                return;
            default:
                Level47.showRestartDialog(level47);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level47 level47 = this.screen;
        switch (mode) {
            case 0:
                level47.timeLeft = millisUntilFinished;
                // Integer division truncates, so 999 ms left displays as 0.
                level47.updateTimerText(millisUntilFinished / 1000L);
                return;
            default:
                level47.timeLeft = millisUntilFinished;
                level47.updateTimerText(millisUntilFinished / 1000L);
                return;
        }
    }
}
