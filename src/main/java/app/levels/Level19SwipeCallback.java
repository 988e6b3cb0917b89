/*
 * Drives the Level19 tile game from swipes. Only the top row counts. A swipe matching the row's
 * colour removes the card and scores, and a wrong one opens the restart dialog. The first counted
 * swipe starts the level timer, and emptying the list opens the next-level dialog once. This
 * callback changes the level's cards, adapter, score and flags directly.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level19;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Swipe handler: direction 4 must take a red tile from the top, direction 8 a yellow one.
public final class Level19SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Level19 level;

    public Level19SwipeCallback(Level19 level) {
        // 12 is 4 | 8, the two handled directions. Any other direction only refreshes the score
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
        // Only position 0 is played. Any other position goes to the adapter and changes no game
        // state.
        int d2 = viewHolder.getAdapterPosition();
        // 4 is ItemTouchHelper.LEFT and 8 is RIGHT; the LEFT case is the final else-if below.
        if (i != 4) {
            if (i == 8) {
                if (d2 != 0) {
                    level.adapter.notifyItemChanged(d2);
                } else {
                    // isPaused acts as a one-time latch: the first top-row swipe starts the timer,
                    // and later swipes leave it running.
                    if (!level.isPaused) {
                        level.timer.start();
                        level.isPaused = true;
                    }
                    // A wrong colour keeps the card. Notifying the adapter rebinds the rows, so
                    // the swiped-away view returns while the restart dialog opens.
                    if (!((TileColor) level.cards.get(d2)).color.equals("Yellow")) {
                        Level19.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.cards.remove(d2);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // Each correct swipe adds 2, so clearing five cards adds 10.
                        level.score += 2;
                        // Devices below API 26 get no vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // hasStarted guards the next-level dialog, so it opens only the first time
                        // the list becomes empty.
                        if (level.cards.isEmpty() && !level.hasStarted) {
                            Level19.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.hasStarted = true;
                        }
                    }
                }
            }
        } else if (d2 != 0) {
            level.adapter.notifyItemChanged(d2);
        } else {
            if (!level.isPaused) {
                level.timer.start();
                level.isPaused = true;
            }
            if (!((TileColor) level.cards.get(d2)).color.equals("Red")) {
                Level19.showRestartDialog(level);
                level.adapter.notifyDataSetChanged();
            } else {
                level.cards.remove(d2);
                level.adapter.notifyDataSetChanged();
                level.clickSound.start();
                level.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level.vibrator.vibrate(VibrationPatterns.createEffect());
                }
                if (level.cards.isEmpty() && !level.hasStarted) {
                    Level19.showNextLevelDialog(level);
                    level.adapter.notifyDataSetChanged();
                    level.hasStarted = true;
                }
            }
        }
        int i2 = Level19.UNUSED_CONSTANT;
        level.updateScoreText();
    }
}
