/*
 * Handles swipes on Level5's tile list. A left swipe (ItemTouchHelper.LEFT, 4) removes the top
 * tile if it is red, and a right swipe (RIGHT, 8) removes it if it is yellow, each adding 2
 * points. The first swipe on the top tile starts the level timer, and a wrong colour opens the
 * restart dialog. Emptying the list opens the next-level dialog once, and the score text is
 * refreshed after every swipe.
 */
package app.levels;

import android.os.Build;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level5;

import vibration.VibrationPatterns;

public final class SwipeMatchCallback extends ItemTouchHelper.SimpleCallback {
    public final Level5 level;

    public SwipeMatchCallback(Level5 level) {
        // No drag directions; the swipe flags 12 equal 4 | 8, the two directions handled in onSwiped.
        super(0, 12);
        this.level = level;
    }

    // Direction 4 accepts red tiles and direction 8 yellow ones; only the top tile can be swiped away.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        Level5 adapterActivity = this.level;
        BarAdapter adapter;
        switch (direction) {
            case 4:
                // A swipe on any tile but the top one is undone: notifying the change rebinds its
                // view so it returns to place.
                if (position != 0) {
                    adapterActivity.adapter.notifyItemChanged(position);
                    break;
                }
                // timerPaused is set once the timer starts, so only the first top-tile swipe
                // starts it.
                if (!adapterActivity.timerPaused) {
                    adapterActivity.timer.start();
                    adapterActivity.timerPaused = true;
                }

                TileColor clickedTile = (TileColor) adapterActivity.cards.get(position);
                if (!clickedTile.color.equals("Red")) {
                    Level5.showRestartDialog(adapterActivity);
                    // Refreshing the whole list brings the wrongly swiped tile back, since it is
                    // still in cards.
                    adapterActivity.adapter.notifyDataSetChanged();
                } else {
                    adapterActivity.cards.remove(position);
                    adapterActivity.adapter.notifyDataSetChanged();
                    adapterActivity.clickSound.start();
                    // Each correct tile adds 2, so clearing five tiles gives 10 points.
                    adapterActivity.score += 2;
                    // vibrate with a VibrationEffect needs API 26 (O), so older devices skip the
                    // vibration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        adapterActivity.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    // finished keeps the next-level dialog from opening again on any later swipe
                    // once the list is empty.
                    if (adapterActivity.cards.isEmpty() && !adapterActivity.finished) {
                        Level5.showNextLevelDialog(adapterActivity);
                        adapter = adapterActivity.adapter;
                        adapter.notifyDataSetChanged();
                        adapterActivity.finished = true;
                    }
                }
                break;
            case 8:
                if (position != 0) {
                    adapterActivity.adapter.notifyItemChanged(position);
                    break;
                }
                if (!adapterActivity.timerPaused) {
                    adapterActivity.timer.start();
                    adapterActivity.timerPaused = true;
                }
                clickedTile = (TileColor) adapterActivity.cards.get(position);
                if (!clickedTile.color.equals("Yellow")) {
                    Level5.showRestartDialog(adapterActivity);
                    adapterActivity.adapter.notifyDataSetChanged();
                } else {
                    adapterActivity.cards.remove(position);
                    adapterActivity.adapter.notifyDataSetChanged();
                    adapterActivity.clickSound.start();
                    adapterActivity.score += 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        adapterActivity.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (adapterActivity.cards.isEmpty() && !adapterActivity.finished) {
                        Level5.showNextLevelDialog(adapterActivity);
                        adapter = adapterActivity.adapter;
                        adapter.notifyDataSetChanged();
                        adapterActivity.finished = true;
                    }
                }
                break;
        }
        int initialState = Level5.initialState;
        // This runs for every direction and position, including rejected swipes.
        adapterActivity.updateScoreText();
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // The drag flags are 0, so no move starts, and returning false rejects any move.
        return false;
    }
}
