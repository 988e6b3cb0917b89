/*
 * Turns left and right swipes on a level's color list into moves. Only the row at position 0
 * counts: a RIGHT swipe on Yellow or a LEFT swipe on Red removes it for 2 points, with a sound
 * and, on newer devices, a vibration. A wrong color opens the restart dialog. The level's timer
 * starts on the first head swipe, and the next-level dialog opens when the last row is cleared.
 */
package app.levels;

import android.os.Build;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import vibration.VibrationPatterns;
import com.zenvatra.stackbar.Level23;

public final class Level23SwipeHandler extends ItemTouchHelper.SimpleCallback {

    public Level23SwipeHandler(Level23 level) {
        // Gives no drag support and accepts swipes in both horizontal directions (LEFT 4 | RIGHT 8
        // = 12).
        super(0, 12);
        this.level = level;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        int adapterPosition = viewHolder.getAdapterPosition();


        // 4 and 8 are the two swipe directions enabled in the constructor (12 = 4 | 8)
        if (i == 8) {

            // Only position 0 is scored; a swipe on any other row goes to the adapter instead.
            if (adapterPosition != 0) {
                level.adapter.notifyItemChanged(adapterPosition);
            } else {
                if (!level.needsTimerRestart) {
                    // needsTimerRestart turns true here, so only the first scored-or-failed head
                    // swipe starts the timer.
                    level.timer.start();
                    level.needsTimerRestart = true;
                }
                if (level.colors.get(adapterPosition).color.equals("Yellow")) {
                    level.colors.remove(adapterPosition);
                    // A full refresh is used because deleting position 0 changes the index of
                    // every other row.
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    // The finished flag stops a second next-level dialog; it is set only after the
                    // dialog call and refresh.
                    if (level.colors.isEmpty() && !level.finished){
                        Level23.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.finished = true;}
                } else {
                    // A wrong color leaves the list as it was, and the refresh puts the swiped row
                    // back on screen.
                    Level23.showRestartDialog(level);
                    level.adapter.notifyDataSetChanged();
                }
            }
        } else if (i == 4) {
            if (adapterPosition != 0) {
                level.adapter.notifyItemChanged(adapterPosition);
            } else {
                if (!level.needsTimerRestart) {
                    level.timer.start();
                    level.needsTimerRestart = true;
                }

                if (level.colors.get(adapterPosition).color.equals("Red")) {
                    level.colors.remove(adapterPosition);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Vibration is limited to Android 8.0 (API 26) and later; older devices
                        // still get the sound and the score.
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }

                    if (level.colors.isEmpty() && !level.finished){
                        Level23.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.finished = true;
                    }

                } else {
                    Level23.showRestartDialog(level);
                    level.adapter.notifyDataSetChanged();
                }
            }

        }

        int zeroValue = Level23.ZERO_VALUE;
        // Refreshes the score label after every swipe, whether or not it scored.
        level.updateScoreText();

    }

    /**
     * Level whose colors, adapter, timer, flags and score every swipe reads and changes.
     */
    public final Level23 level;

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // do nothing here
        return false;
    }
}
