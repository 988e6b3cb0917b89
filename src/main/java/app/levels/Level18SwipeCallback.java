/*
 * Scores swipes on Level18's card list, where only the card at position 0 counts. A left swipe (4)
 * needs a "Red" card and a right swipe (8) a "Yellow" one. The first scoring swipe starts
 * level18.timer. A match removes the card, adds 2 points, plays the click sound and vibrates; a
 * mismatch shows the restart dialog. Emptying the list shows the next-level dialog once, guarded
 * by hasStarted, and every swipe ends by refreshing the score text.
 */
package app.levels;

import android.os.Build;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level18;

import vibration.VibrationPatterns;

/**
 * Swipe handling for Level18. The value 12 is 4 | 8, the two direction values that onSwiped acts on.
 */
public final class Level18SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Level18 level;

    public Level18SwipeCallback(Level18 level18) {
        // Drag directions are 0, so cards cannot be dragged and only swipes reach this class.
        super(0, 12);
        this.level = level18;
    }

    @Override // i1.w_2
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Returning false reports that no move took place.
        return false;
    }

    @Override // i1.w_2
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        Level18 level18 = this.level;
        if (direction != 4) {
            if (direction == 8) {
                // Only the card at position 0 can score. Every other position just goes to
                // adapter.notifyItemChanged(pos).
                if (pos != 0) {
                    // Nothing is removed here, so refreshing the row brings the swiped-away view
                    // back into place.
                    level18.adapter.notifyItemChanged(pos);
                } else {
                    // The flag becomes true on the first position-0 swipe, so later swipes do not
                    // restart the timer while it stays true.
                    if (!level18.isPaused) {
                        level18.timer.start();
                        level18.isPaused = true;
                    }
                    
                    if (!((TileColor) level18.cards.get(pos)).color.equals("Yellow")) {
                        // The card stays in the list, and the full refresh redraws the view that
                        // was swiped off screen.
                        Level18.showRestartDialog(level18);
                        level18.adapter.notifyDataSetChanged();
                    } else {
                        level18.cards.remove(pos);
                        level18.adapter.notifyDataSetChanged();
                        level18.clickSound.start();
                        // Example: a score of 10 becomes 12 after a matching swipe.
                        level18.score += 2;
                        // Vibrating with an effect object needs API 26, so older devices get no
                        // vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level18.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // hasStarted turns true the first time the list empties, which keeps the
                        // next-level dialog from showing twice.
                        if (level18.cards.isEmpty() && !level18.hasStarted) {
                            Level18.showNextLevelDialog(level18);
                            level18.adapter.notifyDataSetChanged();
                            level18.hasStarted = true;
                        }
                    }
                }
            }
        } else if (pos != 0) {
            level18.adapter.notifyItemChanged(pos);
        } else {
            if (!level18.isPaused) {
                level18.timer.start();
                level18.isPaused = true;
            }
            
            // The left-swipe branch mirrors the right-swipe branch but accepts only "Red" cards.
            if (!((TileColor) level18.cards.get(pos)).color.equals("Red")) {
                Level18.showRestartDialog(level18);
                level18.adapter.notifyDataSetChanged();
            } else {
                level18.cards.remove(pos);
                level18.adapter.notifyDataSetChanged();
                level18.clickSound.start();
                level18.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level18.vibrator.vibrate(VibrationPatterns.createEffect());
                }
                if (level18.cards.isEmpty() && !level18.hasStarted) {
                    Level18.showNextLevelDialog(level18);
                    level18.adapter.notifyDataSetChanged();
                    level18.hasStarted = true;
                }
            }
        }
        int UNUSED_CONSTANT = Level18.UNUSED_CONSTANT;
        // This runs after every swipe, including directions other than 4 and 8 that change nothing
        // else.
        level18.updateScoreText();
    }
}
