/*
 * Scores swipes on Level33's tile list, where only the tile at position 0 counts. A left swipe (4)
 * needs a "Red" tile and a right swipe (8) a "Yellow" one. The first scoring swipe starts
 * countDownTimer. A match removes the tile, adds 2 points, plays the click sound and vibrates; a
 * mismatch shows the restart dialog. Emptying the list shows the next-level dialog once, guarded
 * by finished, and each swipe ends with a score-text refresh.
 */
package app.levels;

import android.os.Build;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level33;

import vibration.VibrationPatterns;

/**
 * Swipe handling for Level33. The value 12 is 4 | 8, the two directions that onSwiped acts on.
 */
public final class Level33SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Level33 level;

    public Level33SwipeCallback(Level33 level33) {
        // With drag directions set to 0, tiles cannot be dragged, only swiped.
        super(0, 12);
        this.level = level33;
    }

    @Override // ItemTouchHelper.Callback
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Returning false reports that no move took place.
        return false;
    }

    @Override // ItemTouchHelper.Callback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        Level33 level33 = this.level;
        if (direction != 4) {
            if (direction == 8) {
                // Only the tile at position 0 can score. Every other position just goes to
                // adapter.notifyItemChanged(pos).
                if (pos != 0) {
                    // The tile list is unchanged, so refreshing the row redraws the view the swipe
                    // moved off screen.
                    level33.adapter.notifyItemChanged(pos);
                } else {
                    // timerPaused turns true on the first position-0 swipe, so the countdown
                    // starts only once while the flag stays set.
                    if (!level33.timerPaused) {
                        level33.countDownTimer.start();
                        level33.timerPaused = true;
                    }
                    
                    if (!((TileColor) level33.tiles.get(pos)).color.equals("Yellow")) {
                        // The tile remains in the list, and the full refresh redraws the view that
                        // was swiped away.
                        Level33.showRestartDialog(level33);
                        level33.adapter.notifyDataSetChanged();
                    } else {
                        level33.tiles.remove(pos);
                        level33.adapter.notifyDataSetChanged();
                        level33.clickSound.start();
                        // Example: a score of 6 becomes 8 after a matching swipe.
                        level33.score += 2;
                        // Vibrating with an effect object needs API 26, so older devices skip the
                        // vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level33.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // finished becomes true the first time the list empties, so the next-level
                        // dialog cannot appear twice.
                        if (level33.tiles.isEmpty() && !level33.finished) {
                            Level33.showNextLevelDialog(level33);
                            level33.adapter.notifyDataSetChanged();
                            level33.finished = true;
                        }
                    }
                }
            }
        } else if (pos != 0) {
            level33.adapter.notifyItemChanged(pos);
        } else {
            if (!level33.timerPaused) {
                level33.countDownTimer.start();
                level33.timerPaused = true;
            }
            
            // The left-swipe branch mirrors the right-swipe branch but accepts only "Red" tiles.
            if (!((TileColor) level33.tiles.get(pos)).color.equals("Red")) {
                Level33.showRestartDialog(level33);
                level33.adapter.notifyDataSetChanged();
            } else {
                level33.tiles.remove(pos);
                level33.adapter.notifyDataSetChanged();
                level33.clickSound.start();
                level33.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level33.vibrator.vibrate(VibrationPatterns.createEffect());
                }
                if (level33.tiles.isEmpty() && !level33.finished) {
                    Level33.showNextLevelDialog(level33);
                    level33.adapter.notifyDataSetChanged();
                    level33.finished = true;
                }
            }
        }
        
        int unusedInitial = Level33.ZERO;
        // This runs after every swipe, including directions other than 4 and 8 that change nothing
        // else.
        level33.updateScoreText();
    }
}
