/*
 * For every level, checks the three rules that end or protect play. A swipe to the wrong side
 * raises the fail dialog and leaves the board and score as they were. Swipes on any bar but the
 * top one change nothing and raise no dialog. When the clock runs out after play has started, the
 * fail dialog appears with the score earned so far. Each test starts a fresh LevelDriver after
 * prepare has loaded the ads.
 */
package com.zenvatra.stackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.RecyclerView;
import app.levels.TileColor;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** The rules the play rests on: only the top bar counts, a wrong side fails, and so does the clock. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LevelRulesTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "Level{0}")
    public static List<Object[]> levels() {
        return Levels.all();
    }

    private final int n;

    public LevelRulesTest(int n) {
        this.n = n;
    }

    @Before
    public void setUp() {
        LevelDriver.prepare(true);
    }

    @Test
    public void wrongSideFailsAndKeepsTheBar() throws Exception {
        LevelDriver level = new LevelDriver(n);
        // A copy, because bars returns the live list, which would otherwise change along with the
        // board.
        List<TileColor> before = new ArrayList<>(level.bars());
        level.swipeTop(false);
        level.showing("retry_fail");
        assertEquals(before, level.bars());
        assertEquals(0, level.score());
    }

    @Test
    public void lowerBarIsNotJudged() throws Exception {
        LevelDriver level = new LevelDriver(n);
        Dialog howTo = level.dialog();
        List<TileColor> before = new ArrayList<>(level.bars());
        // Bar 1 is swiped both ways; if either swipe were judged, one of them would be wrong.
        level.swipe(1, true);
        level.swipe(1, false);
        assertEquals(before, level.bars());
        assertEquals(0, level.score());
        // The latest dialog is still the how-to-play one, so neither swipe raised a fail dialog.
        assertEquals(howTo, level.dialog());
        // After a layout pass the board shows the list's bars in order: each Yellow bar yellow, each Red bar red.
        level.layout(4000);
        RecyclerView rv = level.recycler();
        LevelDriver.idleFor(1000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder h = rv.getChildViewHolder(rv.getChildAt(i));
            int shown = ((ColorDrawable) h.itemView.getBackground()).getColor();
            assertEquals("bar " + h.getAdapterPosition() + " of Level" + n + " is yellow",
                    before.get(h.getAdapterPosition()).color.equals("Yellow"), Color.green(shown) > 128);
        }
    }

    @Test
    public void timeUpFails() throws Exception {
        LevelDriver level = new LevelDriver(n);
        // The clock starts only with the first correct swipe.
        level.swipeTop(true);
        long full = LevelDriver.seconds(level.timer());
        // The full time plus a 1.5 second margin lets the last tick and the fail dialog run.
        LevelDriver.idleFor(full * 1000 + 1500);
        level.showing("retry_fail");
        // The fail dialog keeps the 2 points from the single correct swipe.
        assertEquals(2, level.score());
    }
}
