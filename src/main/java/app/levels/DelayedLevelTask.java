/*
 * Follows up a Level50, Level6, Level7, Level8 or Level9 after an ad closes, with the mode
 * choosing both the level class and the action. Modes 0, 2, 4, 6 and 8 refill that level's
 * countdown to a fixed amount. They then close its dialog, clear the shared rewarded ad and ask
 * LevelHelper to load another. The odd modes and the default relaunch the level activity from its
 * own intent and report the score to openNextLevel. They then clear and reload the shared
 * interstitial.
 */
package app.levels;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level50;
import com.zenvatra.stackbar.Level6;
import com.zenvatra.stackbar.Level7;
import com.zenvatra.stackbar.Level8;
import com.zenvatra.stackbar.Level9;

public final class DelayedLevelTask extends r6.AdAction {

    /**
     * The type of target depends on mode: a DelayedAdLoader for 0, 2 and 4, a PolymorphicHolder
     * for 6 and 8, and the level activity itself for the odd modes and the default. A mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public final int mode;

    public DelayedLevelTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdDismissed() {
        switch (mode) {
            case 0: {
                DelayedAdLoader loader =
                        (DelayedAdLoader) target;
                Level50 level = (Level50) loader.callback;
                CountDownTimer timer = level.timer;
                // Cancelling first stops the old countdown from ticking over the refilled time. A
                // null timer means none was running.
                if (timer != null) timer.cancel();
                level.newLevelSound.start();
                // The timer is refilled to 375000 ms, and updateTimerText gets 375000 / 1000 = 375
                // seconds, so the display matches before any tick.
                level.timeLeftMillis = 375000L;
                level.updateTimerText(375000L / 1000);
                level.timerPending = false;
                loader.dialog.dismiss();
                // The used rewarded ad is dropped before a new load is requested for the same
                // level.
                helpers.LevelHelper.rewardedAd = null;
                helpers.LevelHelper.loadAd((Level50) loader.callback);
                break;
            }
            case 1: {
                Level50 level = (Level50) target;
                // Starting the activity with the intent that launched it, then finishing this
                // instance, brings the level back fresh. openNextLevel still receives the score
                // from the finished run.
                Intent intent = level.getIntent();
                level.startActivity(intent);
                level.finish();
                level.openNextLevel(level.score);
                // Nulling the shared interstitial makes listeners that test it for null skip
                // showing an ad until a new one is stored.
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
            case 2: {
                DelayedAdLoader loader =
                        (DelayedAdLoader) target;
                Level6 level = (Level6) loader.callback;
                CountDownTimer timer = level.timer;
                if (timer != null) timer.cancel();
                level.newLevelSound.start();
                // Level6 gets 65000 ms, displayed as 65 seconds.
                level.timeLeftMillis = 65000L;
                level.updateTimerText(65000L / 1000);
                level.timerPending = false;
                loader.dialog.dismiss();
                helpers.LevelHelper.rewardedAd = null;
                helpers.LevelHelper.loadAd((Level6) loader.callback);
                break;
            }
            case 3: {
                Level6 level = (Level6) target;
                Intent intent = level.getIntent();
                level.startActivity(intent);
                level.finish();
                level.openNextLevel(level.score);
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
            case 4: {
                DelayedAdLoader loader =
                        (DelayedAdLoader) target;
                Level7 level = (Level7) loader.callback;
                CountDownTimer timer = level.timer;
                if (timer != null) timer.cancel();
                level.newLevelSound.start();
                // Level7 uses the same 65000 ms refill as Level6.
                level.timeLeftMillis = 65000L;
                level.updateTimerText(65000L / 1000);
                level.timerPending = false;
                loader.dialog.dismiss();
                helpers.LevelHelper.rewardedAd = null;
                helpers.LevelHelper.loadAd((Level7) loader.callback);
                break;
            }
            case 5: {
                Level7 level = (Level7) target;
                Intent intent = level.getIntent();
                level.startActivity(intent);
                level.finish();
                level.openNextLevel(level.score);
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
            case 6: {
                PolymorphicHolder
                        holder = (PolymorphicHolder) target;
                // In this holder, second is the level and first is the dialog, which is dismissed
                // further down.
                Level8 level = (Level8) holder.second;
                CountDownTimer timer = level.timer;
                if (timer != null) timer.cancel();
                level.newLevelSound.start();
                // Level8 gets 75000 ms, displayed as 75 seconds. Its fields are timeLeft and
                // timerStarted rather than the names used by the other levels.
                level.timeLeft = 75000L;
                level.updateTimer(75000L / 1000);
                level.timerStarted = false;
                ((Dialog) holder.first).dismiss();
                helpers.LevelHelper.rewardedAd = null;
                helpers.LevelHelper.loadAd((Level8) holder.second);
                break;
            }
            case 7: {
                Level8 level = (Level8) target;
                Intent intent = level.getIntent();
                level.startActivity(intent);
                level.finish();
                level.openNextLevel(level.score);
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
            case 8: {
                PolymorphicHolder
                        holder = (PolymorphicHolder) target;
                Level9 level = (Level9) holder.second;
                CountDownTimer timer = level.timer;
                if (timer != null) timer.cancel();
                level.newLevelSound.start();
                // Level9 gets 85000 ms, displayed as 85 seconds.
                level.timeLeft = 85000L;
                level.updateTimer(85000L / 1000);
                level.timerPending = false;
                ((Dialog) holder.first).dismiss();
                helpers.LevelHelper.rewardedAd = null;
                helpers.LevelHelper.loadAd((Level9) holder.second);
                break;
            }
            default: {
                // The default covers mode 9 and any other value, so any unlisted mode treats
                // target as a Level9.
                Level9 level = (Level9) target;
                Intent intent = level.getIntent();
                level.startActivity(intent);
                level.finish();
                level.openNextLevel(level.score);
                ads.AdManager.interstitialAd = null;
                ads.AdManager.loadAd(level);
                break;
            }
        }
    }
}
