package app.levels;

import android.app.Dialog;

/**
 * A simple {@link Runnable} that dismisses a {@link Dialog} when run.
 *
 * @see Dialog
 */
public final class DialogDismisser implements Runnable
{
/**
 * An integer value passed at construction; it does not change the behavior of {@code run()}.
 */
public final int mode;

/**
 * The {@link Dialog} instance that will be dismissed when the {@code run()} method is executed.
 */
public final Dialog dialog;

/**
 * Constructs a new {@code DialogDismisser} with the specified {@link Dialog}.
 *
 * @param dialog The {@link Dialog} instance to be dismissed.
 * @param state The mode value stored in {@code mode}.
 */
public DialogDismisser(final Dialog dialog, final int state)
{
    this.mode = state;
    this.dialog = dialog;
}

/**
 * Executes the dismissal of the {@link Dialog} instance.
 */
@Override
public final void run()
{
    // Every mode value reaches the dismiss call, because case 0 and default share it.
    switch(mode)
    {
        case 0:
        default:
            dialog.dismiss();
    }
}
}
