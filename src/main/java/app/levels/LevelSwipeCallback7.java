/*
 * Lets a Level7 player clear a tile list by swiping the top tile left or right; dragging is not
 * possible. A swipe on any lower tile is undone. On the top tile, the first swipe starts the
 * timer, a wrong color opens the restart dialog, and a matching color removes the tile, adds 2 to
 * the score and vibrates. Clearing the last tile shows the next-level dialog once, guarded by
 * started, and every swipe ends by refreshing the score text.
 */
package app.levels;

import android.os.Build;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level7;

import vibration.VibrationPatterns;

public final class LevelSwipeCallback7 extends ItemTouchHelper.SimpleCallback {
    public final Level7 level;

    /**
     * Drag flags are 0, so items can only be swiped, never dragged.
     */
    public LevelSwipeCallback7(Level7 level) {
        // 12 is 4 | 8, the two direction values handled in onSwiped.
        super(0, 12);
        this.level = level;
    }

    // Only the first item can be removed: a left swipe (4) needs "Red", a right swipe (8) "Yellow"
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The item's current index in the adapter; only index 0 can be cleared.
        int position = viewHolder.getAdapterPosition();
        Level7 level = this.level;
        if (direction != 4) {
            if (direction == 8) {
                if (position != 0) {
                    // Rebinding the row at its position brings the swiped view back, so a lower
                    // tile stays in the list.
                    level.adapter.notifyItemChanged(position);
                } else {
                    // Both directions share timerPending, so a left swipe followed by a right
                    // swipe still starts the timer only once.
                    if (!level.timerPending) {
                        level.timer.start();
                        level.timerPending = true;
                    }
                    if (!level.tiles.get(position).color.equals("Yellow")) {
                        Level7.showRestartDialog(level);
                        // Nothing was removed, so this full refresh also puts the wrongly swiped
                        // top tile back.
                        level.adapter.notifyDataSetChanged();
                    } else {
                        // Removes index 0, so the next tile moves up as the new top.
                        level.tiles.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // Each cleared tile is worth 2, so clearing 5 tiles adds 10.
                        level.score += 2;
                        // The vibrate call that takes an effect exists only from API 26, so older
                        // devices get no vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // started is set once the list is cleared, so the next-level dialog shows
                        // only once.
                        if (level.tiles.isEmpty() && !level.started) {
                            Level7.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.started = true;
                        }
                    }
                }
            }
        } else if (position != 0) {
            level.adapter.notifyItemChanged(position);
        } else {
            if (!level.timerPending) {
                level.timer.start();
                level.timerPending = true;
            }
            if (!level.tiles.get(position).color.equals("Red")) {
                Level7.showRestartDialog(level);
                level.adapter.notifyDataSetChanged();
            } else {
                level.tiles.remove(position);
                level.adapter.notifyDataSetChanged();
                level.clickSound.start();
                level.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level.vibrator.vibrate(VibrationPatterns.createEffect());
                }
                if (level.tiles.isEmpty() && !level.started) {
                    Level7.showNextLevelDialog(level);
                    level.adapter.notifyDataSetChanged();
                    level.started = true;
                }
            }
        }
        // Runs for every direction and position, including swipes that were undone or rejected.
        level.updateScoreText();
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Returns false, so no move is reported; with drag flags of 0 no drag starts anyway.
        return false;
    }

}
