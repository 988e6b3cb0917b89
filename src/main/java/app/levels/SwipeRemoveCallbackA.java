/*
 * Swipe rules for Level35's tile list. Only the top tile at position 0 can go, and only with the
 * direction matching its color. A correct swipe removes it, sounds, adds 2 to score and vibrates.
 * A wrong one opens the restart dialog. Emptying the list opens the next-level dialog once,
 * guarded by checked. The first top-tile swipe also starts the timer.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level35;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import vibration.VibrationPatterns;

public final class SwipeRemoveCallbackA extends ItemTouchHelper.SimpleCallback {
    public final Level35 screen;

    public SwipeRemoveCallbackA(Level35 level35) {
        // 0 disables dragging. 12 is ItemTouchHelper.LEFT (4) plus RIGHT (8).
        super(0, 12);
        this.screen = level35;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getPosition();
        // Direction 4 accepts red tiles, direction 8 accepts yellow ones; only the top tile can be removed.
        if (direction == 4) {
            if (position != 0) {
                // Tiles below the top are rebound, so the swiped view returns and the list is
                // unchanged.
                this.screen.adapter.notifyItemChanged(position);
            } else {
                // needsRestart turns true on the first top-tile swipe, right or wrong. While it
                // stays true the timer is not started again.
                if (!this.screen.needsRestart) {
                    this.screen.timer.start();
                    this.screen.needsRestart = true;
                }
                if (((TileColor) this.screen.tiles.get(position)).color.equals("Red")) {
                    this.screen.tiles.remove(position);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    // Each correct swipe adds 2, so clearing five tiles adds 10.
                    this.screen.score += 2;
                    // Vibration happens only on API 26 and up; older devices skip it.
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.tiles.isEmpty() && !this.screen.checked) {
                        Level35.showNextLevelDialog(this.screen);
                        this.screen.adapter.notifyDataSetChanged();
                        // Setting checked keeps the next-level dialog to one showing until
                        // something clears the flag, as AdDismissActionB does.
                        this.screen.checked = true;
                    }
                } else {
                    // A wrong color leaves the tile in place, and notifyDataSetChanged brings the
                    // swiped view back behind the restart dialog.
                    Level35.showRestartDialog(this.screen);
                    this.screen.adapter.notifyDataSetChanged();
                }
            }
        } else if (direction == 8) {
            if (position != 0) {
                this.screen.adapter.notifyItemChanged(position);
            } else {
                if (!this.screen.needsRestart) {
                    this.screen.timer.start();
                    this.screen.needsRestart = true;
                }
                if (((TileColor) this.screen.tiles.get(position)).color.equals("Yellow")) {
                    this.screen.tiles.remove(position);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    this.screen.score += 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.tiles.isEmpty() && !this.screen.checked) {
                        Level35.showNextLevelDialog(this.screen);
                        this.screen.adapter.notifyDataSetChanged();
                        this.screen.checked = true;
                    }
                } else {
                    Level35.showRestartDialog(this.screen);
                    this.screen.adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs after every swipe, including ignored and wrong ones.
        this.screen.updateScoreText();
    }
}
