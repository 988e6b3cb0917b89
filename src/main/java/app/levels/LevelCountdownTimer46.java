package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level46;

// Countdown timer for Level46: stores the remaining time and updates the timer text every
// second, and calls Level46.showRestartDialog when it runs out.
public final class LevelCountdownTimer46 extends CountDownTimer {
    // Both values lead to the same behaviour.
    public final int fromReward;
    public final Level46 level;

    public LevelCountdownTimer46(Level46 level, long totalMs, int fromReward) {
        // It ticks every 1000 ms, so a 30000 ms timer gives about 30 text updates.
        super(totalMs, 1000L);
        this.fromReward = fromReward;
        this.level = level;
    }

    @Override
    public final void onTick(long remainingMs) {
        Level46 self = this.level;
        self.timeLeft = remainingMs;
        // Integer division truncates, so 2999 ms left shows 2 while timeLeft keeps 2999.
        long seconds = remainingMs / 1000L;
        self.updateTimerText(seconds);
    }

    @Override
    public final void onFinish() {
        Level46.showRestartDialog(this.level);
    }
}
