/*
 * Lets the player clear the level's cards by swiping the top card. A RIGHT swipe clears a Yellow
 * card and a LEFT swipe clears a Red one, each for 2 points with sound and vibration, and the
 * wrong color opens the restart dialog. Other cards just snap back. The first top-card swipe
 * starts levelTimer, and clearing the last card opens the next-level dialog once.
 */
package app.levels;

import android.os.Build;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import vibration.VibrationPatterns;
import com.zenvatra.stackbar.Level46;

public final class Level46SwipeHandler extends ItemTouchHelper.SimpleCallback {
    public final Level46 level;

    public Level46SwipeHandler(Level46 level) {
        // 0 drag directions and 12 = LEFT (4) | RIGHT (8) as swipe directions.
        super(0, 12);
        this.level = level;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        // Returning false performs no move, and drags never start with 0 drag directions.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        int adapterPosition = viewHolder.getAdapterPosition();


        // 4 and 8 are the two swipe directions enabled in the constructor (12 = 4 | 8)
        if (i == 8) {

            if (adapterPosition != 0) {
                // Swipes on cards other than the top one score nothing; the rebind only draws the
                // card back in place.
                level.cardAdapter.notifyItemChanged(adapterPosition);
            } else {
                // The timer starts on the first top-card swipe; timerPaused is then true, so later
                // swipes skip this.
                if (!level.timerPaused) {
                    level.levelTimer.start();
                    level.timerPaused = true;
                }
                if (level.cards.get(adapterPosition).color.equals("Yellow")) {
                    level.cards.remove(adapterPosition);
                    // Deleting index 0 renumbers every card below it, so the adapter reloads the
                    // whole list.
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    // hasStarted is set after the dialog so the next-level dialog opens only once
                    // per empty list.
                    if (level.cards.isEmpty() && !level.hasStarted){
                        Level46.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.hasStarted = true;}
                } else {
                    // A wrong color removes nothing and awards no points.
                    Level46.showRestartDialog(level);
                    level.cardAdapter.notifyDataSetChanged();
                }
            }
        } else if (i == 4) {
            if (adapterPosition != 0) {
                level.cardAdapter.notifyItemChanged(adapterPosition);
            } else {
                if (!level.timerPaused) {
                    level.levelTimer.start();
                    level.timerPaused = true;
                }

                if (level.cards.get(adapterPosition).color.equals("Red")) {
                    level.cards.remove(adapterPosition);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }

                    if (level.cards.isEmpty() && !level.hasStarted){
                        Level46.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.hasStarted = true;
                    }

                } else {
                    Level46.showRestartDialog(level);
                    level.cardAdapter.notifyDataSetChanged();
                }
            }

        }

        int zeroValue = Level46.INITIAL_STATE;
        // The score label refreshes after every swipe, scoring or not.
        level.updateScoreText();

    }
}
