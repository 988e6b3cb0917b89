/*
 * Counts down a Level50 round in one-second steps, copying the remaining time into the level and
 * showing its restart dialog when time runs out. In both callbacks the two switch branches do the
 * same thing, so mode does not change behavior.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level50;

public final class Level50Timer extends CountDownTimer {

    public final int mode;
    public final Level50 level;

    public Level50Timer(Level50 activity, long durationMillis, int type) {
        super(durationMillis, 1000);
        this.mode = type;
        this.level = activity;
    }

    @Override
    public void onTick(long l) {
        switch (mode) {
            case 0: {
                level.timeLeftMillis = l;
                // Seconds are the truncated quotient, so 4999 ms left shows as 4.
                level.updateTimerText(l / 1000);
                break;
            }
            default: {
                level.timeLeftMillis = l;
                level.updateTimerText(l / 1000);
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0: {
                Level50.showRestartDialog(level);
                break;
            }
            default: {
                Level50.showRestartDialog(level);
                break;
            }
        }
    }
}
