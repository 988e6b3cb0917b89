/*
 * Turns left and right swipes on the Level49 card list into moves. Only the top card counts: a
 * swipe matching its color removes it, adds 2 to the score and vibrates. A mismatch opens the
 * restart dialog. The first top swipe starts the timer, emptying the list opens the next-level
 * dialog once, and the score text refreshes after every swipe.
 */
package app.levels;

import android.os.Build;

import vibration.VibrationPatterns;
import com.zenvatra.stackbar.Level49;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class Level49SwipeCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {

    public final Level49 level;

    public Level49SwipeCallback(Level49 swipe) {
        // No drag directions and swipe flags 12, ItemTouchHelper.LEFT (4) plus RIGHT (8), so only
        // horizontal swipes arrive.
        super(0, 12);
        this.level = swipe;
    }

    /**
     * Returning false rejects any move; dragging is not enabled anyway.
     */
    @Override public final boolean onMove(RecyclerView rv, ViewHolder a, ViewHolder b) { return false; }

    // Direction 8 expects a Yellow card on top, direction 4 a Red one.
    @Override
    public final void onSwiped(ViewHolder viewHolder, int direction) {
        int position = viewHolder.getPosition();

        if (direction == 8) {
            // Only position 0 is playable; a swipe on a lower row is undone by rebinding that row
            // in place.
            if (position == 0) {
                // started stays true afterward, so only the first top swipe starts the timer;
                // LevelStartTask clears it again on a time refill.
                if (level.started == false) {
                    level.timer.start();
                    level.started = true;
                }
                if (((TileColor) level.cards.get(position)).color.equals("Yellow")) {
                    level.cards.remove(position);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    // Each correct swipe adds 2; clearing twelve cards gives 24.
                    level.score += 2;
                    // Vibration is tried only on API 26 or higher; older devices just hear the
                    // sound.
                    if (Build.VERSION.SDK_INT >= 26)
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    // finished blocks a second next-level dialog if an empty list is reached
                    // again.
                    if (level.cards.isEmpty() && !level.finished) {
                        Level49.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                }
                else {
                    // The list is unchanged here, so notifyDataSetChanged brings the swiped-off
                    // card back into view.
                    Level49.showRestartDialog(level);
                    level.adapter.notifyDataSetChanged();
                }

            } else {
                level.adapter.notifyItemChanged(position);
            }
        } else if (direction == 4) {
            if (position == 0) {
                if (level.started == false) {
                    level.timer.start();
                    level.started = true;
                }
                if (((TileColor) level.cards.get(position)).color.equals("Red")) {
                    level.cards.remove(position);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= 26)
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    if (level.cards.isEmpty() && !level.finished) {
                        Level49.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                }
                else {
                    Level49.showRestartDialog(level);
                    level.adapter.notifyDataSetChanged();
                }
            } else {
                level.adapter.notifyItemChanged(position);
            }
        }

        // Runs after every swipe, including ignored and wrong ones.
        level.updateScoreText();
    }
}
