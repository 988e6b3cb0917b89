/*
 * Runs after a level's loading delay and either starts a rewarded ad or reports that none is
 * ready. The action value picks one level class, from Level34 for 0 to Level8 for 21, and Level9
 * for any other value. The stored activity is cast to that class, so the two must match or the
 * cast throws ClassCastException. If LevelHelper.rewardedAd is empty, it shows a short toast and
 * calls LevelHelper.loadAd for that level. Otherwise it passes the activity and a new listener to
 * rewardedAd.b.
 */
package app.levels;

import android.app.Dialog;
import android.widget.Toast;

import com.zenvatra.stackbar.Level34;
import com.zenvatra.stackbar.Level35;
import com.zenvatra.stackbar.Level36;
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
import com.zenvatra.stackbar.Level50;
import com.zenvatra.stackbar.Level6;
import com.zenvatra.stackbar.Level7;
import com.zenvatra.stackbar.Level8;
import com.zenvatra.stackbar.Level9;

import helpers.LevelHelper;

public final class RewardedAdRunnable implements Runnable {
    /**
     * Selects the case in run() and, for 0 through 20, the DelayedAdLoader code, which is this
     * value plus 9.
     */
    public final int action;

    /**
     * The level screen that shows the toast or the ad. Its runtime class must be the level class
     * of the chosen case.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    /**
     * Not used by run() itself, only passed on to the listener built for the ad.
     */
    public final Dialog levelDialog;

    /**
     * Each case checks the shared rewarded-ad slot once and returns. A missing ad is not waited
     * for; the case only requests a new load.
     */
    @Override
    public final void run() {
        int defaultValue;
        int value6;
        int value5;
        int value4;
        int value3;
        int value2;
        int value;
        switch (this.action) {
            // Action 0: Level34, with a DelayedAdLoader given code 9.
            case 0:
                defaultValue = Level34.initialValue;
                // A short toast (duration 0) tells the player, and loadAd is asked to refill the
                // slot for a later attempt.
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level34) this.activity);
                } else {
                    // The listener gets the same activity and dialog, plus the code that matches
                    // this case.
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level34) this.activity, this.levelDialog, 9));
                }
                return;
            // Action 1: Level35, DelayedAdLoader code 10.
            case 1:
                value6 = Level35.initialValue;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level35) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level35) this.activity, this.levelDialog, 10));
                }
                return;
            // Action 2: Level36, DelayedAdLoader code 11.
            case 2:
                value5 = Level36.initialValue;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level36) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level36) this.activity, this.levelDialog, 11));
                }
                return;
            // Action 3: Level37, DelayedAdLoader code 12.
            case 3:
                value4 = Level37.ZERO;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level37) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level37) this.activity, this.levelDialog, 12));
                }
                return;
            // Action 4: Level38, DelayedAdLoader code 13.
            case 4:
                value3 = Level38.ZERO;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level38) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level38) this.activity, this.levelDialog, 13));
                }
                return;
            // Action 5: Level39, DelayedAdLoader code 14.
            case 5:
                value2 = Level39.ZERO;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level39) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level39) this.activity, this.levelDialog, 14));
                }
                return;
            // Action 6: Level4, DelayedAdLoader code 15. The levels follow text order of their
            // names, so Level4 sits between Level39 and Level40.
            case 6:
                value = Level4.defaultValue;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level4) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level4) this.activity, this.levelDialog, 15));
                }
                return;
            // Action 7: Level40, DelayedAdLoader code 16.
            case 7:
                defaultValue = Level40.defaultValue;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level40) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level40) this.activity, this.levelDialog, 16));
                }
                return;
            // Action 8: Level41, DelayedAdLoader code 17. LevelDialogClickListener2 posts this
            // case after its 3000 ms delay.
            case 8:
                value6 = Level41.defaultValue;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level41) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level41) this.activity, this.levelDialog, 17));
                }
                return;
            // Action 9: Level42, DelayedAdLoader code 18.
            case 9:
                value5 = Level42.defaultState;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level42) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level42) this.activity, this.levelDialog, 18));
                }
                return;
            // Action 10: Level43, DelayedAdLoader code 19.
            case 10:
                value4 = Level43.defaultState;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level43) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level43) this.activity, this.levelDialog, 19));
                }
                return;
            // Action 11: Level44, DelayedAdLoader code 20.
            case 11:
                value3 = Level44.defaultState;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level44) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level44) this.activity, this.levelDialog, 20));
                }
                return;
            // Action 12: Level45, DelayedAdLoader code 21.
            case 12:
                value2 = Level45.INITIAL_STATE;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level45) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level45) this.activity, this.levelDialog, 21));
                }
                return;
            // Action 13: Level46, DelayedAdLoader code 22.
            case 13:
                value = Level46.INITIAL_STATE;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level46) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level46) this.activity, this.levelDialog, 22));
                }
                return;
            // Action 14: Level47, DelayedAdLoader code 23.
            case 14:
                defaultValue = Level47.INITIAL_STATE;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level47) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level47) this.activity, this.levelDialog, 23));
                }
                return;
            // Action 15: Level48, DelayedAdLoader code 24.
            case 15:
                value6 = Level48.initialState;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level48) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level48) this.activity, this.levelDialog, 24));
                }
                return;
            // Action 16: Level49, DelayedAdLoader code 25.
            case 16:
                value5 = Level49.initialState;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level49) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level49) this.activity, this.levelDialog, 25));
                }
                return;
            // Action 17: Level5, DelayedAdLoader code 26. In text order Level5 follows Level49.
            case 17:
                value4 = Level5.initialState;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level5) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level5) this.activity, this.levelDialog, 26));
                }
                return;
            // Action 18: Level50, DelayedAdLoader code 27.
            case 18:
                value3 = Level50.ZERO;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level50) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level50) this.activity, this.levelDialog, 27));
                }
                return;
            // Action 19: Level6, DelayedAdLoader code 28.
            case 19:
                value2 = Level6.ZERO;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level6) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level6) this.activity, this.levelDialog, 28));
                }
                return;
            // Action 20: Level7, DelayedAdLoader code 29, the last case that uses DelayedAdLoader.
            case 20:
                value = Level7.ZERO;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level7) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader((Level7) this.activity, this.levelDialog, 29));
                }
                return;
            // Action 21: Level8. The listener here is a PolymorphicHolder with code 0, and the
            // code comes before the dialog in its arguments.
            case 21:
                defaultValue = Level8.ZERO;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level8) this.activity);
                } else {
                    // Here the activity is passed to PolymorphicHolder, not DelayedAdLoader, so
                    // the plus-9 rule does not apply.
                    LevelHelper.rewardedAd.b(this.activity, new PolymorphicHolder((Level8) this.activity, 0, this.levelDialog));
                }
                return;
            // Any other action lands here, negatives and values above 21 included: Level9, with
            // PolymorphicHolder code 1.
            default:
                value6 = Level9.ZERO;
                if (LevelHelper.rewardedAd == null) {
                    Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", 0).show();
                    LevelHelper.rewardedAd = null;
                    LevelHelper.loadAd((Level9) this.activity);
                } else {
                    LevelHelper.rewardedAd.b(this.activity, new PolymorphicHolder((Level9) this.activity, 1, this.levelDialog));
                }
                return;
        }
    }

    /**
     * Arguments come in activity, dialog, action order. The action is not range-checked, since
     * default covers every value outside 0 to 21.
     */
    public RewardedAdRunnable(androidx.appcompat.app.AppCompatActivity activity, Dialog levelDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.levelDialog = levelDialog;
    }
}
