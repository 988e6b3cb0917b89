/*
 * Scores left and right swipes on a Level48 card list, where only the card at position 0 is
 * playable: a right swipe needs Yellow and a left swipe needs Red. A correct swipe removes the
 * card, adds 2 to the score, plays the click sound and vibrates on API 26 and up, while a wrong
 * color opens the restart dialog. The first top-card swipe starts the level timer, emptying the
 * list shows the next-level dialog only once, and the score text refreshes after every swipe.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level48;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

// Custom swipe callback
public final class LevelSwipeCallback48 extends ItemTouchHelper.SimpleCallback {
    public final Level48 level;

    public LevelSwipeCallback48(Level48 level48) {
        // no drag flags, swipe flags 12 (directions 4 and 8)
        super(0, 12);
        this.level = level48;
    }

    @Override
    public final void onSwiped(ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();

        // 8 is ItemTouchHelper.RIGHT and 4 is LEFT, the only two directions enabled by the swipe
        // flags 12.
        switch (direction) {
            case 8:
                // A swipe on a lower card does nothing to the game; notifyItemChanged rebinds the
                // row so it returns to its place.
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    // timerPaused turns true when the timer starts here, so only the first
                    // top-card swipe starts it.
                    if (!level.timerPaused) {
                        level.timer.start();
                        level.timerPaused = true;
                    }
                    String tileColor = level.cards.get(position).color;
                    if (!tileColor.equals("Yellow")) {
                        Level48.showRestartDialog(level);
                        // The card is not removed; refreshing the whole list redraws the swiped
                        // row in place.
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.cards.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        // The finished flag makes the next-level dialog open once: with one Yellow
                        // card left, a right swipe empties the list, shows the dialog and sets
                        // finished.
                        if (level.cards.isEmpty() && !level.finished) {
                            Level48.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.finished = true;
                        }
                    }
                }
                break;
            case 4:
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    if (!level.timerPaused) {
                        level.timer.start();
                        level.timerPaused = true;
                    }
                    String tileColor = level.cards.get(position).color;
                    if (!tileColor.equals("Red")) {
                        Level48.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.cards.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        if (level.cards.isEmpty() && !level.finished) {
                            Level48.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.finished = true;
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Update score UI
        int state = Level48.initialState;
        level.updateScoreText();
    }

    /**
     * With drag flags 0 no drag starts, and returning false refuses any move.
     */
    @Override
    public final boolean onMove(RecyclerView rv, ViewHolder a, ViewHolder b) {
        // no-op
        return false;
    }
}
