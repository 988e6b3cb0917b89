package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level32;

/**
 * A custom implementation of {@link CountDownTimer} used in {@link Level32}.
 *
 * <p>On each one-second tick it updates the remaining time and the timer label; when the
 * timer finishes it calls {@code Level32.showRestartDialog(level)}. All modes behave the same way.</p>
 *
 * @see CountDownTimer
 * @see Level32
 */
public final class Level32CountDownTimer extends CountDownTimer
{
/**
 * An integer value used to represent the mode of the countdown timer.
 * <p>
 * Every mode updates the remaining time and UI on each tick and calls
 * {@code Level32.showRestartDialog(level)} when the timer finishes.
 * </p>
 */
public final int mode;

/**
 * The {@link Level32} activity where this timer is used. It serves as the reference for the
 * UI and methods to update the timer display and level state.
 */
public final Level32 level;

/**
 * Constructs a new {@code Level32CountDownTimer} instance with the given parameters.
 *
 * @param level         The level32 instance that is associated with this timer. It is used
 *                      to update the timer label.
 * @param millisInFuture The total duration, in milliseconds, for which the countdown runs.
 *                      This value defines the time limit of the countdown timer.
 * @param mode          Specifies the mode of operation for the countdown timer.
 */
public Level32CountDownTimer(Level32 level, long millisInFuture, int mode)
{
    // Ticks arrive every 1000 ms, so the label changes once per second over the whole
    // millisInFuture span.
    super(millisInFuture, 1000);
    this.mode = mode;
    this.level = level;
}

/**
 * Called automatically when the countdown reaches zero.
 * <p>
 * Calls {@code Level32.showRestartDialog(level)} to allow the player to retry.
 * </p>
 */
@Override
public final void onFinish()
{
    // Mode 0, mode 1 and any other value all show the restart dialog, so the switch does not
    // change the outcome.
    switch(mode)
    {
        case 0:
        default:
            Level32.showRestartDialog(level);
        break;

        case 1:
            Level32.showRestartDialog(level);
        break;
    }
}

/**
 * Called at each countdown interval as the remaining time decreases.
 * <p>
 * Updates the {@code timeLeftMillis} field and refreshes the UI with the
 * time remaining in seconds via {@code level.updateTimerText()}.
 * </p>
 *
 * @param millisUntilFinished The number of milliseconds remaining before the timer finishes.
 */
@Override
public final void onTick(final long millisUntilFinished)
{
    // timeLeftMillis is last written on the final tick and is not zeroed on finish. Seconds use
    // integer division, so 2999 ms shows as 2.
    switch(mode)
    {
        case 0:
        default:
            level.timeLeftMillis = millisUntilFinished;
            level.updateTimerText(millisUntilFinished / 1000);
        break;

        case 1:
            level.timeLeftMillis = millisUntilFinished;
            level.updateTimerText(millisUntilFinished / 1000);
        break;
    }
}
}
