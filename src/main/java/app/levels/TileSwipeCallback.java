/*
 * Swipe rules for the Level44 card list. Only the card at position 0 can be cleared: a left swipe
 * is right for Red, a right swipe for Yellow. A right colour removes the card, adds 2 points and
 * vibrates, and a wrong one opens the restart dialog. The first top-card swipe starts the
 * countdown. Emptying the list shows the next-level dialog once, guarded by finished, which
 * Level44ExitAction clears.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level44;
import vibration.VibrationPatterns;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class TileSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final Level44 level;

    public TileSwipeCallback(Level44 level) {
        // Drag flags 0 disable moving; 12 is ItemTouchHelper.LEFT (4) plus RIGHT (8), the two
        // values onSwiped tests.
        super(0, 12);
        this.level = level;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int i) {
        int position = holder.getAdapterPosition();

        if (i == 4) {
            // Only the top card counts; any other swiped card is put back.
            if (position != 0) {
                // Rebinding the item brings back the card that was swiped off screen.
                this.level.cardAdapter.notifyItemChanged(position);
            } else {
                // timerPending stops start() from running again on later swipes.
                if (!this.level.timerPending) {
                    this.level.countDownTimer.start();
                    this.level.timerPending = true;
                }
                if (!((TileColor) level.cards.get(position)).color.equals("Red")) {
                    Level44.showRestartDialog(level);
                    // The full refresh puts the wrongly swiped card back in view.
                    level.cardAdapter.notifyDataSetChanged();
                } else {
                    level.cards.remove(position);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    // Each card is worth 2, so clearing five cards adds 10.
                    level.score += 2;
                    // The vibrate call with an effect needs API 26, so older devices skip it.
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (level.cards.isEmpty() && !level.finished) {
                        Level44.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                }
            }
        } else if (i == 8) {
            if (position != 0) {
                this.level.cardAdapter.notifyItemChanged(position);
            } else {
                if (!this.level.timerPending) {
                    this.level.countDownTimer.start();
                    this.level.timerPending = true;
                }
                // Mirrors the left-swipe branch, but requires Yellow.
                if (!((TileColor) level.cards.get(position)).color.equals("Yellow")) {
                    Level44.showRestartDialog(level);
                    level.cardAdapter.notifyDataSetChanged();
                } else {
                    level.cards.remove(position);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (level.cards.isEmpty() && !level.finished) {
                        Level44.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                }
            }
        }
        // Runs after every swipe, including refused ones, so the label shows the score after each
        // swipe.
        this.level.updateScoreText();
    }
}
