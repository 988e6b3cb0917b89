/*
 * Counts down a Level49 round in one-second ticks. Each tick stores the remaining milliseconds in
 * timeLeft and refreshes the timer text. When the countdown ends, it shows the level's restart
 * dialog. The mode value does not change the outcome, since both branches run the same code.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level49;

public final class Level49Timer extends CountDownTimer {
    public final int mode;
    public final Level49 level;

    public Level49Timer(Level49 level, long millisInFuture, int mode) {
        // The second argument sets the tick interval to 1000 ms.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int mode = this.mode;
        Level49 level49 = this.level;
        switch (mode) {
            case 0:
                Level49.showRestartDialog(level49);
                return;
            default:
                Level49.showRestartDialog(level49);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level49 level49 = this.level;
        switch (mode) {
            case 0:
                level49.timeLeft = millisUntilFinished;
                // Integer division truncates, so 9,800 ms left shows as 9 seconds.
                level49.updateTimerText(millisUntilFinished / 1000);
                return;
            default:
                level49.timeLeft = millisUntilFinished;
                level49.updateTimerText(millisUntilFinished / 1000);
                return;
        }
    }
}
