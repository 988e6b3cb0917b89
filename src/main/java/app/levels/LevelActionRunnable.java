/*
 * Ad-dismissal callback shared by levels 1, 2 and 10 to 22, where the mode selects both the level
 * and the action. Even modes 0 to 28 receive a StateHolder whose holder is the level and whose
 * data is its dialog. They cancel the level's countdown, refill its time limit, update the label,
 * clear a flag, dismiss the dialog, and drop and reload LevelHelper.rewardedAd. Odd modes and the
 * default receive the level activity itself. They relaunch it from its own intent, finish the
 * current instance, pass the score to goToNextLevel, and drop and reload AdManager.interstitialAd.
 */
package app.levels;

import android.app.Dialog;
import android.os.CountDownTimer;

import r6.AdAction;
import ads.AdManager;
import app.ui.StateHolder;
import com.zenvatra.stackbar.Level1;
import com.zenvatra.stackbar.Level10;
import com.zenvatra.stackbar.Level11;
import com.zenvatra.stackbar.Level12;
import com.zenvatra.stackbar.Level13;
import com.zenvatra.stackbar.Level14;
import com.zenvatra.stackbar.Level15;
import com.zenvatra.stackbar.Level16;
import com.zenvatra.stackbar.Level17;
import com.zenvatra.stackbar.Level18;
import com.zenvatra.stackbar.Level19;
import com.zenvatra.stackbar.Level2;
import com.zenvatra.stackbar.Level20;
import com.zenvatra.stackbar.Level21;
import com.zenvatra.stackbar.Level22;
import helpers.LevelHelper;

public final class LevelActionRunnable extends AdAction {
    /**
     * The pairs are 0/1 Level1, 2/3 Level10, 4/5 Level11 and so on to 20/21 Level19, then 22/23
     * Level2, 24/25 Level20, 26/27 Level21, and 28 plus the default for Level22, ordered by class
     * name sorted as text rather than by level number.
     */
    public final int mode;
    /**
     * This is a StateHolder for even modes and the level itself for odd modes and the default; any
     * other type fails with a ClassCastException at the first cast.
     */
    public final Object target;

