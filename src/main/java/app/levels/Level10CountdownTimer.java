/*
 * Drives Level10's countdown in one-second steps: each tick stores the remaining milliseconds on
 * the level and refreshes its timer text, and expiry opens the level's restart dialog. Every mode
 * value takes the same path.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level10;

public final class Level10CountdownTimer extends CountDownTimer {

    public final Level10 level;
    public final int mode;

    public Level10CountdownTimer(Level10 level, long millis, int mode) {
        super(millis, 1000);
        this.level = level;
        this.mode = mode;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                level.timeLeftMillis = millisUntilFinished;
                // Integer division gives whole seconds, so 9999 ms left shows as 9 and the last
                // second shows as 0.
                level.updateTimerText(millisUntilFinished / 1000);
                break;
            default:
                level.timeLeftMillis = millisUntilFinished;
                level.updateTimerText(millisUntilFinished / 1000);
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0:
                // Reaching zero counts as a loss, so the player is offered a restart.
                Level10 .showRestartDialog(level);
                break;
            default:
                Level10 .showRestartDialog(level);
                break;
        }
    }
}
