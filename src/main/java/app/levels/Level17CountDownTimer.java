package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level17;

/**
 * A custom implementation of {@link android.os.CountDownTimer} used in {@link Level17}.
 * <p>
 * This class manages a countdown timer with a one-second tick. It updates the UI elements
 * related to the timer and, when the timer completes, calls
 * {@code Level17.showRestartDialog(level)}. Both modes behave the same way.
 *
 * @see Level17
 * @see CountDownTimer
 */
public final class Level17CountDownTimer extends CountDownTimer
{
/**
 * An integer value used to represent the mode of the countdown timer.
 * <p>
 * Modes {@code 0} and {@code 1} (and any other value) update the remaining time and UI on each
 * tick and call {@code Level17.showRestartDialog(level)} when the timer finishes.
 * </p>
 */
public final int mode;

/**
 * The {@link Level17} activity where this timer is used. It serves as the reference for the
 * UI and methods to update the timer display and level state.
 */
public final Level17 level;

/**
 * Constructs a new {@code Level17CountDownTimer} instance with the given parameters.
 *
 * @param level         The level17 instance that is associated with this timer. It is used 
 *                      to update the timer label.
 * @param millisInFuture The total duration, in milliseconds, for which the countdown runs.
 *                      This value defines the time limit of the countdown timer.
 * @param mode          Specifies the mode of operation for the countdown timer.
 */
public Level17CountDownTimer(Level17 level, long millisInFuture, int mode)
{
    // Ticks arrive every 1000 ms, so the label changes once per second over the whole
    // millisInFuture span.
    super(millisInFuture, 1000L);
    this.mode = mode;
    this.level = level;
}

/**
 * Called automatically when the countdown reaches zero.
 * <p>
 * Calls {@code Level17.showRestartDialog(level)} to allow the player to retry.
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
            Level17.showRestartDialog(level);
        break;

        case 1:
            Level17.showRestartDialog(level);
        break;
    }
}

/**
 * Called at each countdown interval as the remaining time decreases.
 * <p>
 * Updates the {@code totalTime} field and refreshes the UI with the
 * time remaining in seconds via {@code level.updateTimerText()}.
 * </p>
 *
 * @param millisUntilFinished The number of milliseconds remaining before the timer finishes.
 */
@Override
public final void onTick(final long millisUntilFinished)
{
    // totalTime is last written on the final tick and is not zeroed when the timer finishes.
    // Seconds use integer division, so 4999 ms shows as 4.
    switch(mode)
    {
        case 0:
        default:
            level.totalTime = millisUntilFinished;
            level.updateTimerText(millisUntilFinished / 1000L);
        break;

        case 1:
            level.totalTime = millisUntilFinished;
            level.updateTimerText(millisUntilFinished / 1000L);
        break;
    }
}
}
