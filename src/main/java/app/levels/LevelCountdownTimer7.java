/*
 * Countdown for a Level19 game that ticks once a second. On each tick it passes the remaining time
 * to the level. At zero it opens the level's restart dialog, and both action values behave the
 * same.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level19;

public final class LevelCountdownTimer7 extends CountDownTimer {
    public final int action;

    public final Level19 level;

    @Override
    public final void onFinish() {
        switch (this.action) {
            case 0:
                Level19.showRestartDialog(this.level);
                return;
            default:
                Level19.showRestartDialog(this.level);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.action) {
            case 0:
                // The remaining milliseconds are stored on the level. Integer division then gives
                // whole seconds for the text, so 4999 ms shows as 4 and the last second shows as
                // 0.
                this.level.timeLimitMillis = millisUntilFinished;
                this.level.updateTimerText(millisUntilFinished / 1000);
                return;
            default:
                this.level.timeLimitMillis = millisUntilFinished;
                this.level.updateTimerText(millisUntilFinished / 1000);
                return;
        }
    }

    public LevelCountdownTimer7(Level19 level, long millisInFuture, int action) {
        // 1000 ms is the tick interval, so onTick runs about once a second until millisInFuture
        // runs out.
        super(millisInFuture, 1000);
        this.action = action;
        this.level = level;
    }
}
