/*
 * Stores a task for the shared rewarded ad when onComplete runs. The task type and its number both
 * come from step. The task goes into the LevelHelper.rewardedAd.c.j field for later use. The
 * loader passes itself into the task, so the activity, dialog and step stay reachable after
 * onComplete returns. Nothing here runs the task or touches the dialog.
 */
package app.levels;

import android.app.Dialog;

import b3.Callback;
import androidx.appcompat.app.AppCompatActivity;
import helpers.LevelHelper;

// Hands the shared ad a level-specific task; the step selects which one.
public final class DelayedAdLoader implements Callback {
    /**
     * Picks the task in onComplete. The values 0 to 28 each map to their own task, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int step;
    /**
     * The activity reaches the stored task through this loader; this class never calls it.
     */
    public final AppCompatActivity callback;
    /**
     * The dialog is carried the same way and is never touched here.
     */
    public final Dialog dialog;

    /**
     * Only stores the values; nothing reaches the shared ad until onComplete runs.
     */
    public DelayedAdLoader(AppCompatActivity callback, Dialog dialog, int step) {
        this.step = step;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        // Each branch overwrites LevelHelper.rewardedAd.c.j, so only the task from the latest call
        // remains. The task is stored, not run, and gets this loader so it can reach callback,
        // dialog and step.
        switch (step) {
            // Steps 0 to 11 give a LevelActionTask numbered 6 + 2 × step, so step 0 gives 6 and
            // step 11 gives 28.
            case 0:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(6, this);
                break;
            case 1:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(8, this);
                break;
            case 2:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(10, this);
                break;
            case 3:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(12, this);
                break;
            case 4:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(14, this);
                break;
            case 5:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(16, this);
                break;
            case 6:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(18, this);
                break;
            case 7:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(20, this);
                break;
            case 8:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(22, this);
                break;
            case 9:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(24, this);
                break;
            case 10:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(26, this);
                break;
            case 11:
                LevelHelper.rewardedAd.c.j = new LevelActionTask(28, this);
                break;
            // Steps 12 to 26 give a LevelStartTask numbered 2 × (step − 12), so step 15 gives 6
            // and step 26 gives 28.
            case 12:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(0, this);
                break;
            case 13:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(2, this);
                break;
            case 14:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(4, this);
                break;
            case 15:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(6, this);
                break;
            case 16:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(8, this);
                break;
            case 17:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(10, this);
                break;
            case 18:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(12, this);
                break;
            case 19:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(14, this);
                break;
            case 20:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(16, this);
                break;
            case 21:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(18, this);
                break;
            case 22:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(20, this);
                break;
            case 23:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(22, this);
                break;
            case 24:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(24, this);
                break;
            case 25:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(26, this);
                break;
            case 26:
                LevelHelper.rewardedAd.c.j = new LevelStartTask(28, this);
                break;
            // Steps 27 and 28 give a DelayedLevelTask numbered 0 and 2.
            case 27:
                LevelHelper.rewardedAd.c.j = new DelayedLevelTask(0, this);
                break;
            case 28:
                LevelHelper.rewardedAd.c.j = new DelayedLevelTask(2, this);
                break;
            // Any step above 28 or below 0 ends here and gets DelayedLevelTask 4.
            default:
                LevelHelper.rewardedAd.c.j = new DelayedLevelTask(4, this);
                break;
        }
    }
}
