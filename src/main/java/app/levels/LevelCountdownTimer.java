/*
 * Counts down a Level36 level one second at a time. Each tick stores the remaining milliseconds
 * and shows them in whole seconds, and reaching zero opens the restart dialog. Both mode branches
 * do the same thing.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level36;

public final class LevelCountdownTimer extends CountDownTimer {

    public final Level36 level;

    public final int mode;

    public LevelCountdownTimer(Level36 level, long duration, int mode) {
        // The tick interval of 1000 ms makes onTick fire about once per second until duration runs
        // out.
        super(duration, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final void onFinish() {
        Level36 level = this.level;
        switch (mode) {
            case 0: {
                Level36.showRestartDialog(level);
                break;
            }
            default: {
                Level36.showRestartDialog(level);
                break;
            }
        }
    }

    @Override
    public final void onTick(long duration) {
        Level36 level = this.level;
        switch (mode) {
            case 0: {
                // Example: 64400 ms left is stored as is and shown as 64, since integer division
                // drops the remainder.
                level.timeLeftMillis = duration;
                level.updateTimerText(duration / 1000);
                break;
            }
            default: {
                level.timeLeftMillis = duration;
                level.updateTimerText(duration / 1000);
                break;
            }
        }
    }
}
