/*
 * Turns swipes on a Level21 card list into scoring, judging only the card at position 0. A left
 * swipe must land on a Red card and a right swipe on a Yellow one. The first judged swipe starts
 * the level's countdown. A wrong colour opens the restart dialog. A right one removes the card,
 * plays a sound, adds two points, vibrates on newer devices and, once the list is empty, opens the
 * next-level dialog.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level21;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import vibration.VibrationPatterns;

public final class Level21SwipeCallback extends ItemTouchHelper.SimpleCallback
{
    public final Level21 level;

    public Level21SwipeCallback(final Level21 level) {
        // Drag flags 0 allow no dragging; swipe flags 12 are ItemTouchHelper.LEFT (4) plus RIGHT
        // (8).
        super(0, 12);
        this.level = level;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Reordering is never accepted.
        return false;
    }

    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        // Only the top card, at position 0, is judged. A swipe on any other card just redraws it
        // through the adapter and scores nothing.
        final int position = viewHolder.getPosition();
        // 4 is a left swipe, which must land on a Red card.
        if (direction == 4) {
            final Level21 level = this.level;
            if (position != 0) {
                level.cardAdapter.notifyItemChanged(position);
            }
            else {
                // A false timerPaused means the countdown has not begun; setting it true keeps
                // later swipes from starting the timer again.
                if (!level.timerPaused) {
                    level.countDownTimer.start();
                    level.timerPaused = true;
                }
                if (!level.cards.get(position).color.equals("Red")) {
                    Level21.showRestartDialog(this.level);
                    // The full refresh redraws the swiped-away card while the restart dialog is
                    // up.
                    level.cardAdapter.notifyDataSetChanged();
                }
                else {
                    level.cards.remove(position);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    // Each correct swipe is worth 2, so clearing a list of 5 cards adds 10.
                    level.score += 2;
                    // Only API 26 and up vibrate; older devices get the click sound alone.
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (level.cards.isEmpty() && !level.hasStarted) {
                        Level21.showNextLevelDialog(this.level);
                        level.cardAdapter.notifyDataSetChanged();
                        // hasStarted is set after the dialog, so an emptied list opens the
                        // next-level dialog only once.
                        level.hasStarted = true;
                    }
                }
            }
        }
        else if (direction == 8) {
            // 8 is a right swipe: the same steps as the left branch, but the top card must be
            // Yellow.
            final Level21 level2 = this.level;
            if (position != 0) {
                level2.cardAdapter.notifyItemChanged(position);
            }
            else {
                if (!level2.timerPaused) {
                    level2.countDownTimer.start();
                    level2.timerPaused = true;
                }
                if (!level2.cards.get(position).color.equals("Yellow")) {
                    Level21.showRestartDialog(this.level);
                    level2.cardAdapter.notifyDataSetChanged();
                }
                else {
                    level2.cards.remove(position);
                    level2.cardAdapter.notifyDataSetChanged();
                    level2.clickSound.start();
                    level2.score += 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level2.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (level2.cards.isEmpty() && !level2.hasStarted) {
                        Level21.showNextLevelDialog(this.level);
                        level2.cardAdapter.notifyDataSetChanged();
                        level2.hasStarted = true;
                    }
                }
            }
        }
        final int defaultValue = Level21.UNUSED_CONSTANT;
        // Runs after every swipe of either direction, including misses and swipes on cards below
        // the top.
        this.level.updateScoreText();
    }
}
