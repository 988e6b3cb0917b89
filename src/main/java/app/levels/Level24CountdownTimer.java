/*
 * Counts down a Level24 time limit with one-second ticks. Each tick stores the remaining
 * milliseconds in timeLeft and shows whole seconds, and when time runs out the restart dialog
 * opens. Every mode behaves the same.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level24;

public final class Level24CountdownTimer extends CountDownTimer {

    public final int mode;
    public final Level24 level;

    public Level24CountdownTimer(Level24 level, long millisInFuture, int mode) {
        // Ticks come every 1000 ms, measured from the millisInFuture passed in.
        super(millisInFuture, 1000);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level24 level = this.level;
        switch (mode) {
            case 0:
                level.timeLeft = millisUntilFinished;
                // Seconds are truncated, so 2500 ms remaining displays as 2.
                level.updateTimerText(millisUntilFinished / 1000L);
                return;
            default:
                level.timeLeft = millisUntilFinished;
                level.updateTimerText(millisUntilFinished / 1000L);
                return;
        }
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        Level24 level = this.level;
        switch (mode) {
            case 0:
                // The finish path only opens the dialog and changes no level field here.
                Level24.showRestartDialog(level);
                return;
            default:
                Level24.showRestartDialog(level);
                return;
        }
    }
}
