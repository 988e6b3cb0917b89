/*
 * Counts Level23's round down one second per tick, saving the remaining milliseconds on the level
 * and displaying whole seconds. It opens the restart dialog when time runs out.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level23;

public final class LevelCountdownTimer23 extends CountDownTimer {
    // Both values lead to the same behaviour.
    public final int fromReward;
    public final Level23 level;

    public LevelCountdownTimer23(Level23 level, long totalMs, int fromReward) {
        super(totalMs, 1000L);
        this.fromReward = fromReward;
        this.level = level;
    }

    @Override
    public final void onTick(long remainingMs) {
        Level23 self = this.level;
        self.timeLeft = remainingMs;
        // Integer division truncates, so 4999 ms displays as 4.
        long seconds = remainingMs / 1000L;
        self.updateTimerText(seconds);
    }

    @Override
    public final void onFinish() {
        Level23.showRestartDialog(this.level);
    }
}
