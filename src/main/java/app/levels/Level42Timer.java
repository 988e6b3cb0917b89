/*
 * Drives a level's countdown with a CountDownTimer that ticks once per second. Each tick stores
 * the remaining time in the level and updates its timer text, and reaching zero opens the restart
 * dialog.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level42;

public final class Level42Timer extends CountDownTimer {
    public final Level42 level;
    public final int mode;

    public Level42Timer(Level42 level, long millisInFuture, int mode) {
        // 1000L is the tick interval, so each onTick comes about one second after the last.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public void onFinish() {
        if (mode != 0) {
            Level42.showRestartDialog(level);
            return;
        }
        Level42.showRestartDialog(level);
    }

    @Override
    public void onTick(long j) {
        if (mode != 0) {
            level.timeLimitMillis = j;
            level.updateTimerText(j / 1000);
            return;
        }
        level.timeLimitMillis = j;
        // Seconds are whole: 9999 ms remaining displays 9.
        level.updateTimerText(j / 1000);
    }
}
