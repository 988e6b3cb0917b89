package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level24;
import r6.AdAction;
import ads.AdManager;

/**
 * An implementation of {@link AdAction} that defines custom behavior to be executed
 * when an advertisement is dismissed in Level 24.
 *
 * <p>For every {@code state} value it plays the click sound, restarts the level, resets the
 * finished flag, dismisses the given {@code dialog}, clears the current ad and loads a new one.
 *
 * <p>This class is instantiated when setting up an interstitial ad:
 * <pre>{@code
 * ad.setCallback(new LevelAdDismissAction(this, dialog, state));
 * }</pre>
 *
 * @see AdAction
 * @see AdManager#loadAd
 * @see Level24
 */
public final class LevelAdDismissAction extends AdAction
{
/**
 * An integer representing the state of the ad dismissal process.
 *
 * <p>All values currently lead to the same behavior.
 */
public final int state;
/**
 * The {@link Level24} instance associated with this ad dismissal action.
 *
 * <p>This provides context and access to level-specific methods and UI elements.
 *
 */
public final Level24 level;
/**
 * The {@link Dialog} instance associated with this ad dismissal action.
 * <p>
 * This dialog is dismissed when the action is executed.
 * </p>
 */
public final Dialog dialog;

/**
 * Constructs a new {@code LevelAdDismissAction} to handle ad dismissal behavior.
 *
 * @param level  The {@link Level24} instance that invoked this action; used for resetting the level.
 * @param dialog The {@link Dialog} instance that should be dismissed after the ad is closed.
 * @param state  The dismissal state.
 */
public LevelAdDismissAction(Level24 level, Dialog dialog, int state)
{
    this.state = state;
    this.level = level;
    this.dialog = dialog;
}

/**
 * Executes the dismissal behavior after the interstitial ad is closed.
 *
 * <p>Plays the click sound, restarts the level, sets the finished flag to {@code false},
 * dismisses the dialog, clears the current ad instance, and triggers loading
 * of a new interstitial ad.
 */
@Override
public final void onAdDismissed()
{
    // State 0, state 1 and any other value run the same steps.
    switch(state)
    {
        case 0:
        default:
            // The level is restarted before finished is cleared, and the dialog is dismissed only
            // after both.
            level.clickSound.start();
            level.restartLevel();
            level.finished = false;
            dialog.dismiss();
            // Level6ButtonClickListener treats a non-null AdManager.interstitialAd as a ready ad.
            // The ad just shown is cleared here before a new load is requested, so it is not
            // offered again.
            AdManager.interstitialAd = null;
            AdManager.loadAd(level);
        break;

        case 1:
            level.clickSound.start();
            level.restartLevel();
            level.finished = false;
            dialog.dismiss();
            AdManager.interstitialAd = null;
            AdManager.loadAd(level);
        break;
    }
}
}
