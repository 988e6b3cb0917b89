/*
 * Counts Level16's time down in one-second ticks. Each tick stores the remaining milliseconds in
 * level.totalTime and refreshes the level's timer text, and the end opens the restart dialog.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level16;

// One-second countdown for Level16; shows the restart dialog when it runs out.
public final class Level16Timer extends CountDownTimer {
    /**
     * Chooses a switch branch, but both branches of onTick and onFinish do the same.
     */
    public final int mode;
    public final Level16 level;

    public Level16Timer(Level16 level, long totalTime, int mode) {
        super(totalTime, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                Level16.showRestartDialog(level);
                break;

            default:
                Level16.showRestartDialog(level);
                break;
        }
    }

    @Override
    public final void onTick(long timeLeftMillis) {
        switch (mode) {
            case 0:
                level.totalTime = timeLeftMillis;
                // Integer division floors, so 4999 ms left shows as 4.
                level.updateTimerText(timeLeftMillis / 1000L);
                break;

            default:
                level.totalTime = timeLeftMillis;
                level.updateTimerText(timeLeftMillis / 1000L);
                break;
        }
    }
}
