/*
 * Counts down a Level14 round in one-second ticks. Each tick writes the remaining milliseconds
 * back into the level and refreshes its timer text. When time runs out, it shows the level's
 * restart dialog. The mode value does not change the outcome, since both branches run the same
 * code.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level14;

public final class Level14Timer extends CountDownTimer {
    public final int mode;
    public final Level14 level;

    public Level14Timer(Level14 level, long millisInFuture, int mode) {
        // The second argument sets the tick interval to 1000 ms.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int mode = this.mode;
        Level14 level14 = this.level;
        switch (mode) {
            case 0:
                Level14.showRestartDialog(level14);
                return;
            default:
                Level14.showRestartDialog(level14);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level14 level14 = this.level;
        switch (mode) {
            case 0:
                level14.timeLimitMillis = millisUntilFinished;
                // Integer division truncates, so 4,999 ms left shows as 4 seconds.
                level14.updateTimerText(millisUntilFinished / 1000);
                return;
            default:
                level14.timeLimitMillis = millisUntilFinished;
                level14.updateTimerText(millisUntilFinished / 1000);
                return;
        }
    }
}
