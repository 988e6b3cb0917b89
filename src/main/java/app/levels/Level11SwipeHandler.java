/*
 * Handles swipes on the level's list so that only the head row (position 0) can be cleared. A
 * right swipe clears a Yellow head and a left swipe clears a Red one, and each clear scores 2
 * points. Any other color on the head opens the restart dialog. The first head swipe starts the
 * level's countdown, and emptying the list opens the next-level dialog once.
 */
package app.levels;

import android.os.Build;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import vibration.VibrationPatterns;
import com.zenvatra.stackbar.Level11;

public final class Level11SwipeHandler extends ItemTouchHelper.SimpleCallback {
    public final Level11 level;

    public Level11SwipeHandler(Level11 level) {
        // Drag directions are 0, so rows cannot be dragged; swipe directions 12 enable LEFT (4)
        // and RIGHT (8), the two values onSwiped tests.
        super(0, 12);
        this.level = level;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        int adapterPosition = viewHolder.getAdapterPosition();


        // 4 and 8 are the two swipe directions enabled in the constructor (12 = 4 | 8)
        if (i == 8) {

            // Any row except position 0 is only redrawn, without scoring.
            if (adapterPosition != 0) {
                level.adapter.notifyItemChanged(adapterPosition);
            } else {
                // The flag is set right after the first start, so later head swipes leave the
                // running timer alone.
                if (!level.timerWasRunning) {
                    level.countDownTimer.start();
                    level.timerWasRunning = true;
                }
                if (level.colors.get(adapterPosition).color.equals("Yellow")) {
                    level.colors.remove(adapterPosition);
                    // Removing index 0 shifts every remaining row up by one, so the whole list is
                    // refreshed instead of a single item.
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    // Setting the flag afterwards keeps the next-level dialog from opening twice
                    // if the handler runs again on an empty list.
                    if (level.colors.isEmpty() && !level.started){
                        Level11.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.started = true;}
                } else {
                    Level11.showRestartDialog(level);
                    // Nothing is removed on a wrong color; the refresh redraws the head row the
                    // swipe slid away.
                    level.adapter.notifyDataSetChanged();
                }
            }
        } else if (i == 4) {
            if (adapterPosition != 0) {
                level.adapter.notifyItemChanged(adapterPosition);
            } else {
                if (!level.timerWasRunning) {
                    level.countDownTimer.start();
                    level.timerWasRunning = true;
                }

                if (level.colors.get(adapterPosition).color.equals("Red")) {
                    level.colors.remove(adapterPosition);
                    level.adapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }

                    if (level.colors.isEmpty() && !level.started){
                        Level11.showNextLevelDialog(level);
                        level.adapter.notifyDataSetChanged();
                        level.started = true;
                    }

                } else {
                    Level11.showRestartDialog(level);
                    level.adapter.notifyDataSetChanged();
                }
            }

        }

        int zeroValue = Level11.defaultValue;
        // Runs after every swipe, including wrong-color and non-head swipes, so the shown score
        // always matches level.score; three correct swipes show 6.
        level.updateScoreText();

    }
}
