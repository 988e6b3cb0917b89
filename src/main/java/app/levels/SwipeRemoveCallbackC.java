/*
 * Swipe rules for Level31's tile list. Only the top tile can be removed, and only with the swipe
 * direction that matches its color. A correct swipe removes the tile, plays the click, adds 2 to
 * score and vibrates. A wrong swipe opens the restart dialog. An emptied list opens the next-level
 * dialog once, guarded by finished. The first top-tile swipe starts countDownTimer.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level31;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import vibration.VibrationPatterns;

public final class SwipeRemoveCallbackC extends ItemTouchHelper.SimpleCallback {
    public final Level31 screen;

    public SwipeRemoveCallbackC(Level31 level31) {
        // No drag directions; swipe directions 12 are LEFT (4) and RIGHT (8).
        super(0, 12);
        this.screen = level31;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getPosition();
        // Direction 4 accepts red tiles, direction 8 accepts yellow ones; only the top tile can be removed.
        if (direction == 4) {
            if (position != 0) {
                // A swipe below the top is refused, and rebinding the position returns its view.
                this.screen.adapter.notifyItemChanged(position);
            } else {
                // timerPaused flips to true on the first top-tile swipe, right or wrong. While it
                // is true, countDownTimer is not started again.
                if (!this.screen.timerPaused) {
                    this.screen.countDownTimer.start();
                    this.screen.timerPaused = true;
                }
                if (((TileColor) this.screen.tiles.get(position)).color.equals("Red")) {
                    this.screen.tiles.remove(position);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    // Two points per correct swipe, so six tiles cleared adds 12.
                    this.screen.score += 2;
                    // Vibration runs only on API 26 and up.
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.tiles.isEmpty() && !this.screen.finished) {
                        Level31.showNextLevelDialog(this.screen);
                        this.screen.adapter.notifyDataSetChanged();
                        // finished keeps the next-level dialog from opening twice for the same
                        // emptied list while the flag stays set.
                        this.screen.finished = true;
                    }
                } else {
                    // A mismatch keeps the tile, and notifyDataSetChanged redraws the swiped view
                    // behind the restart dialog.
                    Level31.showRestartDialog(this.screen);
                    this.screen.adapter.notifyDataSetChanged();
                }
            }
        } else if (direction == 8) {
            if (position != 0) {
                this.screen.adapter.notifyItemChanged(position);
            } else {
                if (!this.screen.timerPaused) {
                    this.screen.countDownTimer.start();
                    this.screen.timerPaused = true;
                }
                if (((TileColor) this.screen.tiles.get(position)).color.equals("Yellow")) {
                    this.screen.tiles.remove(position);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    this.screen.score += 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.tiles.isEmpty() && !this.screen.finished) {
                        Level31.showNextLevelDialog(this.screen);
                        this.screen.adapter.notifyDataSetChanged();
                        this.screen.finished = true;
                    }
                } else {
                    Level31.showRestartDialog(this.screen);
                    this.screen.adapter.notifyDataSetChanged();
                }
            }
        }
        // Called after every swipe, including refused and wrong ones.
        this.screen.updateScoreText();
    }
}
