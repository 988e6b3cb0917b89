/*
 * Counts a level's time limit down in one-second steps, copying the remaining time into the level
 * and its timer text, and opens the restart dialog when time runs out.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level2;

public final class Level2Timer extends CountDownTimer {
    public final Level2 level;
    public final int mode;
    public Level2Timer(Level2 level, long j, int type)
    {
        // Ticks every 1000 ms; j is the full duration in milliseconds.
        super(j, 1000L);
        this.mode = type;
        this.level = level;
    }

    @Override
    public void onTick(long millis) {
        if (mode != 0) {
            level.timeLimitMillis = millis;
            // Integer division drops the fraction, so 4500 ms left shows as 4.
            level.updateTimerText(millis / 1000);
            return;
        }
        level.timeLimitMillis = millis;
        level.updateTimerText(millis / 1000);
    }

    @Override
    public void onFinish() {
        if (mode != 0) {
            Level2.showRestartDialog(level);
            return;
        }
        Level2.showRestartDialog(level);
    }
}
