/*
 * Checks swipes on Level8's bar list, where only the bar at position 0 counts. A swipe matching
 * its colour removes it, starts clickSound, adds 2 to score and vibrates. The swipe that empties
 * bars opens the next-level dialog once. A mismatch opens the restart dialog and keeps bars as
 * they were. The first judged swipe starts the timer, and updateScore runs after every swipe.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level8;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Swipe handler for Level8's cards: only the first card is judged, and its colour must
// match the swipe direction (4 = "Red", 8 = "Yellow").
public final class LevelSwipeCallback8 extends ItemTouchHelper.SimpleCallback {
    public final Level8 level;

    public LevelSwipeCallback8(Level8 level) {
        // Drag flags are 0, and swipe flags 12 are ItemTouchHelper.LEFT (4) plus RIGHT (8).
        super(0, 12);
        this.level = level;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int index = viewHolder.getAdapterPosition();
        Level8 level = this.level;

        if (direction == 4) {
            // A swipe on any card but the first only redraws that row. The list keeps the card
            // and the score is unchanged.
            if (index != 0) {
                level.adapter.notifyItemChanged(index);
            } else {
                // timerStarted makes the timer start on the first judged swipe only.
                if (!level.timerStarted) {
                    level.timer.start();
                    level.timerStarted = true;
                }

                TileColor currentTile = (TileColor) level.bars.get(index);
                if (currentTile.color.equals("Red")) {
                    // Removing index 0 lets the next bar take the front position.
                    level.bars.remove(index);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    // Each match adds 2, so after seven matches score has grown by 14.
                    level.score = level.score + 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    // checked allows only one next-level dialog. This callback sets it and never
                    // clears it.
                    if (level.bars.isEmpty() && !level.checked) {
                        Level8.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.checked = true;
                    }
                } else {
                    Level8.showRestartDialog(level);
                    // bars is untouched, so the full rebind redraws the swiped bar in its row.
                    level.adapter.notifyDataSetChanged();
                }
            }
        } else if (direction == 8) {
            // Right swipes repeat the left-swipe rules, with "Yellow" as the match.
            if (index != 0) {
                level.adapter.notifyItemChanged(index);
            } else {
                if (!level.timerStarted) {
                    level.timer.start();
                    level.timerStarted = true;
                }

                TileColor currentTile2 = (TileColor) level.bars.get(index);
                if (currentTile2.color.equals("Yellow")) {
                    level.bars.remove(index);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score = level.score + 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (level.bars.isEmpty() && !level.checked) {
                        Level8.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.checked = true;
                    }
                } else {
                    Level8.showRestartDialog(level);
                    level.adapter.notifyDataSetChanged();
                }
            }
        }

        int baseValue = Level8.ZERO;
        // Called after every swipe, judged or not.
        level.updateScore();
    }
}
