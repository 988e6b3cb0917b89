/*
 * Runs Level12's countdown as a CountDownTimer with a one-second interval. Each tick copies the
 * remaining milliseconds into timeLimitMillis and shows whole seconds through updateTimerText, and
 * expiry opens the level's restart dialog. mode is stored and switched on, but case 0 and default
 * do the same.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level12;

public final class LevelCountdownTimerA extends CountDownTimer {
    public final int mode;
    public final Level12 screen;

    public LevelCountdownTimerA(Level12 level12, long millisInFuture, int mode) {
        // The 1000 ms interval gives about one tick per second of millisInFuture.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.screen = level12;
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        Level12 level12 = this.screen;
        switch (mode) {
            case 0:
                Level12.showRestartDialog(level12);
                return;
            default:
                Level12.showRestartDialog(level12);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level12 level12 = this.screen;
        switch (mode) {
            case 0:
                level12.timeLimitMillis = millisUntilFinished;
                // Integer division truncates, so 4999 ms left displays as 4.
                level12.updateTimerText(millisUntilFinished / 1000L);
                return;
            default:
                level12.timeLimitMillis = millisUntilFinished;
                level12.updateTimerText(millisUntilFinished / 1000L);
                return;
        }
    }
}
