/*
 * Swipe handler for a card level in which only the card at position 0 is judged: a left swipe must
 * meet "Red" and a right swipe "Yellow". A correct swipe removes the card from level.cards,
 * refreshes cardAdapter, plays the sound, adds 2 points and vibrates on API 26 and up. A wrong
 * swipe shows the restart dialog and leaves the card. A top-card swipe starts levelTimer once, an
 * empty list shows the next-level dialog once, and the score text is refreshed after every swipe.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level45;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.List;

public final class Level45SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Level45 level;

    public Level45SwipeCallback(Level45 level) {
        // No drag directions; 12 enables LEFT (4) and RIGHT (8) swipes.
        super(0, 12);
        this.level = level;
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    /**
     * @noinspection EnhancedSwitchMigration
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        Level45 level = this.level;
        List list;
        String color;
        String str;
        switch (direction) {
            case 4:
                if (position != 0) {
                    // A card away from the top is only rebound, so it returns to its place without
                    // being judged.
                    level.cardAdapter.notifyItemChanged(position);
                    break;
                } else {
                    // timerPaused is set to true once the timer starts, which stops later swipes
                    // from calling start again and resetting the countdown.
                    if (!level.timerPaused) {
                        level.levelTimer.start();
                        level.timerPaused = true;
                    }
                    TileColor card = (TileColor) level.cards.get(position);
                    list = level.cards;
                    color = card.color;
                    str = "Red";
                    // Example: the top card is "Red" and is swiped left, so it is removed and the
                    // score goes from 4 to 6.
                    if (color.equals(str)) {
                        list.remove(position);
                        level.cardAdapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // hasStarted keeps the next-level dialog from showing a second time.
                        if (level.cards.isEmpty() && !level.hasStarted) {
                            Level45.showNextLevelDialog(level);
                            level.cardAdapter.notifyDataSetChanged();
                            level.hasStarted = true;
                            break;
                        }
                    } else {
                        Level45.showRestartDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                    }
                    // This break keeps case 4 from falling through into case 8; without it a left
                    // swipe would also run the right-swipe branch.
                    break;
                }
            // Mirror of case 4 for right swipes, accepting only "Yellow".
            case 8:
                if (position != 0) {
                    level.cardAdapter.notifyItemChanged(position);
                    break;
                } else {
                    if (!level.timerPaused) {
                        level.levelTimer.start();
                        level.timerPaused = true;
                    }
                    TileColor card = (TileColor) level.cards.get(position);
                    list = level.cards;
                    color = card.color;
                    str = "Yellow";
                    if (color.equals(str)) {
                        list.remove(position);
                        level.cardAdapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        if (level.cards.isEmpty() && !level.hasStarted) {
                            Level45.showNextLevelDialog(level);
                            level.cardAdapter.notifyDataSetChanged();
                            level.hasStarted = true;
                            break;
                        }
                    } else {
                        // Wrong color: the card is not removed and no points are added.
                        Level45.showRestartDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                    }
                    break;
                }
        }
        int unusedValue = Level45.INITIAL_STATE;
        // Runs for every swipe, including directions that match no case.
        level.updateScoreText();
    }

}
