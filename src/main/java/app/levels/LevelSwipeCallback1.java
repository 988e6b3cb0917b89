/*
 * Turns left and right swipes on a Level1 tile list into game moves: only the first tile counts,
 * and it must be Red for a left swipe or Yellow for a right one. A correct swipe removes the tile,
 * adds 2 to the score, plays a sound and vibrates on API 26 and up; a wrong one opens the restart
 * dialog. The first top-tile swipe starts the countdown, emptying the list opens the next-level
 * dialog once, and the score text is refreshed after every swipe.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level1;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Custom swipe callback
public final class LevelSwipeCallback1 extends ItemTouchHelper.SimpleCallback {
    public final Level1 level;

    public LevelSwipeCallback1(Level1 level1) {
        // no drag flags, swipe flags 12 (directions 4 and 8)
        super(0, 12);
        this.level = level1;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();

        // ItemTouchHelper.RIGHT is 8 and LEFT is 4, the two directions enabled by the swipe flags
        // 12.
        switch (direction) {
            case 8:
                // A swipe on any tile but the top one is undone: notifyItemChanged rebinds that
                // row so it is drawn back in place.
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    // timerWasRunning becomes true once the timer is started, so only the first
                    // top-tile swipe starts it.
                    if (!level.timerWasRunning) {
                        level.countDownTimer.start();
                        level.timerWasRunning = true;
                    }
                    String tileColor = level.colors.get(position).color;
                    if (!tileColor.equals("Yellow")) {
                        Level1.showRestartDialog(level);
                        // The tile stays in the list, so a full refresh redraws it in place under
                        // the dialog.
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.colors.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        // The started flag keeps the next-level dialog from opening twice. For
                        // example, with one Yellow tile left, a right swipe empties the list and
                        // shows the dialog once.
                        if (level.colors.isEmpty() && !level.started) {
                            Level1.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.started = true;
                        }
                    }
                }
                break;
            case 4:
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    if (!level.timerWasRunning) {
                        level.countDownTimer.start();
                        level.timerWasRunning = true;
                    }
                    String tileColor = level.colors.get(position).color;
                    if (!tileColor.equals("Red")) {
                        Level1.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.colors.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        if (level.colors.isEmpty() && !level.started) {
                            Level1.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.started = true;
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Update score UI
        int state = Level1.defaultValue;
        level.updateScoreText();
    }

    /**
     * Returning false rejects any move; with drag flags 0, drags are not started anyway.
     */
    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }
}
