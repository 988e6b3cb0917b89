/*
 * Drives the buttons that leave a screen: kind 20 opens Level1 from the main screen with a bounce
 * and a fade, and each other handled kind belongs to one finished level. Those level kinds store a
 * levelNCompleted flag in the MyPrefs file. If an interstitial is loaded they show it and hand the
 * next step to a dismissal task. If not, they relaunch the activity's own intent, finish it and
 * pass the current score to its next-level method. The kind alone fixes the target type,
 * preference key, task class and task number.
 */
package app.levels;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zenvatra.stackbar.Level1;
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
import com.zenvatra.stackbar.MainActivity;
import com.zenvatra.stackbar.R;
import n3.InterstitialAd;
import ads.AdManager;

/**
 * Shared click listener whose branch is chosen by kind, which is fixed at construction. Each value
 * from 0 to 20 has its own case. The target must be of the type the chosen branch casts to, or the click throws
 * ClassCastException.
 */
public final class LevelActionListener implements View.OnClickListener
{
    /**
     * 0 to 2 are Level37 to Level39, 3 is Level4, 4 to 13 are Level40 to Level49, 14 is Level5, 15
     * is Level50, 16 to 19 are Level6 to Level9, and 20 is MainActivity.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside the case for kind, so a mismatched type surfaces at
     * click time, not at construction.
     */
    public final Object target;

