/*
 * Drives one level under Robolectric the way a player would. prepare resets the ads and the sound
 * media info and must run before a driver is built. The constructor marks the level before as
 * completed, opens the home screen, taps tile n, builds the activity from the intent that tile
 * started and closes the how-to-play dialog. Swipes skip the touch gesture: they call the
 * ItemTouchHelper callback read from the level's RecyclerView by reflection. Score, timer and bars
 * are then read back from views found by id names ending in n, and from the adapter's public items
 * field.
 */
package com.zenvatra.stackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ads.AdManager;
import app.levels.TileColor;
import helpers.LevelHelper;

/** Plays one level as a user would: from its tile in the level select, through its own dialogs and swipe callback. */
final class LevelDriver {
    /**
     * The level number, from 1 to 50; it also picks the id names recyclerN, Score_TextN and
     * timerTextN.
     */
    final int n;
    /**
     * Kept so tests can pause and resume the level's lifecycle.
     */
    final ActivityController<? extends Activity> controller;
    final Activity level;

    /** The sounds need media info under Robolectric; the ads load as the splash screen loads them. */
    static void prepare(boolean adsFill) {
        // Robolectric's MediaPlayer needs media info for each source before it can prepare. Every
        // source gets a duration of 100 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        b3.g_2.fill = adsFill;
        // Both ad references are cleared so that nothing loaded by an earlier test is reused;
        // whatever the new fill setting loads below takes their place.
        AdManager.interstitialAd = null;
        LevelHelper.rewardedAd = null;
        Context app = RuntimeEnvironment.getApplication();
        AdManager.initialize(app);
        LevelHelper.init(app);
        // Runs the load callbacks the initializers posted to the main looper, so the ads are in
        // place before a level opens.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void unlock(int level) {
        // commit writes synchronously, unlike apply, so the MainActivity built next already reads
        // the flag. For level 4, the key written is "level3Completed".
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("level" + level + "Completed", true).commit();
    }

    static int id(String name) {
        Context app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 when the name doesn't exist, so a misspelt name shows up as a
        // failed lookup, not an exception.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Every activity the given one has started since the last call, oldest first. */
    static java.util.List<Intent> started(Activity activity) {
        java.util.List<Intent> intents = new java.util.ArrayList<>();
        // getNextStartedActivity removes each intent from the shadow's queue, so this drains it. A
        // second call returns only intents started after the first.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) intents.add(i);
        return intents;
    }

    static Intent startedTo(Activity activity, Class<?> cls) {
        for (Intent i : started(activity)) {
            // Only the first matching intent is returned, and the rest of the queue is dropped
            // with it.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** Opens level n from its tile (the previous level unlocked) and closes the how-to-play dialog. */
    LevelDriver(int n) throws Exception {
        this.n = n;
        // Level 1 needs no unlock; level n opens only once level n−1 is marked completed.
        if (n > 1) unlock(n - 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id("level" + n)).performClick();
        // Tile n must start an activity of the class Leveln in this package.
        Intent intent = startedTo(main, Class.forName("com.zenvatra.stackbar.Level" + n));
        assertNotNull("tile " + n + " opens Level" + n, intent);
        // setup runs create, start, post-create and resume, so the level is on screen with its
        // first dialog posted.
        controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        level = controller.get();
        idle();
        // After setup the how-to-play dialog is the latest one; its button id name starts with
        // "howtoplay".
        Dialog howTo = ShadowDialog.getLatestDialog();
        button(howTo, "howtoplay").performClick();
        idle();
    }

    /** The first button in the dialog whose id name starts with the prefix. */
    static View button(Dialog dialog, String prefix) {
        View found = find(dialog.getWindow().getDecorView(), prefix);
        assertNotNull("button " + prefix, found);
        return found;
    }

    private static View find(View v, String prefix) {
        // Views without an id carry View.NO_ID, which is -1, and are skipped. Ids not found in the
        // resources make getResourceEntryName throw Resources.NotFoundException, which is caught
        // so the search goes on.
        if (v.getId() > 0) {
            try {
                if (v.getResources().getResourceEntryName(v.getId()).startsWith(prefix)) return v;
            } catch (RuntimeException ignored) {
                // framework ids
            }
        }
        // Depth-first and in child order, so the first match in layout order is returned.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), prefix);
                if (f != null) return f;
            }
        }
        return null;
    }

    RecyclerView recycler() {
        return level.findViewById(id("recycler" + n));
    }

    @SuppressWarnings("unchecked")
    List<TileColor> bars() throws Exception {
        Object adapter = recycler().getAdapter();
        // getField finds public fields only, so the adapter must expose items as public. The list
        // returned is the adapter's own, not a copy; tests that need a snapshot wrap it in a new
        // ArrayList.
        Field items = adapter.getClass().getField("items");
        return (List<TileColor>) items.get(adapter);
    }

    ItemTouchHelper.Callback callback() throws Exception {
        RecyclerView rv = recycler();
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            // An attached ItemTouchHelper registers itself as an item decoration, which is how it
            // is found here. Its callback sits in the private field mCallback.
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("Level" + n + " attaches no ItemTouchHelper");
    }

    RecyclerView.ViewHolder holder(int position) {
        RecyclerView rv = recycler();
        // Robolectric runs no layout pass on its own, so a row may have no view holder yet. A
        // 400-pixel-high pass binds the first rows.
        idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            layout(400);
            h = rv.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("bar " + position + " of Level" + n + " is shown", h);
        return h;
    }

    /** A layout pass of the board, 320 pixels wide and the given height. */
    void layout(int height) {
        RecyclerView rv = recycler();
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, height);
    }

