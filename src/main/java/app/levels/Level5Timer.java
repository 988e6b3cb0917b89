/*
 * Countdown that ticks once per second, keeps Level5's remaining time up to date and opens the
 * restart dialog when the time runs out. Mode 0 and every other mode behave the same.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level5;

// One-second countdown for Level5; shows the restart dialog when it runs out.
public final class Level5Timer extends CountDownTimer {
    public final int mode;
    public final Level5 level;

    public Level5Timer(Level5 level, long timeLeft, int mode) {
        super(timeLeft, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                Level5.showRestartDialog(level);
                break;

            default:
                Level5.showRestartDialog(level);
                break;
        }
    }

    @Override
    public final void onTick(long timeLeft) {
        switch (mode) {
            case 0:
                // The level holds the latest remaining milliseconds. The seconds shown are
                // truncated, so 59,400 ms displays as 59.
                level.timeLeft = timeLeft;
                level.updateTimerText(timeLeft / 1000L);
                break;

            default:
                level.timeLeft = timeLeft;
                level.updateTimerText(timeLeft / 1000L);
                break;
        }
    }
}
