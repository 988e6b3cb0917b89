/*
 * Swipe rules for Level39's card list. Only the card at position 0 may be removed, and only by the
 * direction matching its color. A correct swipe removes the card, sounds, adds 2 to score and
 * vibrates. A wrong one opens the restart dialog. Emptying the list opens the next-level dialog
 * once, guarded by hasStarted. The first top-card swipe starts the timer.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level39;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import vibration.VibrationPatterns;

public final class SwipeRemoveCallbackD extends ItemTouchHelper.SimpleCallback {
    public final Level39 screen;

    public SwipeRemoveCallbackD(Level39 level39) {
        // 0 drag directions; 12 means swipes to LEFT (4) or RIGHT (8) are reported.
        super(0, 12);
        this.screen = level39;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getPosition();
        // Direction 4 accepts red cards, direction 8 accepts yellow ones; only the top card can be removed.
        if (direction == 4) {
            if (position != 0) {
                // A lower card is not removed; notifyItemChanged rebinds it so the swiped view
                // comes back.
                this.screen.adapter.notifyItemChanged(position);
            } else {
                // timerPaused is set by the first top-card swipe, right or wrong. From then on the
                // timer is not restarted while it stays true.
                if (!this.screen.timerPaused) {
                    this.screen.timer.start();
                    this.screen.timerPaused = true;
                }
                if (((TileColor) this.screen.cards.get(position)).color.equals("Red")) {
                    this.screen.cards.remove(position);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    // Each match adds 2, so three cards cleared adds 6.
                    this.screen.score += 2;
                    // Vibration is done only from API 26 upward.
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.cards.isEmpty() && !this.screen.hasStarted) {
                        Level39.showNextLevelDialog(this.screen);
                        this.screen.adapter.notifyDataSetChanged();
                        // hasStarted is the guard here, so the next-level dialog appears once per
                        // emptying while it remains true.
                        this.screen.hasStarted = true;
                    }
                } else {
                    // The wrong-colored card stays, and notifyDataSetChanged returns its view
                    // behind the restart dialog.
                    Level39.showRestartDialog(this.screen);
                    this.screen.adapter.notifyDataSetChanged();
                }
            }
        } else if (direction == 8) {
            if (position != 0) {
                this.screen.adapter.notifyItemChanged(position);
            } else {
                if (!this.screen.timerPaused) {
                    this.screen.timer.start();
                    this.screen.timerPaused = true;
                }
                if (((TileColor) this.screen.cards.get(position)).color.equals("Yellow")) {
                    this.screen.cards.remove(position);
                    this.screen.adapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    this.screen.score += 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.cards.isEmpty() && !this.screen.hasStarted) {
                        Level39.showNextLevelDialog(this.screen);
                        this.screen.adapter.notifyDataSetChanged();
                        this.screen.hasStarted = true;
                    }
                } else {
                    Level39.showRestartDialog(this.screen);
                    this.screen.adapter.notifyDataSetChanged();
                }
            }
        }
        // Refreshes the score text after every swipe, matched or not.
        this.screen.updateScoreText();
    }
}
