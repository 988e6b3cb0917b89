/*
 * Turns left and right swipes on the Level26 tile list into moves. Only the top tile counts: a
 * swipe matching its color removes it, adds 2 to the score and vibrates. A mismatch opens the
 * restart dialog. The first top swipe starts the level timer, emptying the list opens the
 * next-level dialog once, and the score text refreshes after every swipe.
 */
package app.levels;

import android.os.Build;

import vibration.VibrationPatterns;
import com.zenvatra.stackbar.Level26;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class Level26SwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final Level26 level;

    public Level26SwipeCallback(Level26 swipe) {
        // No drag directions and swipe flags 12, which is ItemTouchHelper.LEFT (4) plus RIGHT (8);
        // only those two swipes reach onSwiped.
        super(0, 12);
        this.level = swipe;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    // Direction 8 expects a Yellow tile on top, direction 4 a Red one.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getPosition();


        if (direction == 8) {
            // Only position 0 is playable; a swipe on any lower row is undone below by rebinding
            // that row in place.
            if (position == 0) {
                // resumePending stays true afterward, so only the first top swipe starts
                // levelTimer, even a wrong one.
                if (level.resumePending == false) {
                    level.levelTimer.start();
                    level.resumePending = true;
                }
                if (((TileColor) level.tiles.get(position)).color.equals("Yellow")) {
                    level.tiles.remove(position);
                    level.tileAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    // Each correct swipe adds 2; clearing ten tiles gives 20.
                    level.score += 2;
                    // Vibration is tried only on API 26 or higher; older devices just hear the
                    // sound.
                    if (Build.VERSION.SDK_INT >= 26)
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    // finished blocks a second next-level dialog if this branch is reached again
                    // with an empty list.
                    if (level.tiles.isEmpty() && !level.finished) {
                        Level26.showNextLevelDialog(level);
                        level.tileAdapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                }
                else {
                    // The list is unchanged here, so notifyDataSetChanged brings the swiped-off
                    // tile back into view.
                    Level26.showRestartDialog(level);
                    level.tileAdapter.notifyDataSetChanged();
                }

            } else {
                level.tileAdapter.notifyItemChanged(position);
            }
        } else if (direction == 4) {
            if (position == 0) {
                if (level.resumePending == false) {
                    level.levelTimer.start();
                    level.resumePending = true;
                }
                if (((TileColor) level.tiles.get(position)).color.equals("Red")) {
                    level.tiles.remove(position);
                    level.tileAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= 26)
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    if (level.tiles.isEmpty() && !level.finished) {
                        Level26.showNextLevelDialog(level);
                        level.tileAdapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                }
                else {
                    Level26.showRestartDialog(level);
                    level.tileAdapter.notifyDataSetChanged();
                }
            } else {
                level.tileAdapter.notifyItemChanged(position);
            }
        }

        // Runs after every swipe, including ignored and wrong ones.
        level.updateScoreText();
    }
}
