/*
 * Judges swipes on the Level12 card stack. A left swipe must take off a Red top card and a right
 * swipe a Yellow one. A correct swipe removes the card, adds 2 to score, plays clickSound and
 * vibrates on API 26 and up. A wrong colour opens the restart dialog instead. The first judged
 * swipe starts the level timer, and emptying cards opens the next-level dialog once, guarded by
 * completed. The score text is refreshed after every swipe, including swipes that are put back.
 */
package app.levels;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level12;

public final class Level12SwipeHandler extends ItemTouchHelper.SimpleCallback {
    public final Level12 level;

    public Level12SwipeHandler(Level12 level) {
        // No drag directions, and swipe flags 12, which is ItemTouchHelper LEFT (4) plus RIGHT
        // (8). The two switch cases below match exactly those values.
        super(0, 12);
        this.level = level;
    }

    /**
     * Returning false refuses every reorder; with zero drag flags no drag starts in the first
     * place.
     */
    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder,
                        int direction) {
        // Position 0 is the top of the stack, and only a swipe there is judged.
        int position = viewHolder.getAdapterPosition();
        Level12 level = this.level;
        // Only the top card counts; any other swiped card is put back.
        switch (direction) {
            case 4:
                if (position != 0) {
                    // Rebinding the row draws the swiped-away view back in place, so cards is left
                    // unchanged.
                    level.adapter.notifyItemChanged(position);
                } else {
                    // needsTimerRestart becomes true after the first start, so later swipes leave
                    // the running timer alone.
                    if (!level.needsTimerRestart) {
                        level.timer.start();
                        level.needsTimerRestart = true;
                    }
                    // The colour check is an exact, case-sensitive string match: a left swipe
                    // accepts only "Red".
                    if (!((TileColor) level.cards.get(position)).color.equals("Red")) {
                        // On a wrong colour the card stays in cards, and the full refresh redraws
                        // it while the dialog is up.
                        Level12.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        // Removing index 0 moves the next card to the top, so the next judged
                        // swipe sees it.
                        level.cards.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();

                        // Each correct swipe is worth 2 points, so clearing a stack of 6 cards
                        // this way adds 12.
                        level.score += 2;
                        // VibrationEffect needs API 26 (O). Older devices skip only the buzz and
                        // still score.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        // completed keeps a second empty-list check from opening the next-level
                        // dialog again.
                        if (level.cards.isEmpty() && !level.completed) {
                            Level12.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.completed = true;
                        }
                    }
                }
                break;
            // A right swipe runs the same steps as a left one, but it expects "Yellow".
            case 8:
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    if (!level.needsTimerRestart) {
                        level.timer.start();
                        level.needsTimerRestart = true;
                    }
                    if (!((TileColor) level.cards.get(position)).color.equals("Yellow")) {
                        Level12.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.cards.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        if (level.cards.isEmpty() && !level.completed) {
                            Level12.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.completed = true;
                        }
                    }
                }
                break;
        }
        // This runs after both cases, also when the swipe was put back or was wrong.
        level.updateScoreText();
    }
}
