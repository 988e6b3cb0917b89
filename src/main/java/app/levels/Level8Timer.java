/*
 * Countdown that ticks once per second, keeps Level8's remaining time up to date and opens the
 * restart dialog when the time runs out. Mode 0 and every other mode behave the same.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level8;

// One-second countdown for Level8; shows the restart dialog when it runs out.
public final class Level8Timer extends CountDownTimer {
    public final int mode;
    public final Level8 level;

    public Level8Timer(Level8 level, long timeLeftMillis, int mode) {
        super(timeLeftMillis, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                Level8.showRestartDialog(level);
                break;

            default:
                Level8.showRestartDialog(level);
                break;
        }
    }

    @Override
    public final void onTick(long timeLeftMillis) {
        switch (mode) {
            case 0:
                // The level holds the latest remaining milliseconds in its own field. The seconds
                // shown are truncated, so 59,400 ms displays as 59.
                level.timeLeft = timeLeftMillis;
                level.updateTimer(timeLeftMillis / 1000L);
                break;

            default:
                level.timeLeft = timeLeftMillis;
                level.updateTimer(timeLeftMillis / 1000L);
                break;
        }
    }
}
