/*
 * Counts down a Level1 round in one-second steps. Each tick writes the remaining milliseconds into
 * level.timeLeftMillis and updates the seconds text. Once time runs out, the level's restart
 * dialog is shown. Variant 0 and every other variant do the same thing.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level1;

public final class LevelCountdownTimerC2 extends CountDownTimer {
    public final int variant;
    public final Level1 level;

    public LevelCountdownTimerC2(Level1 level, long millisInFuture, int variant) {
        // The 1000 ms interval makes onTick fire about once per second until millisInFuture has
        // passed.
        super(millisInFuture, 1000L);
        this.variant = variant;
        this.level = level;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int variant = this.variant;
        Level1 level = this.level;
        switch (variant) {
            case 0:
                level.timeLeftMillis = millisUntilFinished;
                // Division by 1000 truncates, so 7999 ms remaining is displayed as 7 seconds.
                level.updateTimerText(millisUntilFinished / 1000L);
                break;
            default:
                level.timeLeftMillis = millisUntilFinished;
                level.updateTimerText(millisUntilFinished / 1000L);
        }
    }

    @Override
    public final void onFinish() {
        int variant = this.variant;
        Level1 level = this.level;
        switch (variant) {
            case 0:
                Level1.showRestartDialog(level);
                return;
            default:
                Level1.showRestartDialog(level);
                return;
        }
    }
}
