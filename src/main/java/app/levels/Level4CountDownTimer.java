package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level4;

/**
 A custom implementation of {@link CountDownTimer} used in {@link Level4}.

 <p>On each one-second tick it updates {@code timeLimitMillis} and refreshes the visible timer
 label using {@code level.updateTimerText()}. On finish it calls
 {@code Level4.showRestartDialog(level)}. Every {@code state} value behaves the same way.

 @see CountDownTimer
 @see Level4
 */
public final class Level4CountDownTimer extends CountDownTimer
{
/**
 * The reference to the {@link Level4} instance associated with this countdown timer.
 * <p>
 * It is used within {@code onFinish()} and {@code onTick()} to update the level state
 * and show the restart dialog.
 * </p>
 */
public final Level4 level;

/**
 * The mode of operation for the countdown timer.
 * <p>
 * Every mode counts down, updates the UI and shows the restart dialog when finished.
 * </p>
 */
public final int mode;

/**
 * Constructs a new {@code Level4CountDownTimer} instance.
 *
 * @param level        The {@link Level4} instance this timer is associated with.
 * @param duration     The total duration of the timer in milliseconds.
 * @param state        The operational state of the timer.
 */
public Level4CountDownTimer(Level4 level, long duration, int state)
{
    // The duration is in milliseconds, with a tick every 1000 ms. The value passed as state is
    // stored as mode.
    super(duration, 1000);
    this.mode = state;
    this.level = level;
}

/**
 * Called when the countdown timer completes.
 * <p>
 * Calls {@code Level4.showRestartDialog(level)} to prompt the user.
 * </p>
 */
@Override
public final void onFinish()
{
    // Every mode value shows the restart dialog, so the switch does not change the outcome.
    switch(mode)
    {
        case 0:
        default:
            Level4.showRestartDialog(level);
        break;

        case 1:
            Level4.showRestartDialog(level);
        break;
    }
}

/**
 * Called on every countdown tick.
 * <p>
 * Updates {@code timeLimitMillis} and refreshes the timer label using {@code level.updateTimerText()}.
 * </p>
 *
 * @param millisUntilFinished Time remaining until the timer ends, in milliseconds.
 */
@Override
public final void onTick(final long millisUntilFinished)
{
    // timeLimitMillis tracks the time left and keeps its last tick value after finish. Seconds are
    // truncated, so 1500 ms shows as 1.
    switch(mode)
    {
        case 0:
        default:
            level.timeLimitMillis = millisUntilFinished;
            level.updateTimerText(millisUntilFinished / 1000);
        break;

        case 1:
            level.timeLimitMillis = millisUntilFinished;
            level.updateTimerText(millisUntilFinished / 1000);
        break;
    }
}
}
