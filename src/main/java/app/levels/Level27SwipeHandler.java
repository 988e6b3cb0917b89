/*
 * Scores swipes on the head tile of a level's list: a RIGHT swipe clears a Yellow tile and a LEFT
 * swipe clears a Red one, each worth 2 points. Swiping the wrong color shows the restart dialog,
 * and swiping any other tile only redraws it. The first head swipe starts levelTimer, and clearing
 * the last tile shows the next-level dialog once, guarded by the finished flag.
 */
package app.levels;

import android.os.Build;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import vibration.VibrationPatterns;
import com.zenvatra.stackbar.Level27;

public final class Level27SwipeHandler extends ItemTouchHelper.SimpleCallback {
    /**
     * Level whose tiles, tileAdapter, levelTimer, flags and score each swipe reads or updates.
     */
    public final Level27 level;

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // No row ever moves, since drags are disabled in the constructor and this returns false.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        int adapterPosition = viewHolder.getAdapterPosition();


        // 4 and 8 are the two swipe directions enabled in the constructor (12 = 4 | 8)
        if (i == 8) {

            // Rows below the head are never scored; tileAdapter.notifyItemChanged redraws them.
            if (adapterPosition != 0) {
                level.tileAdapter.notifyItemChanged(adapterPosition);
            } else {
                // resumePending is set once levelTimer starts, so the timer is started by the
                // first head swipe only.
                if (!level.resumePending) {
                    level.levelTimer.start();
                    level.resumePending = true;
                }
                if (level.tiles.get(adapterPosition).color.equals("Yellow")) {
                    level.tiles.remove(adapterPosition);
                    // After the head is removed, every tile below moves up one index, hence the
                    // full refresh; four tiles become three.
                    level.tileAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    // The list is empty only after the last correct swipe, and finished keeps the
                    // dialog to a single showing.
                    if (level.tiles.isEmpty() && !level.finished){
                        Level27.showNextLevelDialog(level);
                        level.tileAdapter.notifyDataSetChanged();
                        level.finished = true;}
                } else {
                    // No tile is removed here; the refresh only redraws the swiped head.
                    Level27.showRestartDialog(level);
                    level.tileAdapter.notifyDataSetChanged();
                }
            }
        } else if (i == 4) {
            if (adapterPosition != 0) {
                level.tileAdapter.notifyItemChanged(adapterPosition);
            } else {
                if (!level.resumePending) {
                    level.levelTimer.start();
                    level.resumePending = true;
                }

                if (level.tiles.get(adapterPosition).color.equals("Red")) {
                    level.tiles.remove(adapterPosition);
                    level.tileAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    // The vibration only runs on API 26 and up; the score and sound do not depend
                    // on it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }

                    if (level.tiles.isEmpty() && !level.finished){
                        Level27.showNextLevelDialog(level);
                        level.tileAdapter.notifyDataSetChanged();
                        level.finished = true;
                    }

                } else {
                    Level27.showRestartDialog(level);
                    level.tileAdapter.notifyDataSetChanged();
                }
            }

        }

        int zeroValue = Level27.initialValue;
        // Called after every swipe so the label follows level.score: e.g. two correct swipes show
        // 4.
        level.updateScoreText();

    }

    public Level27SwipeHandler(Level27 level) {
        // 0 disables dragging; 12 enables the LEFT (4) and RIGHT (8) swipes handled in onSwiped.
        super(0, 12);
        this.level = level;
    }
}