    /** Swipes the bar at position: right when toRight, else left. */
    void swipe(int position, boolean toRight) throws Exception {
        ItemTouchHelper.Callback cb = callback();
        RecyclerView.ViewHolder h = holder(position);
        ((ItemTouchHelper.SimpleCallback) cb).onSwiped(h, toRight ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
        // Runs whatever the swipe posted, such as the fail dialog or score updates, before the
        // test checks anything.
        idle();
    }

    /** Swipes the top bar to the side its colour asks for (right for Yellow, left for Red), or the other side. */
    void swipeTop(boolean correctly) throws Exception {
        boolean yellow = bars().get(0).color.equals("Yellow");
        // Right is taken exactly when yellow equals correctly. A Yellow top swiped correctly goes
        // right; a Red top swiped correctly goes left, since false equals true is false; a Red top
        // swiped wrongly goes right.
        swipe(0, yellow == correctly);
    }

    void clearBoard() throws Exception {
        while (!bars().isEmpty()) swipeTop(true);
    }

    int score() {
        // parseInt throws NumberFormatException unless the score view holds a plain integer.
        return Integer.parseInt(text("Score_Text" + n));
    }

    String timer() {
        return text("timerText" + n);
    }

    static long seconds(String mmss) {
        String[] p = mmss.split(":");
        // "02:30" gives 2 × 60 + 30 = 150 seconds; any text without a colon throws.
        return Long.parseLong(p[0]) * 60 + Long.parseLong(p[1]);
    }

    String text(String idName) {
        return ((TextView) level.findViewById(id(idName))).getText().toString();
    }

    Dialog dialog() {
        // The latest dialog may already be dismissed; showing() checks that it is on screen.
        return ShadowDialog.getLatestDialog();
    }

    /** The latest dialog is showing and holds a button with this id name. */
    Dialog showing(String buttonIdName) {
        Dialog d = dialog();
        assertNotNull(d);
        assertEquals("a dialog is showing in Level" + n, true, d.isShowing());
        assertNotNull("Level" + n + " shows the dialog with " + buttonIdName, d.findViewById(id(buttonIdName)));
        return d;
    }
}
