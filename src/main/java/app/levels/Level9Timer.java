/*
 * Counts down a Level9 round in one-second steps, storing the remaining time in timeLeft and
 * showing the restart dialog when time runs out. In both callbacks the two switch branches do the
 * same thing, so mode does not change behavior.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level9;

public final class Level9Timer extends CountDownTimer {

    public final int mode;
    public final Level9 level;

    public Level9Timer(Level9 activity, long durationMillis, int type) {
        super(durationMillis, 1000);
        this.mode = type;
        this.level = activity;
    }

    @Override
    public void onTick(long l) {
        switch (mode) {
            case 0: {
                level.timeLeft = l;
                // Seconds are the truncated quotient, so 4999 ms left shows as 4.
                level.updateTimer(l / 1000);
                break;
            }
            default: {
                level.timeLeft = l;
                level.updateTimer(l / 1000);
                break;
            }
        }
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0: {
                Level9.showRestartDialog(level);
                break;
            }
            default: {
                Level9.showRestartDialog(level);
                break;
            }
        }
    }
}
