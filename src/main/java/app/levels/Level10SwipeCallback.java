/*
 * Handles swipes in a level where the top card must be swiped left if "Red" and right if "Yellow".
 * A correct swipe removes the card from level.colors, refreshes level.adapter, plays the click
 * sound, adds 2 to the score and vibrates on API 26 and up. A wrong color shows the restart dialog
 * and leaves the card in place. A swipe on the top card starts the countdown if timerWasRunning is
 * false, and emptying the list shows the next-level dialog once.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level10;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.List;

public final class Level10SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Level10 level;

    public Level10SwipeCallback(Level10 level) {
        // Drag directions 0 turn dragging off; 12 is ItemTouchHelper.LEFT (4) plus RIGHT (8), the
        // two values onSwiped switches on.
        super(0, 12);
        this.level = level;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Dragging is disabled, so cards keep their order.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the top card at position 0 counts. Swipes on any other card are only redrawn and
        // change neither colors nor score.
        int adapterPosition = viewHolder.getAdapterPosition();
        Level10 level = this.level;
        String str;
        String color;
        List colors;
        switch (direction) {
            case 4:
                if (adapterPosition != 0) {
                    level.adapter.notifyItemChanged(adapterPosition);
                } else {
                    // CountDownTimer.start restarts from the full length, so this flag keeps later
                    // swipes from resetting the countdown.
                    if (!level.timerWasRunning) {
                        level.countDownTimer.start();
                        level.timerWasRunning = true;
                    }
                    color = ((TileColor) level.colors.get(adapterPosition)).color;
                    colors = level.colors;
                    // A left swipe accepts only "Red". For example, a "Yellow" top card swiped
                    // left goes to the restart dialog and stays in the list.
                    str = "Red";
                    if (color.equals(str)) {
                        // Removing index 0 moves the next card to the top. notifyDataSetChanged
                        // then rebinds every row, because the removal is not reported as a single
                        // item.
                        colors.remove(adapterPosition);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        // Below API 26 the swipe still counts, but there is no vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // started makes this fire once: with one card left, a correct swipe
                        // empties colors, shows the dialog and sets started, so later swipes do
                        // not repeat it until started is cleared.
                        if (level.colors.isEmpty() && !level.started) {
                            Level10.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.started = true;
                        }
                    } else {
                        // The wrong card is not removed and no points are added.
                        Level10.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    }
                }
                break;
            // A right swipe mirrors the left branch but accepts only "Yellow".
            case 8:
                if (adapterPosition != 0) {
                    level.adapter.notifyItemChanged(adapterPosition);
                } else {
                    if (!level.timerWasRunning) {
                        level.countDownTimer.start();
                        level.timerWasRunning = true;
                    }
                    color = ((TileColor) level.colors.get(adapterPosition)).color;
                    colors = level.colors;
                    str = "Yellow";
                    if (color.equals(str)) {
                        colors.remove(adapterPosition);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        if (level.colors.isEmpty() && !level.started) {
                            Level10.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.started = true;
                        }
                    } else {
                        Level10.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    }
                }
                break;
            // Any other direction changes nothing; only the score text refresh below runs.
            default:
        }
        int unusedValue = Level10.defaultValue;
        // Runs after every swipe, including ignored and wrong ones.
        level.updateScoreText();
    }
}