    /**
     * Takes kind first and target second; nothing here checks that the two match.
     */
    public LevelActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View v) {
        // There is no default case, so a kind outside 0 to 20 makes the click do nothing.
        switch (this.kind) {
            case 20:
                MainActivity activity = (MainActivity)this.target;
                // The bounce on level1Layout starts before the click sound and the launch.
                MainActivity.animateBounce(activity.level1Layout);
                activity.clickSound.start();
                activity.startActivity(new Intent(activity, Level1.class));
                // Called right after startActivity so the fade replaces the default transition for
                // the Level1 launch.
                activity.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                break;
            case 3:
                Level4 o4 = (Level4)this.target;
                o4.clickSound.start();
                // Mode 0 is MODE_PRIVATE; every level case writes to this same MyPrefs file.
                SharedPreferences s4 = o4.getSharedPreferences("MyPrefs", 0);
                SharedPreferences.Editor e4 = s4.edit();
                // Written before the ad check, so the completed flag is saved on both the ad path
                // and the no-ad path.
                e4.putBoolean("level4Completed", true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so other readers in this process see the flag straight away.
                e4.apply();
                InterstitialAd ad4 = AdManager.interstitialAd;
                if (ad4 != null) {
                    ad4.show(o4);
                    // LevelStartTask numbers follow 2 × kind + 1 for kinds 0 to 14; here 2 × 3 + 1
                    // gives 7.
                    AdManager.interstitialAd.setCallback(new LevelStartTask(7, o4));
                }
                else {
                    // With no ad, the activity relaunches its own intent and finishes; the if/else
                    // here has the same effect as the early break other cases use.
                    o4.startActivity(o4.getIntent());
                    o4.finish();
                    // finish only schedules the close, so openNextLevel still runs on this
                    // activity with the score it holds.
                    o4.openNextLevel(o4.score);
                }
                break;
            case 14:
                // Level5 at kind 14 takes LevelStartTask 29, from 2 × 14 + 1, and stores
                // level5Completed.
                Level5 level5 = (Level5)this.target;
                level5.clickSound.start();
                SharedPreferences.Editor edit = level5.getSharedPreferences("MyPrefs", 0).edit();
                edit.putBoolean("level5Completed", true);
                edit.apply();
                InterstitialAd ad5 = AdManager.interstitialAd;
                if (ad5 != null) {
                    ad5.show(level5);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(29, level5));
                    break;
                }
                // Reached only when no ad is loaded, because the ad branch breaks out above.
                level5.startActivity(level5.getIntent());
                level5.finish();
                level5.openNextLevel(level5.score);
                break;
            case 16:
                // Level6 uses DelayedLevelTask instead; for kinds 15 to 19 its number is 2 × (kind
                // − 15) + 1, so kind 16 gives 3.
                Level6 o6 = (Level6)this.target;
                o6.clickSound.start();
                SharedPreferences s6 = o6.getSharedPreferences("MyPrefs", 0);
                SharedPreferences.Editor e6 = s6.edit();
                e6.putBoolean("level6Completed", true);
                e6.apply();
                InterstitialAd ad6 = AdManager.interstitialAd;
                if (ad6 != null) {
                    ad6.show(o6);
                    AdManager.interstitialAd.setCallback(new DelayedLevelTask(3, o6));
                }
                else {
                    o6.startActivity(o6.getIntent());
                    o6.finish();
                    o6.openNextLevel(o6.score);
                }
                break;
            case 17:
                // Level7 at kind 17 gets DelayedLevelTask 5, from 2 × (17 − 15) + 1.
                Level7 o7 = (Level7)this.target;
                o7.clickSound.start();
                SharedPreferences s7 = o7.getSharedPreferences("MyPrefs", 0);
                SharedPreferences.Editor e7 = s7.edit();
                e7.putBoolean("level7Completed", true);
                e7.apply();
                InterstitialAd ad7 = AdManager.interstitialAd;
                if (ad7 != null) {
                    ad7.show(o7);
                    AdManager.interstitialAd.setCallback(new DelayedLevelTask(5, o7));
                }
                else {
                    o7.startActivity(o7.getIntent());
                    o7.finish();
                    o7.openNextLevel(o7.score);
                }
                break;
            case 18:
                // Level8 at kind 18 gets DelayedLevelTask 7.
                Level8 o8 = (Level8)this.target;
                o8.clickSound.start();
                SharedPreferences s8 = o8.getSharedPreferences("MyPrefs", 0);
                SharedPreferences.Editor e8 = s8.edit();
                e8.putBoolean("level8Completed", true);
                e8.apply();
                InterstitialAd ad8 = AdManager.interstitialAd;
                if (ad8 != null) {
                    ad8.show(o8);
                    AdManager.interstitialAd.setCallback(new DelayedLevelTask(7, o8));
                }
                else {
                    o8.startActivity(o8.getIntent());
                    o8.finish();
                    o8.openNextLevel(o8.score);
                }
                break;
            case 19:
                // Level9 at kind 19 gets DelayedLevelTask 9, the last of the 1, 3, 5, 7, 9 run.
                Level9 level9 = (Level9)this.target;
                level9.clickSound.start();
                SharedPreferences.Editor edit2 = level9.getSharedPreferences("MyPrefs", 0).edit();
                edit2.putBoolean("level9Completed", true);
                edit2.apply();
                InterstitialAd ad9 = AdManager.interstitialAd;
                if (ad9 != null) {
                    ad9.show(level9);
                    AdManager.interstitialAd.setCallback(new DelayedLevelTask(9, level9));
                    break;
                }
                level9.startActivity(level9.getIntent());
                level9.finish();
                level9.openNextLevel(level9.score);
                break;
            case 15:
                // Level50 at kind 15 gets DelayedLevelTask 1, from 2 × (15 − 15) + 1, and stores
                // level50Completed.
                Level50 level50 = (Level50)this.target;
                level50.clickSound.start();
                SharedPreferences.Editor edit3 = level50.getSharedPreferences("MyPrefs", 0).edit();
                edit3.putBoolean("level50Completed", true);
                edit3.apply();
                InterstitialAd ad10 = AdManager.interstitialAd;
                if (ad10 != null) {
                    ad10.show(level50);
                    AdManager.interstitialAd.setCallback(new DelayedLevelTask(1, level50));
                    break;
                }
                level50.startActivity(level50.getIntent());
                level50.finish();
                level50.openNextLevel(level50.score);
                break;
            case 1:
                // Level38 at kind 1 gets LevelStartTask 3; on the no-ad path it calls
                // goToNextLevel, not openNextLevel.
                Level38 level38 = (Level38)this.target;
                level38.clickSound.start();
                SharedPreferences.Editor edit4 = level38.getSharedPreferences("MyPrefs", 0).edit();
                edit4.putBoolean("level38Completed", true);
                edit4.apply();
                InterstitialAd ad11 = AdManager.interstitialAd;
                if (ad11 != null) {
                    ad11.show(level38);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(3, level38));
                    break;
                }
                level38.startActivity(level38.getIntent());
                level38.finish();
                // goToNextLevel is also used for Level37, Level39 and Level45 to Level47; every
                // other level case calls openNextLevel.
                level38.goToNextLevel(level38.score);
                break;
            case 0:
                // Level37 at kind 0 gets LevelStartTask 1, the first of the odd LevelStartTask
                // numbers.
                Level37 level37 = (Level37)this.target;
                level37.clickSound.start();
                SharedPreferences.Editor edit5 = level37.getSharedPreferences("MyPrefs", 0).edit();
                edit5.putBoolean("level37Completed", true);
                edit5.apply();
                InterstitialAd ad12 = AdManager.interstitialAd;
                if (ad12 != null) {
                    ad12.show(level37);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(1, level37));
                    break;
                }
                level37.startActivity(level37.getIntent());
                level37.finish();
                level37.goToNextLevel(level37.score);
                break;
            case 2:
                // Level39 at kind 2 gets LevelStartTask 5 and, like Level37 and Level38, ends in
                // goToNextLevel.
                Level39 level39 = (Level39)this.target;
                level39.clickSound.start();
                SharedPreferences.Editor edit6 = level39.getSharedPreferences("MyPrefs", 0).edit();
                edit6.putBoolean("level39Completed", true);
                edit6.apply();
                InterstitialAd ad13 = AdManager.interstitialAd;
                if (ad13 != null) {
                    ad13.show(level39);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(5, level39));
                    break;
                }
                level39.startActivity(level39.getIntent());
                level39.finish();
                level39.goToNextLevel(level39.score);
                break;
            case 4:
                // Level40 at kind 4 gets LevelStartTask 9; from here through Level44 the no-ad
                // path calls openNextLevel.
                Level40 level40 = (Level40)this.target;
                level40.clickSound.start();
                SharedPreferences.Editor edit7 = level40.getSharedPreferences("MyPrefs", 0).edit();
                edit7.putBoolean("level40Completed", true);
                edit7.apply();
                InterstitialAd ad14 = AdManager.interstitialAd;
                if (ad14 != null) {
                    ad14.show(level40);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(9, level40));
                    break;
                }
                level40.startActivity(level40.getIntent());
                level40.finish();
                level40.openNextLevel(level40.score);
                break;
            case 5:
                // Level41 at kind 5 gets LevelStartTask 11.
                Level41 level41 = (Level41)this.target;
                level41.clickSound.start();
                SharedPreferences.Editor edit8 = level41.getSharedPreferences("MyPrefs", 0).edit();
                edit8.putBoolean("level41Completed", true);
                edit8.apply();
                InterstitialAd ad15 = AdManager.interstitialAd;
                if (ad15 != null) {
                    ad15.show(level41);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(11, level41));
                    break;
                }
                level41.startActivity(level41.getIntent());
                level41.finish();
                level41.openNextLevel(level41.score);
                break;
            case 6:
                // Level42 at kind 6 gets LevelStartTask 13.
                Level42 level42 = (Level42)this.target;
                level42.clickSound.start();
                SharedPreferences.Editor edit9 = level42.getSharedPreferences("MyPrefs", 0).edit();
                edit9.putBoolean("level42Completed", true);
                edit9.apply();
                InterstitialAd ad16 = AdManager.interstitialAd;
                if (ad16 != null) {
                    ad16.show(level42);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(13, level42));
                    break;
                }
                level42.startActivity(level42.getIntent());
                level42.finish();
                level42.openNextLevel(level42.score);
                break;
            case 7:
                // Level43 at kind 7 gets LevelStartTask 15.
                Level43 level43 = (Level43)this.target;
                level43.clickSound.start();
                SharedPreferences.Editor edit10 = level43.getSharedPreferences("MyPrefs", 0).edit();
                edit10.putBoolean("level43Completed", true);
                edit10.apply();
                InterstitialAd ad17 = AdManager.interstitialAd;
                if (ad17 != null) {
                    ad17.show(level43);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(15, level43));
                    break;
                }
                level43.startActivity(level43.getIntent());
                level43.finish();
                level43.openNextLevel(level43.score);
                break;
            case 8:
                // Level44 at kind 8 gets LevelStartTask 17, from 2 × 8 + 1.
                Level44 level44 = (Level44)this.target;
                level44.clickSound.start();
                SharedPreferences.Editor edit11 = level44.getSharedPreferences("MyPrefs", 0).edit();
                edit11.putBoolean("level44Completed", true);
                edit11.apply();
                InterstitialAd ad18 = AdManager.interstitialAd;
                if (ad18 != null) {
                    ad18.show(level44);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(17, level44));
                    break;
                }
                level44.startActivity(level44.getIntent());
                level44.finish();
                level44.openNextLevel(level44.score);
                break;
            case 9:
                // Level45 at kind 9 gets LevelStartTask 19; Level45 to Level47 go back to
                // goToNextLevel on the no-ad path.
                Level45 level45 = (Level45)this.target;
                level45.clickSound.start();
                SharedPreferences.Editor edit12 = level45.getSharedPreferences("MyPrefs", 0).edit();
                edit12.putBoolean("level45Completed", true);
                edit12.apply();
                InterstitialAd ad19 = AdManager.interstitialAd;
                if (ad19 != null) {
                    ad19.show(level45);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(19, level45));
                    break;
                }
                level45.startActivity(level45.getIntent());
                level45.finish();
                level45.goToNextLevel(level45.score);
                break;
            case 10:
                // Level46 at kind 10 gets LevelStartTask 21.
                Level46 level46 = (Level46)this.target;
                level46.clickSound.start();
                SharedPreferences.Editor edit13 = level46.getSharedPreferences("MyPrefs", 0).edit();
                edit13.putBoolean("level46Completed", true);
                edit13.apply();
                InterstitialAd ad20 = AdManager.interstitialAd;
                if (ad20 != null) {
                    ad20.show(level46);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(21, level46));
                    break;
                }
                level46.startActivity(level46.getIntent());
                level46.finish();
                level46.goToNextLevel(level46.score);
                break;
            case 11:
                // Level47 at kind 11 gets LevelStartTask 23.
                Level47 level47 = (Level47)this.target;
                level47.clickSound.start();
                SharedPreferences.Editor edit14 = level47.getSharedPreferences("MyPrefs", 0).edit();
                edit14.putBoolean("level47Completed", true);
                edit14.apply();
                InterstitialAd ad21 = AdManager.interstitialAd;
                if (ad21 != null) {
                    ad21.show(level47);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(23, level47));
                    break;
                }
                level47.startActivity(level47.getIntent());
                level47.finish();
                level47.goToNextLevel(level47.score);
                break;
            case 12:
                // Level48 at kind 12 gets LevelStartTask 25 and returns to openNextLevel on the
                // no-ad path.
                Level48 level48 = (Level48)this.target;
                level48.clickSound.start();
                SharedPreferences.Editor edit15 = level48.getSharedPreferences("MyPrefs", 0).edit();
                edit15.putBoolean("level48Completed", true);
                edit15.apply();
                InterstitialAd ad22 = AdManager.interstitialAd;
                if (ad22 != null) {
                    ad22.show(level48);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(25, level48));
                    break;
                }
                level48.startActivity(level48.getIntent());
                level48.finish();
                level48.openNextLevel(level48.score);
                break;
            case 13:
                // Level49 at kind 13 gets LevelStartTask 27, the highest number before Level5's 29
                // at kind 14.
                Level49 level49 = (Level49)this.target;
                level49.clickSound.start();
                SharedPreferences.Editor edit16 = level49.getSharedPreferences("MyPrefs", 0).edit();
                edit16.putBoolean("level49Completed", true);
                edit16.apply();
                InterstitialAd ad23 = AdManager.interstitialAd;
                if (ad23 != null) {
                    ad23.show(level49);
                    AdManager.interstitialAd.setCallback(new LevelStartTask(27, level49));
                    break;
                }
                level49.startActivity(level49.getIntent());
                level49.finish();
                level49.openNextLevel(level49.score);
                break;
        }
    }
}
