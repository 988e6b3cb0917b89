/*
 * Maps left and right swipes on a Level25 tile list to moves, judging only the top tile: a left
 * swipe needs Red, a right swipe needs Yellow. A match removes the tile, adds 2 points, plays the
 * click sound and vibrates on API 26 and up; a mismatch opens the restart dialog and leaves the
 * list unchanged. The first top-tile swipe starts the level timer, the last tile removed opens the
 * next-level dialog a single time, and the score text is updated after each swipe.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level25;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Custom swipe callback
public final class LevelSwipeCallback25 extends ItemTouchHelper.SimpleCallback {
    public final Level25 level;

    public LevelSwipeCallback25(Level25 level25) {
        // no drag flags, swipe flags 12 (directions 4 and 8)
        super(0, 12);
        this.level = level25;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // no-op
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();

        // Direction 4 is ItemTouchHelper.LEFT and 8 is RIGHT, matching the swipe flags 12 set in
        // the constructor.
        switch (direction) {
            case 4:
                // Rows below the top are not playable; notifyItemChanged rebinds the swiped row so
                // it slides back instead of staying swiped away.
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    // needsTimerRestart is set true right after starting the timer, so later
                    // swipes never start it again.
                    if (!level.needsTimerRestart) {
                        level.timer.start();
                        level.needsTimerRestart = true;
                    }
                    String color = level.colors.get(position).color;
                    if (!color.equals("Red")) {
                        Level25.showRestartDialog(level);
                        // The wrong tile is kept, and the full refresh draws its swiped row back
                        // into place behind the restart dialog.
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.colors.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        // finished guards the next-level dialog: for example, two Red tiles swiped
                        // left in turn reach an empty list on the second swipe, and only that
                        // swipe shows it.
                        if (level.colors.isEmpty() && !level.finished) {
                            Level25.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.finished = true;
                        }
                    }
                }
                break;

            case 8:
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    if (!level.needsTimerRestart) {
                        level.timer.start();
                        level.needsTimerRestart = true;
                    }
                    String color = level.colors.get(position).color;
                    if (!color.equals("Yellow")) {
                        Level25.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.colors.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        if (level.colors.isEmpty() && !level.finished) {
                            Level25.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.finished = true;
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Update score UI
        int state = Level25.ZERO_VALUE;
        level.updateScoreText();
    }
}
