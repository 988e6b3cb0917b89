/*
 * Counts down a Level20 time limit, ticking once per second. Each tick stores the remaining
 * milliseconds in timeLimitMillis and shows whole seconds, and when time runs out the restart
 * dialog opens. Both modes run the same steps.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level20;

public final class Level20CountdownTimer extends CountDownTimer {

    public final int mode;
    public final Level20 level;

    public Level20CountdownTimer(Level20 level, long millisInFuture, int mode) {
        // 1000 ms between ticks, so updateTimerText is called about once per second.
        super(millisInFuture, 1000);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level20 level = this.level;
        switch (mode) {
            case 0:
                level.timeLimitMillis = millisUntilFinished;
                // Integer division truncates, so 4999 ms left shows as 4.
                level.updateTimerText(millisUntilFinished / 1000L);
                return;
            default:
                level.timeLimitMillis = millisUntilFinished;
                level.updateTimerText(millisUntilFinished / 1000L);
                return;
        }
    }

    @Override
    public final void onFinish() {
        int mode = this.mode;
        Level20 level = this.level;
        switch (mode) {
            case 0:
                // Timing out ends the round the same way a wrong move does, through
                // showRestartDialog.
                Level20.showRestartDialog(level);
                return;
            default:
                Level20.showRestartDialog(level);
                return;
        }
    }

}
