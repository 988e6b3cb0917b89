/*
 * Handles taps on the main screen's level tiles, with the fixed index picking the level. Index 0
 * opens Level39, index 1 Level3, indexes 2 through 11 Level40 through Level49, 12 Level4, 13
 * Level50, and 14 through 17 Level5 through Level8; any other index opens Level9. Each tap bounces
 * that level's layout and plays the click sound. The level then opens with a fade transition, or,
 * when locked, a short toast names the level to finish first.
 */
package app.levels;

import android.view.View;
import android.widget.Toast;

import com.zenvatra.stackbar.Level3;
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
import com.zenvatra.stackbar.MainActivity;
import com.zenvatra.stackbar.R;
import util.DialogUtils;

public final class LevelButtonListener implements View.OnClickListener {

    /**
     * Fixed per listener, so each tile needs its own instance. Values outside 0 to 17, negatives
     * included, land in default.
     */
    public final int index;
    public final MainActivity activity;
    /**
     * Captured once at construction, so this listener keeps the lock state the caller knew then. A
     * later unlock only takes effect through a new listener.
     */
    public final boolean unlocked;

    public LevelButtonListener(MainActivity activity, boolean unlocked, int index) {

        this.index = index;
        this.activity = activity;
        this.unlocked = unlocked;

    }

    @Override
    public final void onClick(View v) {

        switch (index) {
            // Index 0 breaks the numeric order: it maps to Level39, and its toast names Level 38,
            // the level just before it.
            case 0:
                // The bounce and the sound come first and run whether or not the level is
                // unlocked.
                MainActivity.animateBounce(activity.level39Layout);
                activity.clickSound.start();
                if (unlocked) {
                    // startActivityWithAnimation gets the target class plus the fade enter and
                    // exit animations, the same pair in every case.
                    DialogUtils.startActivityWithAnimation(
                            activity, Level39.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    // The locked path only shows a toast; no activity is started and no state
                    // changes.
                    Toast.makeText(activity, "Please complete Level 38 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 1 opens Level3, which is locked behind Level 2.
            case 1:
                MainActivity.animateBounce(activity.level3Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level3.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 2 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Indexes 2 through 11 run in order, index n opening Level(38 + n): index 2 gives
            // Level40 and index 11 gives Level49.
            case 2:
                MainActivity.animateBounce(activity.level40Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level40.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    // Each toast names the level one below the target, here Level 39 before
                    // Level40.
                    Toast.makeText(activity, "Please complete Level 39 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 3 opens Level41, behind Level 40.
            case 3:
                MainActivity.animateBounce(activity.level41Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level41.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 40 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 4 opens Level42, behind Level 41.
            case 4:
                MainActivity.animateBounce(activity.level42Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level42.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 41 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 5 opens Level43, behind Level 42.
            case 5:
                MainActivity.animateBounce(activity.level43Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level43.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 42 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 6 opens Level44, behind Level 43.
            case 6:
                MainActivity.animateBounce(activity.level44Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level44.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 43 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 7 opens Level45, behind Level 44.
            case 7:
                MainActivity.animateBounce(activity.level45Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level45.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 44 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 8 opens Level46, behind Level 45.
            case 8:
                MainActivity.animateBounce(activity.level46Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level46.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 45 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 9 opens Level47, behind Level 46.
            case 9:
                MainActivity.animateBounce(activity.level47Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level47.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 46 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 10 opens Level48, behind Level 47.
            case 10:
                MainActivity.animateBounce(activity.level48Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level48.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 47 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 11 opens Level49, the last of the run that started at index 2.
            case 11:
                MainActivity.animateBounce(activity.level49Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level49.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 48 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 12 jumps back to the low levels and opens Level4, behind Level 3.
            case 12:
                MainActivity.animateBounce(activity.level4Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level4.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 3 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 13 returns to the high range and opens Level50, the highest level here, behind
            // Level 49.
            case 13:
                MainActivity.animateBounce(activity.level50Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level50.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 49 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Indexes 14 through 17 open Level5 through Level8, index n giving Level(n - 9): index
            // 14 gives Level5 and index 17 gives Level8.
            case 14:
                MainActivity.animateBounce(activity.level5Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level5.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 4 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 15 opens Level6, behind Level 5.
            case 15:
                MainActivity.animateBounce(activity.level6Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level6.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 5 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 16 opens Level7, behind Level 6.
            case 16:
                MainActivity.animateBounce(activity.level7Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level7.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 6 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Index 17 opens Level8, behind Level 7.
            case 17:
                MainActivity.animateBounce(activity.level8Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level8.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 7 first", Toast.LENGTH_SHORT).show();
                }
                break;
            // Catches index 18 and any other value not listed, and opens Level9, behind Level 8.
            default:
                MainActivity.animateBounce(activity.level9Layout);
                activity.clickSound.start();
                if (unlocked) {
                    DialogUtils.startActivityWithAnimation(
                            activity, Level9.class, R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                }
                else {
                    Toast.makeText(activity, "Please complete Level 8 first", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
