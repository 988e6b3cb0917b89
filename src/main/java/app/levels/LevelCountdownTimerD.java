/*
 * Counts down a Level25 round in one-second steps. Each tick stores the remaining milliseconds in
 * level.timeLeft and refreshes the on-screen seconds. When the time is used up, the level's
 * restart dialog is shown. All variant values follow the same path.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level25;

public final class LevelCountdownTimerD extends CountDownTimer {
    public final int variant;
    public final Level25 level;

    public LevelCountdownTimerD(Level25 level, long millisInFuture, int variant) {
        // The 1000 ms interval makes onTick fire about once per second until millisInFuture has
        // passed.
        super(millisInFuture, 1000L);
        this.variant = variant;
        this.level = level;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int variant = this.variant;
        Level25 level = this.level;
        switch (variant) {
            case 0:
                level.timeLeft = millisUntilFinished;
                // Truncating division turns 3400 ms into 3 seconds on screen, and 600 ms into 0.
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
        Level25 level = this.level;
        switch (variant) {
            case 0:
                Level25.showRestartDialog(level);
                return;
            default:
                Level25.showRestartDialog(level);
                return;
        }
    }
}
