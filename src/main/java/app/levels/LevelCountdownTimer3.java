/*
 * Counts down a Level44 time limit, writing the remaining milliseconds back into the level each
 * second and opening its restart dialog when time runs out; every mode value takes the same steps.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level44;

public final class LevelCountdownTimer3 extends CountDownTimer {

    public final int mode;
    public final Level44 level;

    public LevelCountdownTimer3(Level44 level44, long millis, int mode) {
        super(millis, 1000L);
        this.mode = mode;
        this.level = level44;
    }


    @Override
    public final void onTick(long millis) {
        switch (mode) {
            case 0:
                level.timeLimitMillis = millis;
                // Integer division truncates, so 4500 ms left shows as 4.
                level.updateTimerText(millis / 1000);
                break;

            default:
                level.timeLimitMillis = millis;
                level.updateTimerText(millis / 1000);
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                // Runs once, when the countdown reaches zero without being cancelled.
                Level44.showRestartDialog(level);
                break;

            default:
                Level44.showRestartDialog(level);
                break;

        }
    }
}
