/*
 * Counts down a Level7 round in one-second ticks. Each tick writes the remaining milliseconds back
 * into the level and updates its timer text. On expiry, it shows the level's restart dialog. The
 * mode value does not change the outcome, as both branches run the same code.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level7;

public final class Level7Timer extends CountDownTimer {
    public final int mode;
    public final Level7 level;

    public Level7Timer(Level7 level, long millisInFuture, int mode) {
        // The second argument sets the tick interval to 1000 ms.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int mode = this.mode;
        Level7 level7 = this.level;
        switch (mode) {
            case 0:
                Level7.showRestartDialog(level7);
                return;
            default:
                Level7.showRestartDialog(level7);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level7 level7 = this.level;
        switch (mode) {
            case 0:
                level7.timeLeftMillis = millisUntilFinished;
                // Integer division truncates, so 1,200 ms left shows as 1 second.
                level7.updateTimerText(millisUntilFinished / 1000);
                return;
            default:
                level7.timeLeftMillis = millisUntilFinished;
                level7.updateTimerText(millisUntilFinished / 1000);
                return;
        }
    }
}
