/*
 * Counts a Level22 level down in one-second steps and mirrors the time left into the level and its
 * timer text. When time runs out it opens the level's restart dialog.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level22;

public final class LevelCountdownTimer22 extends CountDownTimer {
    public final int variant;
    public final Level22 level;

    public LevelCountdownTimer22(Level22 level, long millisInFuture, int variant) {
        // A 1000 ms interval gives roughly one onTick per second.
        super(millisInFuture, 1000L);
        this.variant = variant;
        this.level = level;
    }

    @Override
    public final void onFinish() {
        Level22.showRestartDialog(this.level);
    }

    @Override
    public final void onTick(long remaining) {
        Level22 level = this.level;
        // Stores the exact remaining milliseconds, while the text gets whole seconds with the
        // remainder dropped: 4999 ms shows 4.
        level.timeLimitMillis = remaining;
        level.updateTimerText(remaining / 1000L);
    }
}
