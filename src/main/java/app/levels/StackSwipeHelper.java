/*
 * Turns left and right swipes on the Level4 tile list into moves. The top tile is cleared when the
 * swipe direction matches its color, and a wrong color opens the restart dialog. Clearing the last
 * tile opens the next-level dialog. A swipe on the top tile also starts the countdown the first
 * time, and the score text is refreshed after every swipe. Tiles cannot be dragged or reordered.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level4;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class StackSwipeHelper extends ItemTouchHelper.SimpleCallback {
    public final Level4 level;

    public StackSwipeHelper(Level4 level) {
        // 0 turns off dragging; 12 combines ItemTouchHelper.LEFT (4) and RIGHT (8), the two
        // directions onSwiped checks.
        super(0, 12);
        this.level = level;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the top tile can be cleared; a swipe on any other tile just redraws it.
        // Direction 4 expects a red tile, direction 8 a yellow one.
        int position = viewHolder.getPosition();
        Level4 level = this.level;
        BarAdapter adapter;
        if (direction != 4) {
            if (direction == 8) {
                if (position != 0) {
                    // Rebinding the row returns the swiped view, because the list is left as it
                    // is.
                    level.adapter.notifyItemChanged(position);
                } else {
                    // restartPending becomes true after the first start, so the countdown is not
                    // started again by later swipes.
                    if (!level.restartPending) {
                        level.countDownTimer.start();
                        level.restartPending = true;
                    }

                    if (!((TileColor)level.tiles.get(position)).color.equals("Yellow")) {
                        Level4.showRestartDialog(level);
                        // The full refresh shows the wrongly swiped tile again in its place.
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.tiles.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // Example: clearing two tiles adds 2 each time, taking the score from 4 to
                        // 8.
                        level.score += 2;
                        // vibrate with an effect from VibrationPatterns is called only on API 26
                        // or newer, the level where vibrate accepts a VibrationEffect.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }

                        // Setting active keeps the next-level dialog from repeating while the flag
                        // stays true; LevelResetActionD clears it on reset.
                        if (level.tiles.isEmpty() && !level.active) {
                            Level4.showNextLevelDialog(level);
                            adapter = level.adapter;
                            adapter.notifyDataSetChanged();
                            level.active = true;
                        }
                    }
                }
            }
        } else if (position != 0) {
            level.adapter.notifyItemChanged(position);
        } else {
            if (!level.restartPending) {
                level.countDownTimer.start();
                level.restartPending = true;
            }

            if (!((TileColor)level.tiles.get(position)).color.equals("Red")) {
                Level4.showRestartDialog(level);
                level.adapter.notifyDataSetChanged();
            } else {
                level.tiles.remove(position);
                level.adapter.notifyDataSetChanged();
                level.clickSound.start();
                level.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level.vibrator.vibrate(VibrationPatterns.createEffect());
                }

                if (level.tiles.isEmpty() && !level.active) {
                    Level4.showNextLevelDialog(level);
                    adapter = level.adapter;
                    adapter.notifyDataSetChanged();
                    level.active = true;
                }
            }
        }

        int unused = Level4.defaultValue;
        // Runs after every swipe, including swipes that changed nothing, such as one on a tile
        // below the top.
        level.updateScoreText();
    }
}
