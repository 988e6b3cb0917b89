/*
 * Counts a Level35 round down in one-second steps, writes the time left back into the level and
 * its timer text, and shows the restart dialog at zero. Mode changes nothing, because both
 * branches of each switch match.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level35;

// One-second countdown for Level35; shows the restart dialog when it runs out.
public final class Level35Timer extends CountDownTimer {
    public final int mode;
    public final Level35 level;

    public Level35Timer(Level35 level, long timeLeftMillis, int mode) {
        super(timeLeftMillis, 1000L);
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                Level35.showRestartDialog(level);
                break;

            default:
                Level35.showRestartDialog(level);
                break;
        }
    }

    @Override
    public final void onTick(long timeLeftMillis) {
        switch (mode) {
            case 0:
                // The field keeps the exact milliseconds while the text truncates, so 4500 ms left
                // shows 4.
                level.timeLeftMillis = timeLeftMillis;
                level.updateTimerText(timeLeftMillis / 1000L);
                break;

            default:
                level.timeLeftMillis = timeLeftMillis;
                level.updateTimerText(timeLeftMillis / 1000L);
                break;
        }
    }
}