    public LevelActionRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdDismissed() {
        Object target = this.target;
        switch (this.mode) {
            // Level1 refill to 15 s: the old countdown is cancelled first, and the null check
            // covers a level whose timer was never created.
            case 0: {
                StateHolder stateHolder = (StateHolder) target;
                Level1 level = (Level1) stateHolder.holder;
                CountDownTimer timer = level.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLeftMillis = 15_000L;
                level.updateTimerText(15L);
                level.timerWasRunning = false;
                ((Dialog) stateHolder.data).dismiss();
                // The spent rewarded ad is dropped before loadAd requests the next one for the
                // same level activity.
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level1) stateHolder.holder);
                return;
            }
            // Level1 interstitial path: a new instance starts from the intent that opened this
            // one, this instance finishes, and goToNextLevel gets the current score.
            case 1: {
                Level1 level = (Level1) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                // With the shared ad nulled, dialog listeners that test it for null restart
                // without an ad until a new one is stored.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level10 gets 90_000 ms, shown as 90.
            case 2: {
                StateHolder stateHolder = (StateHolder) target;
                Level10 level = (Level10) stateHolder.holder;
                CountDownTimer timer = level.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLeftMillis = 90_000L;
                level.updateTimerText(90L);
                level.timerWasRunning = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level10) stateHolder.holder);
                return;
            }
            // Level10 interstitial path, same steps as mode 1.
            case 3: {
                Level10 level = (Level10) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // From Level11 to Level22 the limit rises by 7_500 ms per level, from 82_500 to
            // 165_000. 82_500 ms is 82.5 s, and the label gets the whole seconds, 82, the same
            // truncation LevelCountdownTimer4 applies with millis / 1000.
            case 4: {
                StateHolder stateHolder = (StateHolder) target;
                Level11 level = (Level11) stateHolder.holder;
                CountDownTimer timer = level.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLeftMillis = 82_500L;
                level.updateTimerText(82L);
                level.timerWasRunning = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level11) stateHolder.holder);
                return;
            }
            // Level11 interstitial path.
            case 5: {
                Level11 level = (Level11) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level12 gets 90 s through its timer and timeLimitMillis fields, and clears
            // needsTimerRestart.
            case 6: {
                StateHolder stateHolder = (StateHolder) target;
                Level12 level = (Level12) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 90_000L;
                level.updateTimerText(90L);
                level.needsTimerRestart = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level12) stateHolder.holder);
                return;
            }
            // Level12 interstitial path.
            case 7: {
                Level12 level = (Level12) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level13 gets 97_500 ms, labelled 97 after dropping the half second.
            case 8: {
                StateHolder stateHolder = (StateHolder) target;
                Level13 level = (Level13) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 97_500L;
                level.updateTimerText(97L);
                level.needsTimerRestart = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level13) stateHolder.holder);
                return;
            }
            // Level13 interstitial path.
            case 9: {
                Level13 level = (Level13) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level14 gets 105_000 ms, an exact 105 s.
            case 10: {
                StateHolder stateHolder = (StateHolder) target;
                Level14 level = (Level14) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 105_000L;
                level.updateTimerText(105L);
                level.needsTimerRestart = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level14) stateHolder.holder);
                return;
            }
            // Level14 interstitial path.
            case 11: {
                Level14 level = (Level14) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level15 stores its limit in totalTime: 112_500 ms, labelled 112, with timerPending
            // cleared.
            case 12: {
                StateHolder stateHolder = (StateHolder) target;
                Level15 level = (Level15) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.totalTime = 112_500L;
                level.updateTimerText(112L);
                level.timerPending = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level15) stateHolder.holder);
                return;
            }
            // Level15 interstitial path.
            case 13: {
                Level15 level = (Level15) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level16 gets 120_000 ms in totalTime.
            case 14: {
                StateHolder stateHolder = (StateHolder) target;
                Level16 level = (Level16) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.totalTime = 120_000L;
                level.updateTimerText(120L);
                level.timerPending = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level16) stateHolder.holder);
                return;
            }
            // Level16 interstitial path.
            case 15: {
                Level16 level = (Level16) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level17 gets 127_500 ms, shown as 127.
            case 16: {
                StateHolder stateHolder = (StateHolder) target;
                Level17 level = (Level17) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.totalTime = 127_500L;
                level.updateTimerText(127L);
                level.timerPending = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level17) stateHolder.holder);
                return;
            }
            // Level17 interstitial path.
            case 17: {
                Level17 level = (Level17) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level18 gets 135_000 ms, and clears isPaused instead of a timer-restart flag.
            case 18: {
                StateHolder stateHolder = (StateHolder) target;
                Level18 level = (Level18) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 135_000L;
                level.updateTimerText(135L);
                level.isPaused = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level18) stateHolder.holder);
                return;
            }
            // Level18 interstitial path.
            case 19: {
                Level18 level = (Level18) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level19 gets 142_500 ms, labelled 142.
            case 20: {
                StateHolder stateHolder = (StateHolder) target;
                Level19 level = (Level19) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 142_500L;
                level.updateTimerText(142L);
                level.isPaused = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level19) stateHolder.holder);
                return;
            }
            // Level19 interstitial path.
            case 21: {
                Level19 level = (Level19) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level2 gets 30_000 ms, double Level1's 15 s.
            case 22: {
                StateHolder stateHolder = (StateHolder) target;
                Level2 level = (Level2) stateHolder.holder;
                CountDownTimer timer = level.timer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 30_000L;
                level.updateTimerText(30L);
                level.isPaused = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level2) stateHolder.holder);
                return;
            }
            // Level2 interstitial path.
            case 23: {
                Level2 level = (Level2) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level20 gets 150_000 ms through countDownTimer, and clears timerPaused.
            case 24: {
                StateHolder stateHolder = (StateHolder) target;
                Level20 level = (Level20) stateHolder.holder;
                CountDownTimer timer = level.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 150_000L;
                level.updateTimerText(150L);
                level.timerPaused = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level20) stateHolder.holder);
                return;
            }
            // Level20 interstitial path.
            case 25: {
                Level20 level = (Level20) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level21 gets 157_500 ms, shown as 157.
            case 26: {
                StateHolder stateHolder = (StateHolder) target;
                Level21 level = (Level21) stateHolder.holder;
                CountDownTimer timer = level.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 157_500L;
                level.updateTimerText(157L);
                level.timerPaused = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level21) stateHolder.holder);
                return;
            }
            // Level21 interstitial path.
            case 27: {
                Level21 level = (Level21) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
            // Level22 gets 165_000 ms, the largest limit here.
            case 28: {
                StateHolder stateHolder = (StateHolder) target;
                Level22 level = (Level22) stateHolder.holder;
                CountDownTimer timer = level.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                level.newLevelSound.start();
                level.timeLimitMillis = 165_000L;
                level.updateTimerText(165L);
                level.timerPaused = false;
                ((Dialog) stateHolder.data).dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level22) stateHolder.holder);
                return;
            }
            // Mode 29 and any value not matched above end here and cast target to Level22, so
            // every caller using such a mode must pass a Level22.
            default: {
                Level22 level = (Level22) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                return;
            }
        }
    }
}
