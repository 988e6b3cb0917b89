/*
 * Turns horizontal swipes on a RecyclerView list into the scoring moves of Level24. Only the top
 * row counts: a Yellow entry must be swiped right and a Red entry swiped left. A correct swipe
 * removes the entry, plays a sound, adds 2 points and, on API 26 and later, vibrates. A wrong
 * swipe opens the restart dialog. The first top-row swipe starts the level timer, and emptying the
 * list opens the next-level dialog once.
 */
package app.levels;

import android.os.Build;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level24;

public final class ColorSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final Level24 level;

    public ColorSwipeCallback(Level24 level) {
        // Drag flags 0 turn off moving rows. Swipe flags 12 are LEFT (4) plus RIGHT (8), the only
        // two directions onSwiped handles.
        super(0, 12);
        this.level = level;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Returning false refuses any reorder, which keeps the list order fixed for the top-row
        // rule.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        int position = holder.getPosition();
        Level24 level = this.level;
        switch (direction) {
            case ItemTouchHelper.RIGHT: {
                // Only the top row (position 0) is scored. Swiping any other row just redraws it.
                if (position != 0) {
                    // The notify rebinds the row, so the swiped-out view comes back into place and
                    // the list is left unchanged.
                    level.adapter.notifyItemChanged(position);
                    break;
                }
                // needsTimerRestart is set on the first top-row swipe, so later swipes leave the
                // running timer alone.
                if (!level.needsTimerRestart) {
                    level.timer.start();
                    level.needsTimerRestart = true;
                }
                // Example: with score 6, swiping a top Yellow entry right removes it and makes the
                // score 8. Any other colour leaves the list as it is and shows the restart dialog.
                if (level.colors.get(position).color.equals("Yellow")) {
                    level.colors.remove(position);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score = level.score + 2;
                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(
                                vibration.VibrationPatterns.createEffect());
                    }
                    // The finished flag lets the next-level dialog open only once per run, even
                    // though this check follows every correct swipe.
                    if (level.colors.isEmpty() && !level.finished) {
                        Level24.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                } else {
                    Level24.showRestartDialog(level);
                    level.adapter.notifyDataSetChanged();
                }
                break;
            }
            case ItemTouchHelper.LEFT: {
                // This is the same rule as the right swipe, but here Red is the colour that
                // scores.
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    if (!level.needsTimerRestart) {
                        level.timer.start();
                        level.needsTimerRestart = true;
                    }
                    if (level.colors.get(position).color.equals("Red")) {
                        level.colors.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score = level.score + 2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(
                                    vibration.VibrationPatterns.createEffect());
                        }
                        if (level.colors.isEmpty() && !level.finished) {
                            Level24.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.finished = true;
                        }
                    } else {
                        Level24.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
        int wrapValue = Level24.ZERO_VALUE;
        // This runs for every swipe, including redraws of non-top rows and wrong colours, so the
        // score text always matches level.score.
        level.updateScoreText();
    }
}
