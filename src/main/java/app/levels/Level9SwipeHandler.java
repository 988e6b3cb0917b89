/*
 * Judges swipes on the Level9 bar stack: left (4) must remove a Red top bar and right (8) a Yellow
 * one. A correct swipe removes the bar, adds 2 to score, plays clickSound and vibrates on API 26
 * and up. A wrong colour opens the restart dialog. The first judged swipe starts timer, guarded by
 * timerPending, and emptying bars opens the next-level dialog once, guarded by completed.
 * updateScore runs after every swipe.
 */
package app.levels;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level9;

public final class Level9SwipeHandler extends ItemTouchHelper.SimpleCallback {

    public final Level9 level;
    public Level9SwipeHandler(Level9 level9) {
        // 4|8 equals 12: ItemTouchHelper LEFT and RIGHT swipes, and no drag directions.
        super(0, 4|8);
        this.level = level9;
    }

    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder,
                        int direction) {
        // Only position 0, the top bar, is judged. A swipe on any other row is undone.
        int position = viewHolder.getAdapterPosition();
        Level9 level = this.level;
        // Only the top card counts; any other swiped card is put back.
        switch (direction) {
            // Left swipe case.
            case 4:
                if (position != 0) {
                    // Rebinding redraws the row in place, so bars keeps the swiped bar.
                    level.adapter.notifyItemChanged(position);
                } else {
                    // timerPending becomes true on the first judged swipe, so timer.start() is not
                    // called again.
                    if (!level.timerPending) {
                        level.timer.start();
                        level.timerPending = true;
                    }
                    // This is an exact, case-sensitive match against "Red".
                    if (!((TileColor) level.bars.get(position)).color.equals("Red")) {
                        // A wrong bar stays in bars, and the refresh shows it again under the
                        // dialog.
                        Level9.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        // After removal, the following bar moves up to index 0.
                        level.bars.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();

                        // Two points per bar: clearing 5 bars adds 10.
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        // completed prevents the next-level dialog from opening twice for the same
                        // level; Level9ExitTask sets it back to false.
                        if (level.bars.isEmpty() && !level.completed) {
                            Level9.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.completed = true;
                        }
                    }
                }
                break;
            // Right swipe: the same flow, but only "Yellow" is accepted.
            case 8:
                if (position != 0) {
                    level.adapter.notifyItemChanged(position);
                } else {
                    if (!level.timerPending) {
                        level.timer.start();
                        level.timerPending = true;
                    }
                    // Any colour other than "Yellow" sends the player to the restart dialog.
                    if (!((TileColor) level.bars.get(position)).color.equals("Yellow")) {
                        Level9.showRestartDialog(level);
                        level.adapter.notifyDataSetChanged();
                    } else {
                        level.bars.remove(position);
                        level.adapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        if (level.bars.isEmpty() && !level.completed) {
                            Level9.showNextLevelDialog(level);
                            level.adapter.notifyDataSetChanged();
                            level.completed = true;
                        }
                    }
                }
                break;
        }
        // This runs after both cases and after undone swipes too.
        level.updateScore();
    }
}
