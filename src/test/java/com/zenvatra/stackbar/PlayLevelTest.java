/*
 * For every level, plays a first correct swipe from the level's tile and checks the board, the
 * score and the clock. The board starts with 15 × n bars, all Yellow or Red. One correct swipe
 * removes the top bar, moves the second bar up and scores 2. The clock then counts down in mm:ss,
 * stands still while the activity is paused and runs again after resume. A back press returns to
 * MainActivity.
 */
package com.zenvatra.stackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.levels.TileColor;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** Play level N from its tile. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayLevelTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "Level{0}")
    public static List<Object[]> levels() {
        return Levels.all();
    }

    private final int n;

    public PlayLevelTest(int n) {
        this.n = n;
    }

    @Before
    public void setUp() {
        LevelDriver.prepare(true);
    }

    @Test
    public void correctSwipeScoresAndStartsTheClock() throws Exception {
        LevelDriver level = new LevelDriver(n);
        List<TileColor> bars = level.bars();
        assertEquals(15 * n, bars.size());
        for (TileColor bar : bars) assertTrue(bar.color, bar.color.equals("Yellow") || bar.color.equals("Red"));
        TileColor second = bars.get(1);

        level.swipeTop(true);
        assertEquals(15 * n - 1, level.bars().size());
        // assertEquals compares with TileColor's equals.
        assertEquals(second, level.bars().get(0));
        assertEquals(2, level.score());

        String full = level.timer();
        assertTrue(full, full.matches("\\d\\d:\\d\\d"));
        LevelDriver.idleFor(2500);
        long running = LevelDriver.seconds(level.timer());
        assertTrue(full + " -> " + running, running < LevelDriver.seconds(full));

        level.controller.pause();
        LevelDriver.idleFor(5000);
        // While paused, 5 seconds of main-looper time must not lower the clock at all.
        assertEquals(running, LevelDriver.seconds(level.timer()));
        level.controller.resume();
        LevelDriver.idleFor(1500);
        long resumed = LevelDriver.seconds(level.timer());
        // 1.5 seconds after resume the clock must have dropped by 1 or 2 seconds, depending on
        // where the tick falls.
        assertTrue(running + " -> " + resumed, resumed < running && resumed >= running - 2);

        level.level.onBackPressed();
        assertNotNull(LevelDriver.startedTo(level.level, MainActivity.class));
    }
}
