package app.levels;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level6;
import com.zenvatra.stackbar.R;
import ads.AdManager;
import n3.InterstitialAd;
import util.DialogUtils;

/**
 * A flexible {@link android.view.View.OnClickListener} implementation used in {@link Level6}
 * for multiple dialog button interactions, depending on the provided {@code action} parameter.
 *
 * <p><b>Action Behavior:</b></p>
 * <ul>
 *   <li><b>0:</b> Restarts the level. If an interstitial ad is loaded and the click count is a
 *       multiple of {@code adInterval}, the ad is shown instead.</li>
 *   <li><b>1:</b> Shows a loading dialog and, after 3 seconds, runs a {@link RewardedAdRunnable}
 *       for the given dialog.</li>
 *   <li><b>2:</b> Plays the click sound and dismisses the current dialog.</li>
 *   <li><b>Default:</b> Shows an interstitial ad if one is loaded; otherwise restarts the level.</li>
 * </ul>
 *
 * @see View.OnClickListener
 * @see Level6
 * @see AdManager
 */
public final class Level6ButtonClickListener implements View.OnClickListener
{
/**
 * An integer value that defines the action type for the {@link Level6ButtonClickListener}.
 * <p>
 * The value of {@code action} can be one of the following:
 * </p>
 * <ul>
 *     <li><b>0:</b> Restart the level, or show an interstitial ad every {@code adInterval} clicks.</li>
 *     <li><b>1:</b> Show a loading dialog and run a {@link RewardedAdRunnable} after 3 seconds.</li>
 *     <li><b>2:</b> Dismiss the dialog without any further changes.</li>
 *     <li><b>Other values:</b> Show an advertisement if loaded, otherwise restart the level.</li>
 * </ul>
 */
public final int action;

/** The Level6 instance. */
public final Level6 level;

/**
 * The dialog this listener acts on.
 */
public final Dialog dialog;

/**
 * Constructs a new {@code Level6ButtonClickListener} with the specified action type.
 *
 * @param level     The {@link Level6} instance associated with the dialog.
 * @param dialog    The {@link Dialog} that this listener is handling.
 * @param action  The integer value used to determine the behavior of the {@code onClick} method.
 */
public Level6ButtonClickListener(Level6 level, Dialog dialog, int action)
{
    this.action = action;
    this.level = level;
    this.dialog = dialog;
}

/**
 * Handles different button click actions based on the {@code action} value provided in the constructor.
 * <ul>
 *     <li>If {@code action == 0}: Shows an ad every {@code adInterval} clicks when one is loaded;
 *     otherwise plays the sound, restarts the level and dismisses the dialog.</li>
 *     <li>If {@code action == 1}: Shows a loading dialog and runs a {@link RewardedAdRunnable} after 3 seconds.</li>
 *     <li>If {@code action == 2}: Plays the sound and dismisses the given dialog.</li>
 *     <li>Otherwise: Shows an ad if one is loaded; otherwise plays the sound, restarts the level
 *     and dismisses the dialog.</li>
 * </ul>
 *
 * @param view The clicked {@link View}.
 */
@Override
public final void onClick(final View view)
{
    switch(action)
    {
        case 0: 
        {
            final InterstitialAd mad = AdManager.interstitialAd;
            // The counter rises on every click of this button, even when no ad is loaded. Ads
            // therefore follow the click count, not the number of loads.
            final int count = ++level.unusedCount;

            // With an adInterval of 3, a loaded ad shows on clicks 3, 6 and 9. adInterval must not
            // be 0, and the modulo is only evaluated when an ad is present.
            if(mad != null && (count % level.adInterval) == 0)
            {
                mad.show(level);
                // On this path the level is not restarted and the dialog is not dismissed here.
                // Instead, the dialog is handed to LevelResetAction6 as the ad's action.
                AdManager.interstitialAd.setCallback(new LevelResetAction6(level, dialog, 0));
            }

            else
            {
                level.clickSound.start();
                level.restartLevel();
                level.started = false;
                dialog.dismiss();
            }
        }
        break;

        case 1:
        {
            final int levelConstant = Level6.ZERO;
            final Dialog mDialog = new Dialog(level);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.load_dailod);
            // The loading dialog cannot be cancelled by the back key or an outside touch, so it
            // stays up for its full timed period.
            mDialog.setCancelable(false);

            final Window mWindow = mDialog.getWindow();
            final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
            DialogUtils.setupWindow(mWindow, Color.TRANSPARENT, mDialog, mParams);

            mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // The RewardedAdRunnable is posted with the same 3000 ms delay that is passed to
            // showLoading.
            DialogUtils.showDialog(mDialog, Gravity.CENTER_VERTICAL, DialogUtils.getWindowParams(mDialog), 3000L)
                .postDelayed(new RewardedAdRunnable(level, dialog, 19), 3000L);
        }
        break;

        case 2:
            level.clickSound.start();
            dialog.dismiss();
        break;

        default:
            // Unlike action 0, any loaded ad is shown on every click, with no count check.
            final InterstitialAd ad = AdManager.interstitialAd;

            if(ad != null)
            {
                final int levelConstant = Level6.ZERO;
                ad.show(level);

                // This path passes mode 1, while the counted path passes 0.
                final LevelResetAction6 action = new LevelResetAction6(level, dialog, 1);
                AdManager.interstitialAd.setCallback(action);
            }

            else
            {
                level.clickSound.start();
                level.restartLevel();
                level.started = false;
                dialog.dismiss();
            }
    }
}
}
