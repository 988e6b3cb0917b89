/*
 * Runs one of thirty level-specific actions after an ad is dismissed, chosen by caseIndex. Even
 * indices 0 to 28 take a DelayedAdLoader: they cancel the level's countdown, refill its time,
 * clear its paused or pending flag, close the loader's dialog and replace the rewarded ad. Odd
 * indices and the default take the level activity: they relaunch it from its own intent, finish
 * the current instance, call its next-level method with the score and replace the interstitial.
 * The target's runtime type must match the index, or the cast throws ClassCastException.
 */
package app.levels;

import com.zenvatra.stackbar.Level37;
import com.zenvatra.stackbar.Level38;
import com.zenvatra.stackbar.Level39;
import com.zenvatra.stackbar.Level4;
import com.zenvatra.stackbar.Level40;
import com.zenvatra.stackbar.Level41;
import com.zenvatra.stackbar.Level42;
import com.zenvatra.stackbar.Level43;
import com.zenvatra.stackbar.Level44;
import com.zenvatra.stackbar.Level45;
import com.zenvatra.stackbar.Level46;
import com.zenvatra.stackbar.Level47;
import com.zenvatra.stackbar.Level48;
import com.zenvatra.stackbar.Level49;
import com.zenvatra.stackbar.Level5;
import helpers.LevelHelper;
import ads.AdManager;
import r6.AdAction;

public final class LevelStartTask extends AdAction {
    /**
     * Chooses the branch in onAdDismissed; any value outside 0 to 28, negative ones included,
     * falls to the default, which treats target as Level5.
     */
    public final int caseIndex;
    /**
     * For even indices, a DelayedAdLoader whose callback is the level; for odd indices and the
     * default, the level activity. It is typed Object so one class can serve every level.
     */
    public final Object target;

