/*
 * Scores left and right swipes on a Level36 tile list. Only the top row, at adapter position 0,
 * counts: a left swipe must hit a "Red" tile and a right swipe a "Yellow" one, which removes it
 * and adds 2 points, while a wrong colour opens the restart dialog. The first counted swipe starts
 * the level timer. Emptying the list opens the next-level dialog once, guarded by the checked
 * flag, and every swipe ends by refreshing the score text.
 */
package app.levels;

import android.os.Build;

import vibration.VibrationPatterns;
import com.zenvatra.stackbar.Level36;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class Level36SwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final Level36 level;

    public Level36SwipeCallback(Level36 level) {
        // 12 = left (4) | right (8) swipe directions
        super(0, 12);

        this.level = level;

    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder v, int direction) {

        // The adapter position is what the tiles list is indexed by.
        int position = v.getAdapterPosition();

        switch (direction) {
            case 4:
                // Swipes on any other row go to adapter.notifyItemChanged with no score change.
                if (position == 0) {
                    // needsRestart keeps the timer from being started again, so only the first
                    // top-row swipe starts it.
                    if (!level.needsRestart) {
                        level.timer.start();
                        level.needsRestart = true;
                    }
                    if (level.tiles.get(position).color.equals("Red")) {
                        level.tiles.remove(position);
                        // The whole set is notified because removing index 0 shifts every other
                        // row up by one.
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // Example: with tiles [Red, Yellow] and score 0, a left swipe leaves
                        // [Yellow] with score 2. A right swipe then empties the list, gives score
                        // 4 and opens the next-level dialog.
                        level.score = level.score + 2;
                        // VibrationEffect needs API 26 (O), so older devices get no vibration
                        // here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        if (level.tiles.isEmpty()) {
                            // checked stops a later empty-list swipe from showing the dialog a
                            // second time.
                            if (!level.checked) {
                                Level36.showNextLevelDialog(level);
                                level.adapter.notifyDataSetChanged();
                                level.checked = true;
                            }
                        }
                    } else {
                        // A wrong colour leaves the tile in the list, and notifying the adapter
                        // rebinds the swiped-away row so it shows again.
                        Level36.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    }
                } else {
                    level.adapter.notifyItemChanged(position);
                }
                break;
            case 8:
                if (position == 0) {
                    if (!level.needsRestart) {
                        level.timer.start();
                        level.needsRestart = true;
                    }
                    // Right swipes accept only "Yellow"; the rest mirrors the left-swipe branch.
                    if (level.tiles.get(position).color.equals("Yellow")) {
                        level.tiles.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score = level.score + 2;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        if (level.tiles.isEmpty()) {
                            if (!level.checked) {
                                Level36.showNextLevelDialog(level);
                                level.adapter.notifyDataSetChanged();
                                level.checked = true;
                            }
                        }
                    } else {
                        Level36.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    }
                } else {
                    level.adapter.notifyItemChanged(position);
                }
                break;
        }

        // Runs after every swipe, including ones that change nothing.
        level.updateScoreText();
    }

    /**
     * Returning false refuses any drag reorder; the constructor also passes 0 drag directions.
     */
    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }
}
