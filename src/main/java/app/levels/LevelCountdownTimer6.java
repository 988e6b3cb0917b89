/*
 * Drives Level45's countdown in one-second steps: each tick stores the remaining milliseconds in
 * timeLeft and refreshes the timer text, and expiry opens the level's restart dialog. Every mode
 * value takes the same path.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level45;

public final class LevelCountdownTimer6 extends CountDownTimer {

    public final Level45 level;
    public final int mode;

    public LevelCountdownTimer6(Level45 level, long durationMs, int mode) {
        super(durationMs, 1000);
        this.level = level;
        this.mode = mode;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                level.timeLeft = millisUntilFinished;
                // Integer division gives whole seconds, so 337500 ms shows as 337 and 999 ms as 0.
                level.updateTimerText(millisUntilFinished / 1000);
                break;
            default:
                level.timeLeft = millisUntilFinished;
                level.updateTimerText(millisUntilFinished / 1000);
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                // Running out of time counts as a loss, so the player is offered a restart.
                Level45 .showRestartDialog(level);
                break;
            default:
                Level45 .showRestartDialog(level);
                break;
        }
    }
}
