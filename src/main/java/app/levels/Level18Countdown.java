/*
 * Counts a Level18 round down in one-second steps, copies the time left into the level on each
 * tick and opens the level's restart dialog when time runs out.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level18;

public final class Level18Countdown extends CountDownTimer
{
    public final int kind;
    public final Level18 level;

    public Level18Countdown(final Level18 level, final long millis, final int kind) {
        // The 1000 ms interval makes onTick fire about once a second.
        super(millis, 1000L);
        this.kind = kind;
        this.level = level;
    }

    @Override
    public final void onFinish() {
        // Every kind value ends in the restart dialog.
        switch (this.kind) {
            case 0:
                Level18.showRestartDialog(this.level);
                break;
            default:
                Level18.showRestartDialog(this.level);
                break;
        }
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                this.level.timeLimitMillis = millisUntilFinished;
                // Integer division truncates, so 4999 ms left shows as 4 seconds and the last
                // partial second shows as 0.
                this.level.updateTimerText(millisUntilFinished / 1000L);
                break;
            default:
                this.level.timeLimitMillis = millisUntilFinished;
                this.level.updateTimerText(millisUntilFinished / 1000L);
                break;
        }
    }
}
