/*
 * Turns left and right swipes on the Level13 card list into moves. The top card is removed when
 * the swipe direction matches its color, and a wrong color opens the restart dialog. Removing the
 * last card opens the next-level dialog. A swipe on the top card also starts the timer the first
 * time, and the score text is refreshed after every swipe. Cards cannot be dragged or reordered.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level13;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class StackSwipeCallbackB extends ItemTouchHelper.SimpleCallback {
    public final Level13 level;

    public StackSwipeCallbackB(Level13 level) {
        // 0 turns off dragging; 12 combines ItemTouchHelper.LEFT (4) and RIGHT (8), the two
        // directions onSwiped checks.
        super(0, 12);
        this.level = level;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only the top card can be cleared; a swipe on any other card just redraws it.
        // Direction 4 expects a red card, direction 8 a yellow one.
        int position = viewHolder.getPosition();
        Level13 level = this.level;
        RecyclerView.Adapter adapter;
        if (direction != 4) {
            if (direction == 8) {
                if (position != 0) {
                    // The card list is left as it is; rebinding the row returns the swiped view to
                    // its place.
                    level.adapter.notifyItemChanged(position);
                } else {
                    // needsTimerRestart turns true after the first start, so the timer is started
                    // only once per run of the flag.
                    if (!level.needsTimerRestart) {
                        level.timer.start();
                        level.needsTimerRestart = true;
                    }

                    if (!((TileColor)level.cards.get(position)).color.equals("Yellow")) {
                        Level13.showRestartDialog(level);
                        // The full refresh puts the wrongly swiped card back on screen.
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.cards.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // Each correct swipe adds 2, so clearing four cards raises the score by 8.
                        level.score += 2;
                        // vibrate with an effect from VibrationPatterns is called only on API 26
                        // or newer, the level where vibrate accepts a VibrationEffect.
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }

                        // completed is set once the dialog shows, so an empty list does not
                        // trigger it a second time while the flag stays true.
                        if (level.cards.isEmpty() && !level.completed) {
                            Level13.showNextLevelDialog(level);
                            adapter = level.adapter;
                            adapter.notifyDataSetChanged();
                            level.completed = true;
                        }
                    }
                }
            }
        } else if (position != 0) {
            level.adapter.notifyItemChanged(position);
        } else {
            if (!level.needsTimerRestart) {
                level.timer.start();
                level.needsTimerRestart = true;
            }

            if (!((TileColor)level.cards.get(position)).color.equals("Red")) {
                Level13.showRestartDialog(level);
                level.adapter.notifyDataSetChanged();
            } else {
                level.cards.remove(position);
                level.adapter.notifyDataSetChanged();
                level.clickSound.start();
                level.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level.vibrator.vibrate(VibrationPatterns.createEffect());
                }

                if (level.cards.isEmpty() && !level.completed) {
                    Level13.showNextLevelDialog(level);
                    adapter = level.adapter;
                    adapter.notifyDataSetChanged();
                    level.completed = true;
                }
            }
        }

        int unused = Level13.ZERO;
        // Runs after every swipe, including swipes that changed nothing, such as one on a card
        // below the top.
        level.updateScoreText();
    }
}
