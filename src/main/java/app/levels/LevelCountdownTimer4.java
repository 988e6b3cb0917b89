/*
 * Countdown for Level40 that ticks every second, copies the remaining time into the level and its
 * label, and opens the restart dialog when time runs out. Every mode value takes the same branch.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level40;

public final class LevelCountdownTimer4 extends CountDownTimer {
    public final int mode;
    public final Level40 level;

    public LevelCountdownTimer4(Level40 level, long durationMillis, int mode) {
        super(durationMillis, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public void onFinish() {
        Level40 level = this.level;
        switch (this.mode) {
            case 0:
            default:
                Level40.showRestartDialog(level);
        }
    }

    @Override
    public void onTick(long i) {
        Level40 level = this.level;
        switch (this.mode) {
            case 0:
            default:
                level.timeLimitMillis = i;
                // Whole seconds by integer division: 14_750 ms left is shown as 14.
                level.updateTimerText(i / 1_000L);
        }
    }
}
