/*
 * Judges swipes on the card list of a Level22 game. Only the card at position 0 counts: a Red card
 * must go left and a Yellow card right. A correct swipe removes the card, adds 2 to the score,
 * plays a sound and vibrates, while a wrong one opens the restart dialog. The first judged swipe
 * starts the countdown, and clearing the last card opens the next-level dialog once.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level22;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class LevelSwipeCallback2 extends ItemTouchHelper.SimpleCallback {
    public final Level22 level;

    // Direction 4 is a swipe to the left, 8 a swipe to the right
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read before anything is removed; only pos 0 reaches the color check, so
        // the judged card is always cards.get(0).
        int pos = viewHolder.getAdapterPosition();
        switch (direction) {
            case 4:
                // Only the card at position 0 is judged. A swipe on any other row goes to
                // the adapter and changes neither score nor cards.
                if (pos != 0) {
                    this.level.cardAdapter.notifyItemChanged(pos);
                } else {
                    // timerPaused acts as a started flag here: the first judged swipe starts
                    // countDownTimer and sets it true, so later swipes never restart the
                    // countdown.
                    if (!this.level.timerPaused) {
                        this.level.countDownTimer.start();
                        this.level.timerPaused = true;
                    }
                    // Any card whose color is not exactly the string Red fails a left swipe, a
                    // Yellow card included. equals is case-sensitive.
                    if (!this.level.cards.get(pos).color.equals("Red")) {
                        Level22.showRestartDialog(this.level);
                        // On a wrong swipe the card stays in the list; the full refresh rebinds
                        // every row.
                        this.level.cardAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        // Example: with three cards and score 10, a correct swipe leaves two cards
                        // and score 12. Two more correct swipes empty the list at score 16.
                        this.level.cards.remove(pos);
                        this.level.cardAdapter.notifyDataSetChanged();
                        this.level.clickSound.start();
                        this.level.score += 2;
                        // VibrationEffect needs API 26, so older devices get no vibration.
                        if (Build.VERSION.SDK_INT >= 26) {
                            this.level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        if (this.level.cards.isEmpty()) {
                            // hasStarted is set true once the dialog has been shown. If the list
                            // empties again, the next-level dialog does not reappear unless
                            // something resets the flag.
                            if (!this.level.hasStarted) {
                                Level22.showNextLevelDialog(this.level);
                                this.level.cardAdapter.notifyDataSetChanged();
                                this.level.hasStarted = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                break;
            case 8:
                // Same steps as the left case, except that the accepted color is Yellow.
                if (pos != 0) {
                    this.level.cardAdapter.notifyItemChanged(pos);
                } else {
                    if (!this.level.timerPaused) {
                        this.level.countDownTimer.start();
                        this.level.timerPaused = true;
                    }
                    if (!this.level.cards.get(pos).color.equals("Yellow")) {
                        Level22.showRestartDialog(this.level);
                        this.level.cardAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        this.level.cards.remove(pos);
                        this.level.cardAdapter.notifyDataSetChanged();
                        this.level.clickSound.start();
                        this.level.score += 2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            this.level.vibrator.vibrate(VibrationPatterns.createEffect());
                        }
                        if (this.level.cards.isEmpty()) {
                            if (!this.level.hasStarted) {
                                Level22.showNextLevelDialog(this.level);
                                this.level.cardAdapter.notifyDataSetChanged();
                                this.level.hasStarted = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                break;
        }
        int unused = Level22.UNUSED_CONSTANT;
        // Runs after every swipe, matched or not, so the shown score follows score.
        this.level.updateScoreText();
    }

    /**
     * Returning false means a drag never reorders cards. The drag directions given to super are 0
     * in any case.
     */
    @Override
    public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) {
        return false;
    }

    public LevelSwipeCallback2(Level22 level) {
        // 12 is 4 | 8, the two directions that onSwiped handles.
        super(0, 12);
        this.level = level;
    }
}
