/*
 * Judges horizontal swipes on Level15's card list against the card at position 0. A matching swipe
 * removes that card, starts clickSound, adds 2 to the score and vibrates. The swipe that empties
 * the list opens the next-level dialog once. A wrong colour opens the restart dialog and leaves
 * the list intact. The first judged swipe starts the level timer, and the score text is refreshed
 * after every swipe.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level15;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Swipe handler for Level15's cards: only the first card is judged, and its colour must
// match the swipe direction (4 = "Red", 8 = "Yellow").
public final class LevelSwipeCallback15 extends ItemTouchHelper.SimpleCallback {
    public final Level15 level;

    public LevelSwipeCallback15(Level15 level) {
        // Drag flags are 0, and swipe flags 12 combine ItemTouchHelper.LEFT (4) and RIGHT (8), so
        // only left and right swipes reach onSwiped.
        super(0, 12);
        this.level = level;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int index = viewHolder.getAdapterPosition();
        Level15 level = this.level;

        if (direction == 4) {
            // A swipe on any card but the first only redraws that row. The list keeps the card
            // and the score is unchanged.
            if (index != 0) {
                level.cardAdapter.notifyItemChanged(index);
            } else {
                // timerPending records that the timer was started, so only the first judged swipe
                // calls start.
                if (!level.timerPending) {
                    level.timer.start();
                    level.timerPending = true;
                }

                TileColor currentTile = (TileColor) level.cards.get(index);
                if (currentTile.color.equals("Red")) {
                    // Removing index 0 moves the next card to the front, where the next swipe is
                    // judged.
                    level.cards.remove(index);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    // Each correct swipe is worth two points, so clearing 8 cards adds 16.
                    level.score = level.score + 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    // finished keeps the next-level dialog from opening twice. This callback sets
                    // it but never clears it.
                    if (level.cards.isEmpty() && !level.finished) {
                        Level15.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                } else {
                    Level15.showRestartDialog(level);
                    // The card was not removed, so rebinding the unchanged list redraws the swiped
                    // card in place.
                    level.cardAdapter.notifyDataSetChanged();
                }
            }
        } else if (direction == 8) {
            // Right swipes follow the same rules, with "Yellow" as the matching colour.
            if (index != 0) {
                level.cardAdapter.notifyItemChanged(index);
            } else {
                if (!level.timerPending) {
                    level.timer.start();
                    level.timerPending = true;
                }

                TileColor currentTile2 = (TileColor) level.cards.get(index);
                if (currentTile2.color.equals("Yellow")) {
                    level.cards.remove(index);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score = level.score + 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (level.cards.isEmpty() && !level.finished) {
                        Level15.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                } else {
                    Level15.showRestartDialog(level);
                    level.cardAdapter.notifyDataSetChanged();
                }
            }
        }

        int baseValue = Level15.BASE_VALUE;
        // Runs after every swipe, even one on a later row that was only redrawn.
        level.updateScoreText();
    }
}
