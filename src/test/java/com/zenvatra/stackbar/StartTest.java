/*
 * Checks the app's entry screens under Robolectric: the splash hand-off timing, the home screen's
 * ad setup and Play button, the in-app update prompt, the level select's lock rule, and back
 * navigation from the select and the end screen. Each test builds its activity with
 * Robolectric.buildActivity(...).setup(), then clicks views or lets simulated time pass, and
 * asserts which activity was started or what is on screen. The update test swaps a
 * FakeAppUpdateManager into the home screen before checkForUpdate, so that call uses the fake.
 */
package com.zenvatra.stackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adsinit.AdsInitializer;

/** The splash, the home screen, the update prompt and the level select. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // Runs before each test, so every test starts from what LevelDriver.prepare sets up rather
        // than from what an earlier test left behind.
        LevelDriver.prepare(true);
    }

    @Test
    public void splashOpensTheHomeScreenAfterTwoSeconds() {
        // The clock is read before setup so the time setup already used can be subtracted; if
        // setup advanced 300 ms, idleFor gets 1600 and the total reaches 1900 ms.
        long t0 = android.os.SystemClock.uptimeMillis();
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        // setup() itself lets simulated time pass while the window comes up
        LevelDriver.idleFor(1900 - (android.os.SystemClock.uptimeMillis() - t0));
        // At 1900 ms the two-second delay has not run out, so nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Another 200 ms brings the total to 2100 ms, past the two-second mark.
        LevelDriver.idleFor(200);
        assertNotNull(LevelDriver.startedTo(splash, First_screen.class));
        assertTrue(splash.isFinishing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.swipe).getVisibility());
    }

    @Test
    public void homeInitialisesAdsShowsTheNativeAdAndPlayOpensTheLevelSelect() {
        First_screen home = Robolectric.buildActivity(First_screen.class).setup().get();
        // The ad requests answer through posts to the main looper, so idling lets the
        // initialisation and the native-ad load finish before the checks.
        LevelDriver.idle();
        assertTrue(AdsInitializer.getInstance().initialized);
        assertTrue(home.adRequested.get());
        TemplateView template = home.findViewById(R.id.native_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertNotNull(template.nativeAd);
        home.findViewById(R.id.play).performClick();
        assertNotNull(LevelDriver.startedTo(home, MainActivity.class));
    }

    @Test
    public void downloadedUpdateOffersInstall() {
        First_screen home = Robolectric.buildActivity(First_screen.class).setup().get();
        // The fake replaces the home screen's update manager before checkForUpdate runs, so the
        // check, the dialog and the install all go through it.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(home);
        home.appUpdateManager = updates;
        updates.setUpdateAvailable(2);
        home.checkForUpdate();
        LevelDriver.idle();
        assertTrue(updates.isConfirmationDialogVisible());
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        LevelDriver.idle();
        // While the download is running, no snackbar view exists yet.
        assertNull(home.findViewById(com.google.android.material.R.id.snackbar_text));
        updates.downloadCompletes();
        LevelDriver.idle();
        TextView message = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", message.getText().toString());
        TextView install = home.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        // The action calls through to the update manager, which puts the fake into its
        // install-splash state.
        install.performClick();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void levelSelectOpensUnlockedLevelsOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.level1).performClick();
        assertNotNull(LevelDriver.startedTo(main, Level1.class));
        // Level 5 is locked until level 4 is unlocked, so the click shows a toast and starts
        // nothing.
        main.findViewById(R.id.level5).performClick();
        assertEquals("Please complete Level 4 first", ShadowToast.getTextOfLatestToast());
        assertTrue(LevelDriver.started(main).isEmpty());

        LevelDriver.unlock(4);
        // The screen is built again after unlocking, so the select is created with level 4 already
        // unlocked.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.level5).performClick();
        assertNotNull(LevelDriver.startedTo(main, Level5.class));
        main.onBackPressed();
        assertNotNull(LevelDriver.startedTo(main, First_screen.class));
    }

    @Test
    public void endScreenGoesBackToTheLevelSelect() {
        Level51 end = Robolectric.buildActivity(Level51.class).setup().get();
        end.onBackPressed();
        assertNotNull(LevelDriver.startedTo(end, MainActivity.class));
    }
}
