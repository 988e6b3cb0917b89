/*
 * Counts down a Level11 level, keeping the activity's remaining time and timer text current and
 * opening the restart dialog when time runs out; every mode behaves the same.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level11;

public final class LevelCountdownTimer9 extends CountDownTimer {
    public final int mode;
    public final Level11 level;

    public LevelCountdownTimer9(Level11 level, long totalTime, int mode) {
        // The tick interval is 1000 ms, so onTick fires about once a second until totalTime
        // elapses.
        super(totalTime, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level11 resultActivity = this.level;
        switch (mode) {
            case 0:
                // Integer division drops the fraction, so 45800 ms remaining is shown as 45.
                resultActivity.timeLeftMillis = millisUntilFinished;
                resultActivity.updateTimerText(millisUntilFinished / 1000L);
                return;
            default:
                resultActivity.timeLeftMillis = millisUntilFinished;
                resultActivity.updateTimerText(millisUntilFinished / 1000L);
                return;
        }
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        Level11 resultActivity = this.level;
        switch (mode) {
            case 0:
                Level11.showRestartDialog(resultActivity);
                return;
            default:
                Level11.showRestartDialog(resultActivity);
                return;
        }
    }
}
