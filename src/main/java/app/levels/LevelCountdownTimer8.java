/*
 * Countdown for Level41 that ticks once per second. Each tick stores the remaining milliseconds in
 * the level and shows whole seconds, and finishing shows the restart dialog.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level41;

public final class LevelCountdownTimer8 extends CountDownTimer {
    public final Level41 level;
    public final int mode;

    public LevelCountdownTimer8(Level41 level, long millisInFuture, int mode) {
        // 1000 ms between onTick calls, for the whole millisInFuture span.
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public void onFinish() {
        int mode = this.mode;
        Level41 level = this.level;
        // Both modes do the same thing here and in onTick.
        switch (mode) {
            case 0:
                Level41.showRestartDialog(level);
                break;
            default:
                Level41.showRestartDialog(level);
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int mode = this.mode;
        Level41 level = this.level;
        switch (mode) {
            case 0:
                level.timeLimitMillis = millisUntilFinished;
                // Integer division truncates: 4500 ms left shows 4.
                level.updateTimerText(millisUntilFinished / 1000L);
                break;
            default:
                level.timeLimitMillis = millisUntilFinished;
                level.updateTimerText(millisUntilFinished / 1000L);
                break;
        }
    }
}
