/*
 * Counts down a Level48 round in one-second steps. Each tick stores the remaining milliseconds in
 * level.timeLeft and refreshes the seconds shown on screen. When the count reaches its end, the
 * level's restart dialog appears. Both variant values behave alike.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level48;

public final class LevelCountdownTimerB2 extends CountDownTimer {
    public final int variant;
    public final Level48 level;

    public LevelCountdownTimerB2(Level48 level, long millisInFuture, int variant) {
        // The 1000 ms interval makes onTick fire about once per second until millisInFuture has
        // passed.
        super(millisInFuture, 1000L);
        this.variant = variant;
        this.level = level;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int variant = this.variant;
        Level48 level = this.level;
        switch (variant) {
            case 0:
                level.timeLeft = millisUntilFinished;
                // Whole seconds come from truncating division: 2500 ms remaining becomes 2, and
                // anything under 1000 ms becomes 0.
                level.updateTimerText(millisUntilFinished / 1000L);
                break;
            default:
                level.timeLeft = millisUntilFinished;
                level.updateTimerText(millisUntilFinished / 1000L);
        }
    }

    @Override
    public final void onFinish() {
        int variant = this.variant;
        Level48 level = this.level;
        switch (variant) {
            case 0:
                Level48.showRestartDialog(level);
                return;
            default:
                Level48.showRestartDialog(level);
                return;
        }
    }
}
