/*
 * For every level from 1 to 50, fails the level and checks the fail dialog's two ways out. Retry
 * must close the dialog and rebuild a full board of 15 × n bars with score 0; an interstitial must
 * come with every second retry only. Watch ad must show a separate loading dialog, then return
 * with the clock reset and the same board and score. With no ad loaded, the player gets a toast
 * and the fail dialog stays. Each test first calls LevelDriver.prepare, which resets the ads
 * before the level opens.
 */
package com.zenvatra.stackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;

/** The fail dialog's Retry and Watch ad. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FailTest {
    /**
     * The runner builds one instance of this class per entry from Levels.all, and the name pattern
     * labels each run as, for example, Level7.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "Level{0}")
    public static List<Object[]> levels() {
        return Levels.all();
    }

    private final int n;

    public FailTest(int n) {
        this.n = n;
    }

    /** Fails once and taps Retry; true when the interstitial was shown first. */
    private boolean failAndRetry(LevelDriver level) throws Exception {
        // A correct swipe first, then a wrong one: the correct swipe removes a bar and starts the
        // clock, and the wrong one raises the fail dialog.
        level.swipeTop(true);
        level.swipeTop(false);
        Dialog fail = level.showing("retry_fail");
        // The ad reference is read before the tap. If the tap swaps it out for another, the method
        // returns true, which it takes to mean the held interstitial was shown.
        n3.InterstitialAd ad = AdManager.interstitialAd;
        fail.findViewById(LevelDriver.id("retry_fail")).performClick();
        LevelDriver.idle();
        assertFalse(fail.isShowing());
        // Level 3, for example, must be back to 45 bars.
        assertEquals(15 * n, level.bars().size());
        assertEquals(0, level.score());
        return ad != AdManager.interstitialAd;
    }

    @Test
    public void retryRestartsWithAnAdEverySecondTime() throws Exception {
        LevelDriver.prepare(true);
        LevelDriver level = new LevelDriver(n);
        // Within one test, the first retry must pass without an ad and the second must show one.
        assertFalse(failAndRetry(level));
        assertTrue(failAndRetry(level));
    }

    @Test
    public void watchAdGivesTheFullTimeOnTheSameBoard() throws Exception {
        LevelDriver.prepare(true);
        LevelDriver level = new LevelDriver(n);
        level.swipeTop(true);
        // The full time is read right after the first correct swipe, which starts the clock.
        long full = LevelDriver.seconds(level.timer());
        // Lets the clock run down about a second and a half before failing, so a reset to the full
        // time can be told apart from the time that was left.
        LevelDriver.idleFor(1500);
        level.swipeTop(false);
        Dialog fail = level.showing("retry_fail");
        // bars returns the adapter's own list, so this reference sees every later change to the
        // board.
        List<?> board = level.bars();
        fail.findViewById(LevelDriver.id("watch_ad")).performClick();
        Dialog loading = level.dialog();
        assertNotSame(fail, loading);
        assertTrue(loading.isShowing());
        LevelDriver.idleFor(3000);
        LevelDriver.idle();
        assertFalse(loading.isShowing());
        assertFalse(fail.isShowing());
        // back to the full time: at least what the first tick showed
        assertTrue(level.timer(), LevelDriver.seconds(level.timer()) >= full);
        // The wrong swipe kept its bar, so the board still lacks only the bar removed by the one
        // correct swipe; the score of 2 is that swipe's.
        assertEquals(15 * n - 1, board.size());
        assertEquals(2, level.score());
    }

    @Test
    public void watchAdWithNoAdLoadedSaysSo() throws Exception {
        // false makes no ad load, so Watch ad finds none.
        LevelDriver.prepare(false);
        LevelDriver level = new LevelDriver(n);
        level.swipeTop(false);
        Dialog fail = level.showing("retry_fail");
        fail.findViewById(LevelDriver.id("watch_ad")).performClick();
        LevelDriver.idleFor(3000);
        LevelDriver.idle();
        assertEquals("The rewarded ad wasn't ready yet.", ShadowToast.getTextOfLatestToast());
        assertTrue(fail.isShowing());
    }
}
