/*
 * Checks each left or right swipe on Level30's tile list against the colour of the tile at
 * position 0. A match removes that tile, starts clickSound, adds 2 to score and vibrates. The
 * swipe that empties the list shows the next-level dialog once. A mismatch shows the restart
 * dialog and keeps the list. The first judged swipe also starts the timer, and the score text is
 * updated at the end of every swipe.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level30;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Swipe handler for Level30's tiles: only the first tile is judged, and its colour must
// match the swipe direction (4 = "Red", 8 = "Yellow").
public final class LevelSwipeCallback30 extends ItemTouchHelper.SimpleCallback {
    public final Level30 level;

    public LevelSwipeCallback30(Level30 level) {
        // No drag directions are allowed, and swipe flags 12 combine ItemTouchHelper.LEFT (4) and
        // RIGHT (8).
        super(0, 12);
        this.level = level;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int index = viewHolder.getAdapterPosition();
        Level30 level = this.level;

        if (direction == 4) {
            // A swipe on any tile but the first only redraws that row. The list keeps the tile
            // and the score is unchanged.
            if (index != 0) {
                level.adapter.notifyItemChanged(index);
            } else {
                // timerPaused is set once the timer starts, so later judged swipes do not start it
                // again.
                if (!level.timerPaused) {
                    level.timer.start();
                    level.timerPaused = true;
                }

                TileColor currentTile = (TileColor) level.tiles.get(index);
                if (currentTile.color.equals("Red")) {
                    // After removal, the following tile becomes index 0 and is judged by the next
                    // swipe.
                    level.tiles.remove(index);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    // For example, six correct swipes raise score by 12.
                    level.score = level.score + 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    // started guards the next-level dialog so it opens only once. Nothing in this
                    // callback resets it.
                    if (level.tiles.isEmpty() && !level.started) {
                        Level30.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.started = true;
                    }
                } else {
                    Level30.showRestartDialog(level);
                    // The list is unchanged here, and the full rebind redraws the tile that was
                    // swiped off.
                    level.adapter.notifyDataSetChanged();
                }
            }
        } else if (direction == 8) {
            // Right swipes follow the same rules, with "Yellow" as the required colour.
            if (index != 0) {
                level.adapter.notifyItemChanged(index);
            } else {
                if (!level.timerPaused) {
                    level.timer.start();
                    level.timerPaused = true;
                }

                TileColor currentTile2 = (TileColor) level.tiles.get(index);
                if (currentTile2.color.equals("Yellow")) {
                    level.tiles.remove(index);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score = level.score + 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (level.tiles.isEmpty() && !level.started) {
                        Level30.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.started = true;
                    }
                } else {
                    Level30.showRestartDialog(level);
                    level.adapter.notifyDataSetChanged();
                }
            }
        }

        int baseValue = Level30.BASE_VALUE;
        level.updateScoreText();
    }
}
