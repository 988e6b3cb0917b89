/*
 * Lets a Level14 player clear a card list by swiping the top card left or right; dragging is not
 * possible. A swipe on any lower card is undone. On the top card, the first swipe starts the level
 * timer, a wrong color opens the restart dialog, and a matching color removes the card, adds 2 to
 * the score and vibrates. Clearing the last card shows the next-level dialog once, guarded by
 * completed, and every swipe ends by refreshing the score text.
 */
package app.levels;

import android.os.Build;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level14;

import vibration.VibrationPatterns;

public final class LevelSwipeCallback14 extends ItemTouchHelper.SimpleCallback {
    public final Level14 level;

    /**
     * Drag flags are 0, so items can only be swiped, never dragged.
     */
    public LevelSwipeCallback14(Level14 level) {
        // 12 is 4 | 8, the two direction values handled in onSwiped.
        super(0, 12);
        this.level = level;
    }

    // Only the first item can be removed: a left swipe (4) needs "Red", a right swipe (8) "Yellow"
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The item's current index in the adapter; only index 0 can be cleared.
        int position = viewHolder.getAdapterPosition();
        Level14 level = this.level;
        if (direction != 4) {
            if (direction == 8) {
                if (position != 0) {
                    // Rebinding the row at its position brings the swiped view back, so a lower
                    // card stays in the list.
                    level.adapter.notifyItemChanged(position);
                } else {
                    // The first swipe on the first item starts the timer; needsTimerRestart then
                    // stops any restart.
                    if (!level.needsTimerRestart) {
                        level.timer.start();
                        level.needsTimerRestart = true;
                    }
                    if (!level.cards.get(position).color.equals("Yellow")) {
                        Level14.showRestartDialog(level);
                        // Nothing was removed, so this full refresh also puts the wrongly swiped
                        // top card back.
                        level.adapter.notifyDataSetChanged();
                    } else {
                        // Removes index 0, so the next card moves up as the new top.
                        level.cards.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // Each cleared card is worth 2, so clearing 5 cards adds 10.
                        level.score += 2;
                        // The vibrate call that takes an effect exists only from API 26, so older
                        // devices get no vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // completed lets the next-level dialog show only once, even if an empty
                        // list reaches this branch again.
                        if (level.cards.isEmpty() && !level.completed) {
                            Level14.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.completed = true;
                        }
                    }
                }
            }
        } else if (position != 0) {
            level.adapter.notifyItemChanged(position);
        } else {
            if (!level.needsTimerRestart) {
                level.timer.start();
                level.needsTimerRestart = true;
            }
            if (!level.cards.get(position).color.equals("Red")) {
                Level14.showRestartDialog(level);
                level.adapter.notifyDataSetChanged();
            } else {
                level.cards.remove(position);
                level.adapter.notifyDataSetChanged();
                level.clickSound.start();
                level.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level.vibrator.vibrate(VibrationPatterns.createEffect());
                }
                if (level.cards.isEmpty() && !level.completed) {
                    Level14.showNextLevelDialog(level);
                    level.adapter.notifyDataSetChanged();
                    level.completed = true;
                }
            }
        }
        // Runs for every direction and position, including swipes that were undone or rejected.
        level.updateScoreText();
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Returns false, so no move is reported; with drag flags of 0 no drag starts anyway.
        return false;
    }

}
