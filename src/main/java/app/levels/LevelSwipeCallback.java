/*
 * Judges swipes on Level42's card list. Only the top card counts: a right swipe must land on a
 * yellow card and a left swipe on a red one. A match removes the card and adds 2 points; once the
 * list empties, the next-level dialog is shown a single time. A mismatch shows the restart dialog.
 * The first judged swipe also starts the level's countdown, and the score label is refreshed after
 * every swipe.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level42;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import vibration.VibrationPatterns;

public final class LevelSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final Level42 level;

    public LevelSwipeCallback(Level42 screen) {
        // no drag directions, swipe left (4) and right (8)
        super(0, 12);
        this.level = screen;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDirection) {
        // Only the card at position 0 is judged. A swipe on any other row just goes to
        // cardAdapter.notifyItemChanged(pos) with no score change.
        int pos = viewHolder.getAdapterPosition();
        // Direction 8 is a right swipe and expects "Yellow"; the outer else handles 4, a left
        // swipe expecting "Red". A value matching neither only refreshes the score text.
        if (swipeDirection != 4) {
            if (swipeDirection == 8) {
                if (pos != 0) {
                    level.cardAdapter.notifyItemChanged(pos);
                } else {
                    // timerPending makes the countdown start on the first judged swipe only; later
                    // swipes skip it.
                    if (!level.timerPending) {
                        level.countDownTimer.start();
                        level.timerPending = true;
                    }
                    if (level.cards.get(pos).color.equals("Yellow")) {
                        level.cards.remove(pos);
                        // A full refresh after removal shifts every remaining card up, so the next
                        // card becomes position 0.
                        level.cardAdapter.notifyDataSetChanged();
                        level.clickSound.start();
                        // Each correct swipe adds 2: five cards cleared without a mistake end at
                        // 10.
                        level.score += 2;

                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        // finished keeps the next-level dialog from appearing twice if an empty
                        // list is reached again.
                        if (level.cards.isEmpty() && !level.finished) {
                            level.showNextLevelDialog(level);
                            level.cardAdapter.notifyDataSetChanged();
                            level.finished = true;
                        }
                    } else {
                        // Wrong color: the card stays, and the data-set refresh redraws the
                        // swiped-away row in its place.
                        level.showRestartDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            if (pos != 0) {
                level.cardAdapter.notifyItemChanged(pos);
            } else {
                if (!level.timerPending) {
                    level.countDownTimer.start();
                    level.timerPending = true;
                }
                if (level.cards.get(pos).color.equals("Red")) {
                    level.cards.remove(pos);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;

                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    }
                    if (level.cards.isEmpty() && !level.finished) {
                        level.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.finished = true;
                    }
                } else {
                    level.showRestartDialog(level);
                    level.cardAdapter.notifyDataSetChanged();
                }
            }
        }
        int score = Level42.defaultState;
        // Runs after every swipe, whether it was judged or not.
        level.updateScoreText();
    }

    /**
     * Returning false rejects every move; dragging is off anyway, since the drag flags passed to
     * super are 0.
     */
    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }
}
