/*
 * Runs the win flow once for each level number that Levels.all() lists, with n as the level under
 * test. Each test clears the board through LevelDriver, gets the win dialog, saves the current
 * interstitial, clicks a dialog button, idles, and then checks the result. Next must save
 * completion in MyPrefs, start level n+1 with a score of 30*n, and load a new interstitial. Retry
 * must show the interstitial, close the dialog and reset the board. A test knows an ad was shown
 * and reloaded when AdManager.interstitialAd is no longer the object it saved.
 */
package com.zenvatra.stackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.AdManager;

/** An empty board opens the win dialog; Next goes on, Retry plays the level again. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WinTest {
    /**
     * The name pattern labels each run with its level number, for example Level7.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "Level{0}")
    public static List<Object[]> levels() {
        return Levels.all();
    }

    private final int n;

    public WinTest(int n) {
        this.n = n;
    }

    @Before
    public void setUp() {
        LevelDriver.prepare(true);
    }

    @Test
    public void nextSavesTheLevelAndOpensTheNextAfterTheAd() throws Exception {
        LevelDriver level = new LevelDriver(n);
        level.clearBoard();
        Dialog win = level.showing("next");
        // This reference is compared after the click; a different object means the ad was shown
        // and replaced.
        n3.InterstitialAd ad = AdManager.interstitialAd;
        win.findViewById(LevelDriver.id("next")).performClick();
        // InterstitialAd.show posts its dismiss callback to the main looper, so the follow-up
        // steps run only once the looper is idled.
        LevelDriver.idle();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getBoolean("level" + n + "Completed", false));
        // The next class is found by name; for n = 50 this is Level51, the end screen.
        Intent next = LevelDriver.startedTo(level.level, Class.forName("com.zenvatra.stackbar.Level" + (n + 1)));
        assertNotNull("Level" + n + " opens Level" + (n + 1), next);
        // Each level is worth 30 points, so with n = 3 the next level receives 90.
        assertEquals(30 * n, next.getIntExtra("score", -1));
        // Skipped for n = 50, whose next screen is the end screen rather than a level.
        if (n < 50) {
            // the next level adds the score it is given to the total and shows it
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            assertEquals(String.valueOf(30 * n), ((TextView) opened.get().findViewById(LevelDriver.id("Score_Total" + (n + 1)))).getText().toString());
            // recreating it, as a rotation does, adds no score a second time
            opened.recreate();
            assertEquals(String.valueOf(30 * n), ((TextView) opened.get().findViewById(LevelDriver.id("Score_Total" + (n + 1)))).getText().toString());
        }
        assertNotNull(AdManager.interstitialAd);
        assertNotSame("the interstitial was shown and a new one loaded", ad, AdManager.interstitialAd);
    }

    @Test
    public void retryRestartsTheLevel() throws Exception {
        LevelDriver level = new LevelDriver(n);
        level.clearBoard();
        Dialog win = level.showing("retry_mood");
        n3.InterstitialAd ad = AdManager.interstitialAd;
        win.findViewById(LevelDriver.id("retry_mood")).performClick();
        LevelDriver.idle();
        assertNotSame("the interstitial was shown first", ad, AdManager.interstitialAd);
        assertFalse(win.isShowing());
        // A level starts with 15 bars per level number, so for n = 4 the retry restores 60 bars.
        assertEquals(15 * n, level.bars().size());
        assertEquals(0, level.score());
        assertEquals("one touch helper stays on the board", 1, level.recycler().getItemDecorationCount());
    }
}
