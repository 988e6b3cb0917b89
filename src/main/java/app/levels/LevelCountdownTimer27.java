/*
 * Runs Level27's countdown at one tick per second, copying the remaining milliseconds into the
 * level and showing whole seconds. The restart dialog opens when it reaches zero.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level27;

public final class LevelCountdownTimer27 extends CountDownTimer {
    // Both values lead to the same behaviour.
    public final int fromReward;
    public final Level27 level;

    public LevelCountdownTimer27(Level27 level, long millis, int fromReward) {
        super(millis, 1000L);
        this.fromReward = fromReward;
        this.level = level;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.level.timeLeftMillis = millisUntilFinished;
        // Truncating division means 12500 ms shows as 12.
        long seconds = millisUntilFinished / 1000L;
        this.level.updateTimerText(seconds);
    }

    @Override
    public final void onFinish() {
        Level27.showRestartDialog(this.level);
    }
}