    public LevelStartTask(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

   /**
    * Each branch ends by clearing a static ad slot and requesting a replacement, so the spent ad
    * is not reused.
    */
   @Override
    public final void onAdDismissed() {
       switch (caseIndex) {
           case 0: { // Level37 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level37 activity = (Level37) helper.callback;
               // Stops the running countdown before the time is refilled; the null check covers a
               // level whose timer has not been created.
               if (activity.timer != null) {
                   activity.timer.cancel();
               }
               activity.newLevelSound.start();
               // 277500 ms is 37 × 7500; every branch from Level37 to Level49 follows this level
               // number × 7500 rule, so Level40 gets 300000 and Level49 gets 367500.
               activity.timeLeftMillis = 277500;
               // The display gets whole seconds by integer division: 277500 / 1000 = 277.
               activity.updateTimerText(activity.timeLeftMillis / 1000);
               // No branch here calls start, so the countdown stays stopped with the new time
               // until the level's own code starts it.
               activity.timerPaused = false;
               helper.dialog.dismiss();
               // The reward is spent: the static rewarded ad is dropped and another is requested
               // for this level.
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level37) (helper.callback));
           } break;
           case 1: { // Level37 goToNextLevel
               Level37 activity = (Level37) target;
               // Relaunches the activity from its own intent, then finishes this instance;
               // goToNextLevel still runs afterward on the finishing instance.
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.goToNextLevel(activity.score);
               // Clearing the slot keeps null-checking callers, such as the dialog click
               // listeners, from showing this interstitial again.
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 2: { // Level38 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level38 activity = (Level38) helper.callback;
               if (activity.timer != null) {
                   activity.timer.cancel();
               }
               activity.newLevelSound.start();
               // 285000 ms is 38 × 7500 and shows as 285 s.
               activity.timeLeftMillis = 285000;
               activity.updateTimerText(activity.timeLeftMillis / 1000);
               activity.timerPaused = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               // As in case 0, the rewarded ad is dropped and reloaded for Level38.
               LevelHelper.loadAd((Level38) (helper.callback));
           } break;
           case 3: { // Level38 goToNextLevel
               Level38 activity = (Level38) target;
               // Same relaunch, finish and advance order as case 1.
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.goToNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 4: { // Level39 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level39 activity = (Level39) helper.callback;
               if (activity.timer != null) {
                   activity.timer.cancel();
               }
               activity.newLevelSound.start();
               // 292500 ms shows as 292 s because the division drops the half second.
               activity.timeLeftMillis = 292500;
               activity.updateTimerText(activity.timeLeftMillis / 1000);
               activity.timerPaused = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level39) (helper.callback));
           } break;
           case 5: { // Level39 goToNextLevel
               Level39 activity = (Level39) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.goToNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
          // Level4 names its fields countDownTimer, timeLimitMillis and restartPending instead of
          // timer, timeLeftMillis and timerPaused; the reset steps are the same.
          case 6: {
              DelayedAdLoader helper = (DelayedAdLoader) target;
              Level4 level = (Level4) helper.callback;

              if (level.countDownTimer != null) {
                  level.countDownTimer.cancel();
              }

              level.newLevelSound.start();
              // 45000 ms falls outside the × 7500 rule (4 × 7500 would be 30000) and shows as 45
              // s.
              level.timeLimitMillis = 45000;
              level.updateTimerText(level.timeLimitMillis / 1000);
              // Clearing restartPending leaves the stopped countdown to be restarted by Level4's
              // own code.
              level.restartPending = false;

              helper.dialog.dismiss();
              LevelHelper.rewardedAd = null;
              LevelHelper.loadAd((Level4) (helper.callback));
          }
          break;
          // Level4 advances through openNextLevel, where Level37 to Level39 call goToNextLevel;
          // the relaunch, finish and ad reload order is unchanged.
          case 7: {
              Level4 level = (Level4) target;
              level.startActivity(level.getIntent());
              level.finish();
              level.openNextLevel(level.score);
              AdManager.interstitialAd = null;
              AdManager.loadAd(level);
          }
          break;
           case 8: { // Level40 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level40 level = (Level40) helper.callback;

               if (level.countDownTimer != null) {
                   level.countDownTimer.cancel();
               }

               level.newLevelSound.start();
               // 300000 ms is 40 × 7500 and shows as 300 s.
               level.timeLimitMillis = 300000;
               level.updateTimerText(level.timeLimitMillis / 1000);
               // Level40 and Level41 clear restartPending, like Level4.
               level.restartPending = false;

               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level40) (helper.callback));
           }
           break;
           case 9: { // Level40 openNextLevel
               Level40 level = (Level40) target;
               level.startActivity(level.getIntent());
               level.finish();
               level.openNextLevel(level.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(level);
           }
           break;
           case 10: { // Level41 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level41 activity = (Level41) helper.callback;
               if (activity.countDownTimer != null) {
                   activity.countDownTimer.cancel();
               }
               activity.newLevelSound.start();
               // 307500 ms shows as 307 s; the half second is dropped by integer division.
               activity.timeLimitMillis = 307500;
               activity.updateTimerText(activity.timeLimitMillis / 1000);
               activity.restartPending = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level41) (helper.callback));
           } break;
           case 11: { // Level41 openNextLevel
               Level41 activity = (Level41) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.openNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 12: { // Level42 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level42 activity = (Level42) helper.callback;
               if (activity.countDownTimer != null) {
                   activity.countDownTimer.cancel();
               }
               activity.newLevelSound.start();
               // 315000 ms is 42 × 7500 and shows as 315 s.
               activity.timeLimitMillis = 315000;
               activity.updateTimerText(activity.timeLimitMillis / 1000);
               // From Level42 through Level44 the flag to clear is timerPending.
               activity.timerPending = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level42) (helper.callback));
           } break;
           case 13: { // Level42 openNextLevel
               Level42 activity = (Level42) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.openNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 14: { // Level43 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level43 activity = (Level43) helper.callback;
               if (activity.countDownTimer != null) {
                   activity.countDownTimer.cancel();
               }
               activity.newLevelSound.start();
               // 322500 ms shows as 322 s.
               activity.timeLimitMillis = 322500;
               activity.updateTimerText(activity.timeLimitMillis / 1000);
               activity.timerPending = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level43) (helper.callback));
           } break;
           case 15: { // Level43 goToNextLevel
               Level43 activity = (Level43) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               // Level43 advances through openNextLevel with its current score.
               activity.openNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 16: { // Level44 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level44 activity = (Level44) helper.callback;
               if (activity.countDownTimer != null) {
                   activity.countDownTimer.cancel();
               }
               activity.newLevelSound.start();
               // 330000 ms is 44 × 7500 and shows as 330 s.
               activity.timeLimitMillis = 330000;
               activity.updateTimerText(activity.timeLimitMillis / 1000);
               activity.timerPending = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level44) (helper.callback));
           } break;
           case 17: { // Level44 goToNextLevel
               Level44 activity = (Level44) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.openNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 18: { // Level45 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level45 activity = (Level45) helper.callback;
               // A countdown of the LevelCountdownTimer6 kind writes timeLeft on each tick and
               // opens the restart dialog when done, so it must be stopped before timeLeft is
               // refilled.
               if (activity.levelTimer != null) {
                   activity.levelTimer.cancel();
               }
               activity.newLevelSound.start();
               // 337500 ms is 45 × 7500 and shows as 337 s.
               activity.timeLeft = 337500;
               activity.updateTimerText(activity.timeLeft / 1000);
               // Level45 to Level48 clear timerPaused and store the time in timeLeft.
               activity.timerPaused = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level45) (helper.callback));
           } break;
           case 19: { // Level45 goToNextLevel
               Level45 activity = (Level45) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.goToNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 20: { // Level46 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level46 activity = (Level46) helper.callback;
               if (activity.levelTimer != null) {
                   activity.levelTimer.cancel();
               }
               activity.newLevelSound.start();
               // 345000 ms is 46 × 7500 and shows as 345 s.
               activity.timeLeft = 345000;
               activity.updateTimerText(activity.timeLeft / 1000);
               activity.timerPaused = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level46) (helper.callback));
           } break;
           case 21: { // Level46 goToNextLevel
               Level46 activity = (Level46) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.goToNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 22: { // Level47 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level47 activity = (Level47) helper.callback;
               if (activity.levelTimer != null) {
                   activity.levelTimer.cancel();
               }
               activity.newLevelSound.start();
               // 352500 ms shows as 352 s.
               activity.timeLeft = 352500;
               activity.updateTimerText(activity.timeLeft / 1000);
               activity.timerPaused = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level47) (helper.callback));
           } break;
           case 23: { // Level47 goToNextLevel
               Level47 activity = (Level47) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.goToNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 24: { // Level48 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level48 activity = (Level48) helper.callback;
               // Level48 names its countdown timer, as Level37 to Level39 and Level49 do; Level45
               // to Level47 use levelTimer.
               if (activity.timer != null) {
                   activity.timer.cancel();
               }
               activity.newLevelSound.start();
               // 360000 ms is 48 × 7500 and shows as 360 s.
               activity.timeLeft = 360000;
               activity.updateTimerText(activity.timeLeft / 1000);
               activity.timerPaused = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level48) (helper.callback));
           } break;
           case 25: { // Level48 goToNextLevel
               Level48 activity = (Level48) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               // Level48 advances through openNextLevel, while Level45 to Level47 use
               // goToNextLevel.
               activity.openNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 26: { // Level49 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level49 activity = (Level49) helper.callback;
               if (activity.timer != null) {
                   activity.timer.cancel();
               }
               activity.newLevelSound.start();
               // 367500 ms is 49 × 7500 and shows as 367 s.
               activity.timeLeft = 367500;
               activity.updateTimerText(activity.timeLeft / 1000);
               // Level49SwipeCallback checks this flag: its next top-card swipe calls
               // timer.start() and sets started to true again.
               activity.started = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level49) (helper.callback));
           } break;
           case 27: { // Level49 goToNextLevel
               Level49 activity = (Level49) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               activity.openNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
           case 28: { // Level5 timer reset
               DelayedAdLoader helper = (DelayedAdLoader) target;
               Level5 activity = (Level5) helper.callback;
               if (activity.timer != null) {
                   activity.timer.cancel();
               }
               activity.newLevelSound.start();
               // 55000 ms shows as 55 s; like Level4, it falls outside the × 7500 rule (5 × 7500 =
               // 37500).
               activity.timeLeft = 55000;
               activity.updateTimerText(activity.timeLeft / 1000);
               activity.timerPaused = false;
               helper.dialog.dismiss();
               LevelHelper.rewardedAd = null;
               LevelHelper.loadAd((Level5) (helper.callback));
           } break;
           // Catches every index other than 0 to 28, so a wrong index lands here and throws on the
           // Level5 cast unless target is a Level5.
           default: { // Level5 openNextLevel
               Level5 activity = (Level5) target;
               activity.startActivity(activity.getIntent());
               activity.finish();
               // As in the other advance branches, openNextLevel runs after finish, on the
               // finishing instance.
               activity.openNextLevel(activity.score);
               AdManager.interstitialAd = null;
               AdManager.loadAd(activity);
           } break;
       }
   }
}
