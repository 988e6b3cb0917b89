/*
 * Scores swipes on Level37's card list, where only the card at position 0 counts. A left swipe (4)
 * needs a "Red" card and a right swipe (8) a "Yellow" one. The first scoring swipe starts
 * level37.timer. A match removes the card, adds 2 points, plays the click sound and vibrates; a
 * mismatch shows the restart dialog. Emptying the list shows the next-level dialog once, guarded
 * by hasStarted, and every swipe finishes by refreshing the score text.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level37;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import vibration.VibrationPatterns;

/**
 * Swipe handling for Level37. The value 12 is 4 | 8, the two direction values that onSwiped acts on.
 */
public final class Level37SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Level37 level;

    public Level37SwipeCallback(Level37 level37) {
        // With drag directions set to 0, cards cannot be dragged, only swiped.
        super(0, 12);
        this.level = level37;
    }

    @Override // ItemTouchHelper.SimpleCallback
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Returning false reports that no move took place.
        return false;
    }

    @Override // ItemTouchHelper.SimpleCallback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        Level37 level37 = this.level;
        if (direction != 4) {
            if (direction == 8) {
                // Only the card at position 0 can score. Every other position just goes to
                // adapter.notifyItemChanged(pos).
                if (pos != 0) {
                    // Nothing is removed, so refreshing the row puts the swiped view back in
                    // place.
                    level37.adapter.notifyItemChanged(pos);
                } else {
                    // timerPaused turns true on the first position-0 swipe, so later swipes do not
                    // restart the timer while it stays set.
                    if (!level37.timerPaused) {
                        level37.timer.start();
                        level37.timerPaused = true;
                    }
                    
                    if (!((TileColor) level37.cards.get(pos)).color.equals("Yellow")) {
                        // The card stays in the list, and the full refresh redraws the view that
                        // was swiped off screen.
                        Level37.showRestartDialog(level37);
                        level37.adapter.notifyDataSetChanged();
                    } else {
                        level37.cards.remove(pos);
                        level37.adapter.notifyDataSetChanged();
                        level37.clickSound.start();
                        // Example: a score of 4 becomes 6 after a matching swipe.
                        level37.score += 2;
                        // Vibrating with an effect object needs API 26, so older devices get no
                        // vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level37.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // hasStarted becomes true the first time the list empties, which keeps the
                        // next-level dialog from showing twice.
                        if (level37.cards.isEmpty() && !level37.hasStarted) {
                            Level37.showNextLevelDialog(level37);
                            level37.adapter.notifyDataSetChanged();
                            level37.hasStarted = true;
                        }
                    }
                }
            }
        } else if (pos != 0) {
            level37.adapter.notifyItemChanged(pos);
        } else {
            if (!level37.timerPaused) {
                level37.timer.start();
                level37.timerPaused = true;
            }
            
            // The left-swipe branch mirrors the right-swipe branch but accepts only "Red" cards.
            if (!((TileColor) level37.cards.get(pos)).color.equals("Red")) {
                Level37.showRestartDialog(level37);
                level37.adapter.notifyDataSetChanged();
            } else {
                level37.cards.remove(pos);
                level37.adapter.notifyDataSetChanged();
                level37.clickSound.start();
                level37.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level37.vibrator.vibrate(VibrationPatterns.createEffect());
                }
                if (level37.cards.isEmpty() && !level37.hasStarted) {
                    Level37.showNextLevelDialog(level37);
                    level37.adapter.notifyDataSetChanged();
                    level37.hasStarted = true;
                }
            }
        }
        
        int ZERO = Level37.ZERO;
        // This runs after every swipe, including directions other than 4 and 8 that change nothing
        // else.
        level37.updateScoreText();
    }
}
