/*
 * Counts down a Level3 round in one-second ticks. Each tick writes the remaining milliseconds back
 * into the level and updates its timer text. On expiry, it shows the level's restart dialog. The
 * mode value does not change the outcome, as both branches run the same code.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level3;

public final class Level3Timer extends CountDownTimer {
    public final int mode;
    public final Level3 level;

    public Level3Timer(Level3 level, long millisInFuture, int mode) {
        // The second argument sets the tick interval to 1000 ms.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int mode = this.mode;
        Level3 level3 = this.level;
        switch (mode) {
            case 0:
                Level3.showRestartDialog(level3);
                return;
            default:
                Level3.showRestartDialog(level3);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level3 level3 = this.level;
        switch (mode) {
            case 0:
                level3.timeLeftMillis = millisUntilFinished;
                // Integer division truncates, so 2,500 ms left shows as 2 seconds.
                level3.updateTimerText(millisUntilFinished / 1000);
                return;
            default:
                level3.timeLeftMillis = millisUntilFinished;
                level3.updateTimerText(millisUntilFinished / 1000);
                return;
        }
    }
}
