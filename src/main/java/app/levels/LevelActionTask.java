/*
 * Runs after a full-screen ad closes and performs one of thirty branches chosen by mode, covering
 * levels 23 to 36 and level 3. Modes come in pairs per level. The even mode receives a holder
 * carrying the level and its dialog: a StateHolder for levels 23 to 25, a DelayedAdLoader for the
 * rest. It resets that level's countdown to a fixed time and renews LevelHelper's shared rewarded
 * ad. The odd mode receives the level activity itself, relaunches it with its own intent, advances
 * using its score and renews AdManager's shared interstitial.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level23;
import com.zenvatra.stackbar.Level24;
import com.zenvatra.stackbar.Level25;
import com.zenvatra.stackbar.Level26;
import com.zenvatra.stackbar.Level27;
import com.zenvatra.stackbar.Level28;
import com.zenvatra.stackbar.Level29;
import com.zenvatra.stackbar.Level3;
import com.zenvatra.stackbar.Level30;
import com.zenvatra.stackbar.Level31;
import com.zenvatra.stackbar.Level32;
import com.zenvatra.stackbar.Level33;
import com.zenvatra.stackbar.Level34;
import com.zenvatra.stackbar.Level35;
import com.zenvatra.stackbar.Level36;
import app.ui.StateHolder;
import ads.AdManager;
import helpers.LevelHelper;

// Even modes restart a level's timer, odd modes reopen the level screen.
public final class LevelActionTask extends r6.AdAction {

    /**
     * Its runtime type depends on mode: a StateHolder, a DelayedAdLoader or a level activity; a
     * mismatch fails at the cast with ClassCastException.
     */
    public final Object target;
    /**
     * Picks the branch; 29 and any value outside 0 to 28 fall to default, which casts target to
     * Level36.
     */
    public final int mode;

    public LevelActionTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdDismissed() {
        switch (mode) {

            // Level 23 restart: state.holder is the level and state.data the dialog. The clock
            // becomes 172500 ms and the label 172, the seconds with the half second dropped; both
            // literals must change together. For levels 23 to 36 the time is the level number
            // times 7500 ms, e.g. 23 × 7500 = 172500.
            case 0: {
                // Level 23
                StateHolder state = (StateHolder) target;
                Level23 level = (Level23) state.holder;
                Dialog dialog = (Dialog) state.data;

                // Guarded because the timer field can be null; cancelling before the reset stops
                // the old countdown from continuing alongside the new time.
                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeft = 172500L;
                level.updateTimerText(172L);
                // Cleared only after the new time is stored, and before the dialog closes.
                level.needsTimerRestart = false;
                dialog.dismiss();
                // The used rewarded ad is dropped from the shared static slot before a replacement
                // is requested for this same activity.
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level23) state.holder);
                break;
            }

            // Level 23 advance: target is the activity itself. It starts a fresh copy of itself
            // with its own intent, finishes the current instance, then hands its score to
            // goToNextLevel.
            case 1: {
                Level23 level = (Level23) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                // After this line the used interstitial is no longer reachable through
                // AdManager.interstitialAd; loadAd then requests the next one with this activity.
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 24 restart, same steps as mode 0: 180000 ms, label 180.
            case 2: {
                // Level 24
                StateHolder state = (StateHolder) target;
                Level24 level = (Level24) state.holder;
                Dialog dialog = (Dialog) state.data;

                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeft = 180000L;
                level.updateTimerText(180L);
                level.needsTimerRestart = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level24) state.holder);
                break;
            }

            // Level 24 advance, same order as mode 1: relaunch, finish, goToNextLevel with the
            // score, interstitial renewed.
            case 3: {
                Level24 level = (Level24) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 25 restart: 187500 ms, label 187 (187.5 truncated).
            case 4: {
                // Level 25
                StateHolder state = (StateHolder) target;
                Level25 level = (Level25) state.holder;
                Dialog dialog = (Dialog) state.data;

                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeft = 187500L;
                level.updateTimerText(187L);
                level.needsTimerRestart = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level25) state.holder);
                break;
            }

            // Level 25 advance, same order as mode 1.
            case 5: {
                Level25 level = (Level25) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.goToNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // From here on, even modes take a DelayedAdLoader, reading the level from callback and
            // the dialog from dialog. Level 26 uses levelTimer, timeLeftMillis and resumePending:
            // 195000 ms, label 195.
            case 6: {
                // Level 26
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level26 level = (Level26) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.levelTimer != null) level.levelTimer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 195000L;
                level.updateTimerText(195L);
                level.resumePending = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level26) holder.callback);
                break;
            }

            // Level 26 advance; from this level on, every advance calls openNextLevel rather than
            // goToNextLevel.
            case 7: {
                Level26 level = (Level26) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 27 restart: 202500 ms, label 202 (202.5 truncated).
            case 8: {
                // Level 27
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level27 level = (Level27) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.levelTimer != null) level.levelTimer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 202500L;
                level.updateTimerText(202L);
                level.resumePending = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level27) holder.callback);
                break;
            }

            // Level 27 advance: relaunch, finish, openNextLevel with the score, interstitial
            // renewed.
            case 9: {
                Level27 level = (Level27) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 28 restart: 210000 ms, label 210, resumePending cleared.
            case 10: {
                // Level 28
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level28 level = (Level28) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.levelTimer != null) level.levelTimer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 210000L;
                level.updateTimerText(210L);
                level.resumePending = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level28) holder.callback);
                break;
            }

            // Level 28 advance, same steps as the Level 27 advance.
            case 11: {
                Level28 level = (Level28) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 29 restart uses timer and timerPaused instead of levelTimer and resumePending:
            // 217500 ms, label 217.
            case 12: {
                // Level 29
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level29 level = (Level29) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 217500L;
                level.updateTimerText(217L);
                level.timerPaused = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level29) holder.callback);
                break;
            }

            // Level 29 advance.
            case 13: {
                //Level 29 goToNextLevel
                Level29 level = (Level29) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 3 sits between levels 29 and 30 in mode order: 45000 ms, label 45, using timer
            // and timerPaused.
            case 14: {
                // Level 3
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level3 level = (Level3) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 45000L;
                level.updateTimerText(45L);
                level.timerPaused = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level3) holder.callback);
                break;
            }

            // Level 3 advance, same steps as the other odd modes.
            case 15: {
                //Level 3 goToNextLevel
                Level3 level = (Level3) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 30 restart: 225000 ms, label 225.
            case 16: {
                // Level 30
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level30 level = (Level30) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 225000L;
                level.updateTimerText(225L);
                level.timerPaused = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level30) holder.callback);
                break;
            }

            // Level 30 advance.
            case 17: {
                //Level 30 goToNextLevel
                Level30 level = (Level30) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 31 restart cancels countDownTimer, the field name used by Levels 31 to 33:
            // 232500 ms, label 232.
            case 18: {
                // Level 31
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level31 level = (Level31) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.countDownTimer != null) level.countDownTimer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 232500L;
                level.updateTimerText(232L);
                level.timerPaused = false;
                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level31) holder.callback);
                break;
            }

            // Level 31 advance.
            case 19: {
                //Level 31 goToNextLevel
                Level31 level = (Level31) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 32 restart: 240000 ms, label 240.
            case 20: {
                // Level 32
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level32 level = (Level32) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.countDownTimer != null) level.countDownTimer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 240000L;
                level.updateTimerText(240L);
                level.timerPaused = false;

                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level32) holder.callback);
                break;
            }

            // Level 32 advance.
            case 21: {
                //Level 32 goToNextLevel
                Level32 level = (Level32) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 33 restart: 247500 ms, label 247.
            case 22: {
                // Level 33
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level33 level = (Level33) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.countDownTimer != null) level.countDownTimer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 247500L;
                level.updateTimerText(247L);
                level.timerPaused = false;

                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level33) holder.callback);
                break;
            }

            // Level 33 advance.
            case 23: {
                //Level 33 goToNextLevel
                Level33 level = (Level33) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 34 restart clears needsRestart, as Levels 35 and 36 also do: 255000 ms, label
            // 255.
            case 24: {
                // Level 34
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level34 level = (Level34) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 255000L;
                level.updateTimerText(255L);
                level.needsRestart = false;

                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level34) holder.callback);
                break;
            }

            // Level 34 advance.
            case 25: {
                // Level 34 go to next level
                Level34 level = (Level34) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 35 restart: 262500 ms, label 262.
            case 26: {
                // Level 35
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level35 level = (Level35) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 262500L;
                level.updateTimerText(262L);
                level.needsRestart = false;

                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level35) holder.callback);
                break;
            }

            // Level 35 advance.
            case 27: {
                // Level 35 go to next level
                Level35 level = (Level35) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }

            // Level 36 restart: 270000 ms, label 270, the longest time in this switch.
            case 28: {
                // Level 36
                DelayedAdLoader holder = (DelayedAdLoader) target;
                Level36 level = (Level36) holder.callback;
                Dialog dialog = holder.dialog;

                if (level.timer != null) level.timer.cancel();
                level.newLevelSound.start();
                level.timeLeftMillis = 270000L;
                level.updateTimerText(270L);
                level.needsRestart = false;

                dialog.dismiss();
                LevelHelper.rewardedAd = null;
                LevelHelper.loadAd((Level36) holder.callback);
                break;
            }

            // Level 36 advance is the catch-all, so any unlisted mode also ends here and needs a
            // Level36 target.
            default: {
                // Level 36 go to next level
                Level36 level = (Level36) target;
                level.startActivity(level.getIntent());
                level.finish();
                level.openNextLevel(level.score);
                AdManager.interstitialAd = null;
                AdManager.loadAd(level);
                break;
            }
        }
    }
}
