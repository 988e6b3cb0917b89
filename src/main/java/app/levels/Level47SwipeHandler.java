/*
 * Judges swipes on the Level47 card stack: a left swipe needs a Red top card and a right swipe a
 * Yellow one. A correct card is removed, scores 2, plays clickSound and vibrates on API 26 and up.
 * A wrong card opens the restart dialog. Swipes on lower cards are put back untouched. When the
 * last card goes, the next-level dialog opens once. updateScoreText runs after each swipe. Here
 * timerPaused and hasStarted act as the started and done guards.
 */
package app.levels;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level47;

public final class Level47SwipeHandler extends ItemTouchHelper.SimpleCallback {

    public final Level47 level;
    public Level47SwipeHandler(Level47 level) {
        // Swipe flags 12 are LEFT (4) plus RIGHT (8). Drag is off.
        super(0, 12);
        this.level = level;
    }

    /**
     * Dragging never reorders cards, because every move is refused.
     */
    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Index 0 is the top card, and it is the only one judged.
        int position = viewHolder.getAdapterPosition();
        Level47 level = this.level;
        // Only the top card counts; any other swiped card is put back.
        switch (direction) {
            // LEFT swipe: the top card must be "Red".
            case 4:
                if (position != 0) {
                    // Rebinding the row returns its view to the list, and cards keeps the card.
                    level.cardAdapter.notifyItemChanged(position);
                } else {
                    // The timer starts on the first judged swipe only, and timerPaused stops
                    // later swipes from starting it again.
                    if (!level.timerPaused) {
                        level.levelTimer.start();
                        level.timerPaused = true;
                    }
                    // This is an exact string comparison, so "red" or "RED" would count as wrong.
                    if (!((TileColor) level.cards.get(position)).color.equals("Red")) {
                        // A wrong colour removes nothing, and the refresh draws the card back
                        // under the dialog.
                        Level47.showRestartDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                    } else {
                        // Removing index 0 promotes the next card to the top.
                        level.cards.remove(position);
                        level.cardAdapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // 2 points per cleared card: a stack of 7 gives 14.
                        level.score += 2;
                        // Vibration needs API 26; below it the swipe still scores and removes the
                        // card.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        // The hasStarted flag means the next-level dialog is shown once per level.
                        if (level.cards.isEmpty() && !level.hasStarted) {
                            Level47.showNextLevelDialog(level);
                            level.cardAdapter.notifyDataSetChanged();
                            level.hasStarted = true;
                        }
                    }
                }
                break;
            // RIGHT swipe: the same steps as case 4, but "Yellow" is the only accepted colour.
            case 8:
                if (position != 0) {
                    level.cardAdapter.notifyItemChanged(position);
                } else {
                    if (!level.timerPaused) {
                        level.levelTimer.start();
                        level.timerPaused = true;
                    }
                    if (!((TileColor) level.cards.get(position)).color.equals("Yellow")) {
                        Level47.showRestartDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                    } else {
                        level.cards.remove(position);
                        level.cardAdapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        if (level.cards.isEmpty() && !level.hasStarted) {
                            Level47.showNextLevelDialog(level);
                            level.cardAdapter.notifyDataSetChanged();
                            level.hasStarted = true;
                        }
                    }
                }
                break;
        }
        // The score text is refreshed after every swipe, whether it scored, failed or was put
        // back.
        level.updateScoreText();
    }
}
