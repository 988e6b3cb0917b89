/*
 * Scores swipes on Level40's tile list, where only the tile at position 0 counts. A left swipe (4)
 * needs a "Red" tile and a right swipe (8) a "Yellow" one. The first scoring swipe starts
 * countDownTimer. A match removes the tile, adds 2 points, plays the click sound and vibrates; a
 * mismatch shows the restart dialog. Emptying the list shows the next-level dialog once, guarded
 * by active, and every swipe ends with a refresh of the score text.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level40;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import vibration.VibrationPatterns;

/**
 * Swipe handling for Level40. The value 12 is 4 | 8, the two direction values that onSwiped acts on.
 */
public final class Level40SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Level40 level;

    public Level40SwipeCallback(Level40 level40) {
        // With drag directions set to 0, tiles cannot be dragged, only swiped.
        super(0, 12);
        this.level = level40;
    }

    @Override // ItemTouchHelper.SimpleCallback
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Returning false reports that no move took place.
        return false;
    }

    @Override // ItemTouchHelper.SimpleCallback
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        Level40 level40 = this.level;
        if (direction != 4) {
            if (direction == 8) {
                // Only the tile at position 0 can score. Every other position just goes to
                // adapter.notifyItemChanged(pos).
                if (pos != 0) {
                    // Nothing is removed, so refreshing the row returns the swiped view to its
                    // place.
                    level40.adapter.notifyItemChanged(pos);
                } else {
                    // restartPending turns true on the first position-0 swipe, so the countdown is
                    // started only once while the flag stays set.
                    if (!level40.restartPending) {
                        level40.countDownTimer.start();
                        level40.restartPending = true;
                    }
                    
                    if (!((TileColor) level40.tiles.get(pos)).color.equals("Yellow")) {
                        // The tile stays in the list, and the full refresh redraws the view that
                        // was swiped away.
                        Level40.showRestartDialog(level40);
                        level40.adapter.notifyDataSetChanged();
                    } else {
                        level40.tiles.remove(pos);
                        level40.adapter.notifyDataSetChanged();
                        level40.clickSound.start();
                        // Example: a score of 0 becomes 2 after the first matching swipe.
                        level40.score += 2;
                        // Vibrating with an effect object needs API 26, so older devices skip the
                        // vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level40.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // active becomes true the first time the list empties, which keeps the
                        // next-level dialog from appearing twice.
                        if (level40.tiles.isEmpty() && !level40.active) {
                            Level40.showNextLevelDialog(level40);
                            level40.adapter.notifyDataSetChanged();
                            level40.active = true;
                        }
                    }
                }
            }
        } else if (pos != 0) {
            level40.adapter.notifyItemChanged(pos);
        } else {
            if (!level40.restartPending) {
                level40.countDownTimer.start();
                level40.restartPending = true;
            }
            
            // The left-swipe branch mirrors the right-swipe branch but accepts only "Red" tiles.
            if (!((TileColor) level40.tiles.get(pos)).color.equals("Red")) {
                Level40.showRestartDialog(level40);
                level40.adapter.notifyDataSetChanged();
            } else {
                level40.tiles.remove(pos);
                level40.adapter.notifyDataSetChanged();
                level40.clickSound.start();
                level40.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level40.vibrator.vibrate(VibrationPatterns.createEffect());
                }
                if (level40.tiles.isEmpty() && !level40.active) {
                    Level40.showNextLevelDialog(level40);
                    level40.adapter.notifyDataSetChanged();
                    level40.active = true;
                }
            }
        }
        
        int defaultValue = Level40.defaultValue;
        // This runs after every swipe, including directions other than 4 and 8 that change nothing
        // else.
        level40.updateScoreText();
    }
}
