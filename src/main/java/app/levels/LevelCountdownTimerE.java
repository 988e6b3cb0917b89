/*
 * Counts down a Level21 round in one-second steps. Each tick overwrites level.timeLimitMillis with
 * the remaining milliseconds and refreshes the seconds text. When the count ends, the level's
 * restart dialog is shown. Both variant values take the same path.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level21;

public final class LevelCountdownTimerE extends CountDownTimer {
    public final int variant;
    public final Level21 level;

    public LevelCountdownTimerE(Level21 level, long millisInFuture, int variant) {
        // The 1000 ms interval makes onTick fire about once per second until millisInFuture has
        // passed.
        super(millisInFuture, 1000L);
        this.variant = variant;
        this.level = level;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int variant = this.variant;
        Level21 level = this.level;
        switch (variant) {
            case 0:
                level.timeLimitMillis = millisUntilFinished;
                // The field takes the time still left, not the starting limit; 5999 ms is shown as
                // 5 after truncating division.
                level.updateTimerText(millisUntilFinished / 1000L);
                break;
            default:
                level.timeLimitMillis = millisUntilFinished;
                level.updateTimerText(millisUntilFinished / 1000L);
        }
    }

    @Override
    public final void onFinish() {
        int variant = this.variant;
        Level21 level = this.level;
        switch (variant) {
            case 0:
                Level21.showRestartDialog(level);
                return;
            default:
                Level21.showRestartDialog(level);
        }
    }
}
