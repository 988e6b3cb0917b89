/*
 * Swipe rules for Level50's tile list. Only the top tile may be removed, and only by the swipe
 * direction that matches its color. A correct swipe removes the tile, plays the click, adds 2 to
 * score and vibrates. A wrong one opens the restart dialog. Emptying the list opens the next-level
 * dialog once, guarded by started. The first top-tile swipe starts the timer.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level50;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import vibration.VibrationPatterns;

public final class SwipeRemoveCallbackE extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {
    public final Level50 screen;

    public SwipeRemoveCallbackE(Level50 level50) {
        // Drag is off with 0. Swipes use 12, which is ItemTouchHelper LEFT (4) plus RIGHT (8).
        super(0, 12);
        this.screen = level50;
    }

    @Override
    public final boolean onMove(RecyclerView rv, ViewHolder a, ViewHolder b) {
        return false;
    }

    @Override
    public final void onSwiped(ViewHolder viewHolder, int direction) {
        int position = viewHolder.getPosition();
        // Direction 4 accepts red tiles, direction 8 accepts yellow ones; only the top tile can be removed.
        if (direction == 4) {
            if (position != 0) {
                // A swiped lower tile is rebound, so it reappears and the list stays as it was.
                this.screen.adapter.notifyItemChanged(position);
            } else {
                // timerPending turns true on the first top-tile swipe, correct or wrong. While it
                // is true the timer is not started again.
                if (!this.screen.timerPending) {
                    this.screen.timer.start();
                    this.screen.timerPending = true;
                }
                if (((TileColor) this.screen.tiles.get(position)).color.equals("Red")) {
                    this.screen.tiles.remove(position);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    // Two points per correct swipe, so clearing seven tiles adds 14.
                    this.screen.score += 2;
                    // Vibration is used only on API 26 and later.
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.tiles.isEmpty() && !this.screen.started) {
                        Level50.showNextLevelDialog(this.screen);
                        this.screen.adapter.notifyDataSetChanged();
                        // started is set once the dialog is shown, so the next-level dialog opens
                        // only once while the flag holds.
                        this.screen.started = true;
                    }
                } else {
                    // A wrong swipe keeps the tile, and notifyDataSetChanged restores its view
                    // behind the restart dialog.
                    Level50.showRestartDialog(this.screen);
                    this.screen.adapter.notifyDataSetChanged();
                }
            }
        } else if (direction == 8) {
            if (position != 0) {
                this.screen.adapter.notifyItemChanged(position);
            } else {
                if (!this.screen.timerPending) {
                    this.screen.timer.start();
                    this.screen.timerPending = true;
                }
                if (((TileColor) this.screen.tiles.get(position)).color.equals("Yellow")) {
                    this.screen.tiles.remove(position);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    this.screen.score += 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.tiles.isEmpty() && !this.screen.started) {
                        Level50.showNextLevelDialog(this.screen);
                        this.screen.adapter.notifyDataSetChanged();
                        this.screen.started = true;
                    }
                } else {
                    Level50.showRestartDialog(this.screen);
                    this.screen.adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs after every swipe, including refused and wrong ones.
        this.screen.updateScoreText();
    }
}
