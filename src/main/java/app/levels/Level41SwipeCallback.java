/*
 * Drives the Level41 tile game from swipes. Only the top row counts. A swipe matching the row's
 * colour removes the tile and scores, and a wrong one opens the restart dialog. The first counted
 * swipe starts the countdown, and emptying the list opens the next-level dialog once. This
 * callback changes the level's tiles, adapter, score and flags directly.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level41;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Swipe handler: direction 4 must take a red tile from the top, direction 8 a yellow one.
public final class Level41SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Level41 level;

    public Level41SwipeCallback(Level41 level) {
        // 12 is 4 | 8, the two directions onSwiped handles. Any other direction only refreshes the score
        // text.
        super(0, 12);
        this.level = level;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Drag flags are 0, so no drag starts, and false refuses any move.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Only position 0 is played. Any other position goes to adapter.notifyItemChanged and changes no game
        // state.
        int d2 = viewHolder.getAdapterPosition();
        // 4 is ItemTouchHelper.LEFT and 8 is RIGHT; the LEFT case is the final else-if below.
        if (i != 4) {
            if (i == 8) {
                if (d2 != 0) {
                    level.adapter.notifyItemChanged(d2);
                } else {
                    // restartPending acts as a one-time latch: the first top-row swipe starts the
                    // countdown, and later swipes leave it running.
                    if (!level.restartPending) {
                        level.countDownTimer.start();
                        level.restartPending = true;
                    }
                    // A wrong colour keeps the tile. Notifying the adapter rebinds the rows, so
                    // the swiped-away view returns while the restart dialog opens.
                    if (!((TileColor) level.tiles.get(d2)).color.equals("Yellow")) {
                        Level41.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.tiles.remove(d2);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // Each correct swipe adds 2, so clearing five tiles adds 10.
                        level.score += 2;
                        // Devices below API 26 get no vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // active guards the next-level dialog, so it opens only the first time the
                        // list becomes empty.
                        if (level.tiles.isEmpty() && !level.active) {
                            Level41.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.active = true;
                        }
                    }
                }
            }
        } else if (d2 != 0) {
            level.adapter.notifyItemChanged(d2);
        } else {
            if (!level.restartPending) {
                level.countDownTimer.start();
                level.restartPending = true;
            }
            if (!((TileColor) level.tiles.get(d2)).color.equals("Red")) {
                Level41.showRestartDialog(level);
                level.adapter.notifyDataSetChanged();
            } else {
                level.tiles.remove(d2);
                level.adapter.notifyDataSetChanged();
                level.clickSound.start();
                level.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level.vibrator.vibrate(VibrationPatterns.createEffect());
                }
                if (level.tiles.isEmpty() && !level.active) {
                    Level41.showNextLevelDialog(level);
                    level.adapter.notifyDataSetChanged();
                    level.active = true;
                }
            }
        }
        int i2 = Level41.defaultValue;
        level.updateScoreText();
    }
}
