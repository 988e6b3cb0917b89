/*
 * Swipe rules for Level16's card list. Only the card at position 0 can be removed, and only by the
 * direction that matches its color. A correct swipe removes the card, plays the click, adds 2 to
 * score and vibrates. A wrong one opens the restart dialog. Clearing the list opens the next-level
 * dialog once, guarded by finished. The first top-card swipe starts the timer.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level16;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import vibration.VibrationPatterns;

public final class SwipeRemoveCallbackB extends ItemTouchHelper.SimpleCallback {
    public final Level16 screen;

    public SwipeRemoveCallbackB(Level16 level16) {
        // Dragging is off (0). Swiping allows 12, which is LEFT (4) combined with RIGHT (8).
        super(0, 12);
        this.screen = level16;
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
                // Swiping a lower card changes nothing; rebinding it brings the view back into
                // place.
                this.screen.cardAdapter.notifyItemChanged(position);
            } else {
                // timerPending becomes true on the first top-card swipe, correct or not. After
                // that the timer is not started again while the flag holds.
                if (!this.screen.timerPending) {
                    this.screen.timer.start();
                    this.screen.timerPending = true;
                }
                if (((TileColor) this.screen.cards.get(position)).color.equals("Red")) {
                    this.screen.cards.remove(position);
                    this.screen.cardAdapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    // Each correct swipe is worth 2, so a four-card list yields 8.
                    this.screen.score += 2;
                    // Vibration is made only on API 26 and higher.
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.cards.isEmpty() && !this.screen.finished) {
                        Level16.showNextLevelDialog(this.screen);
                        this.screen.cardAdapter.notifyDataSetChanged();
                        // finished is set after the dialog call, so one emptying of the list shows
                        // the next-level dialog only once while the flag stays set.
                        this.screen.finished = true;
                    }
                } else {
                    // The card stays in the list, and notifyDataSetChanged restores its
                    // swiped-away view.
                    Level16.showRestartDialog(this.screen);
                    this.screen.cardAdapter.notifyDataSetChanged();
                }
            }
        } else if (direction == 8) {
            if (position != 0) {
                this.screen.cardAdapter.notifyItemChanged(position);
            } else {
                if (!this.screen.timerPending) {
                    this.screen.timer.start();
                    this.screen.timerPending = true;
                }
                if (((TileColor) this.screen.cards.get(position)).color.equals("Yellow")) {
                    this.screen.cards.remove(position);
                    this.screen.cardAdapter.notifyDataSetChanged();
                    this.screen.clickSound.start();
                    this.screen.score += 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        this.screen.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (this.screen.cards.isEmpty() && !this.screen.finished) {
                        Level16.showNextLevelDialog(this.screen);
                        this.screen.cardAdapter.notifyDataSetChanged();
                        this.screen.finished = true;
                    }
                } else {
                    Level16.showRestartDialog(this.screen);
                    this.screen.cardAdapter.notifyDataSetChanged();
                }
            }
        }
        // The score text refreshes on every swipe, whatever the outcome.
        this.screen.updateScoreText();
    }
}
