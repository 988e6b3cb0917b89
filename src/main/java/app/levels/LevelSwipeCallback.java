package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level42;
import i1.j1_2;
import i1.w_2;
import vibration.VibrationPatterns;

public final class LevelSwipeCallback extends w_2 {

    public final Level42 level;

    public LevelSwipeCallback(Level42 screen) {
        // no drag directions, swipe left (4) and right (8)
        super(0, 12);
        this.level = screen;
    }

    @Override
    public void g(j1_2 viewHolder, int swipeDirection) {
        // Only the card at position 0 is judged. A swipe on any other row just goes to
        // cardAdapter.d(pos) with no score change.
        int pos = viewHolder.d();
        // Left (4) accepts only "Red" and right (8) only "Yellow". The match is exact and
        // case-sensitive, and color must not be null.
        if (swipeDirection != 4) {
            if (swipeDirection == 8) {
                if (pos != 0) {
                    level.cardAdapter.d(pos);
                } else {
                    // The first judged swipe starts the countdown; timerPending stops later swipes
                    // from restarting it.
                    if (!level.timerPending) {
                        level.countDownTimer.start();
                        level.timerPending = true;
                    }
                    if (level.cards.get(pos).color.equals("Yellow")) {
                        level.cards.remove(pos);
                        level.cardAdapter.c();
                        level.clickSound.start();
                        // Each correct card adds 2, so clearing ten cards gives 20.
                        level.score += 2;

                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.getDefaultPattern());
                        }
                        // finished keeps the next-level dialog from being shown twice.
                        if (level.cards.isEmpty() && !level.finished) {
                            level.showNextLevelDialog(level);
                            level.cardAdapter.c();
                            level.finished = true;
                        }
                    } else {
                        // A wrong colour leaves the card in place.
                        level.showRestartDialog(level);
                        level.cardAdapter.c();
                    }
                }
            }
        } else {
            if (pos != 0) {
                level.cardAdapter.d(pos);
            } else {
                if (!level.timerPending) {
                    level.countDownTimer.start();
                    level.timerPending = true;
                }
                if (level.cards.get(pos).color.equals("Red")) {
                    level.cards.remove(pos);
                    level.cardAdapter.c();
                    level.clickSound.start();
                    level.score += 2;

                    if (Build.VERSION.SDK_INT >= 26) {
                        level.vibrator.vibrate(VibrationPatterns.getDefaultPattern());
                    }
                    if (level.cards.isEmpty() && !level.finished) {
                        level.showNextLevelDialog(level);
                        level.cardAdapter.c();
                        level.finished = true;
                    }
                } else {
                    level.showRestartDialog(level);
                    level.cardAdapter.c();
                }
            }
        }
        int score = Level42.defaultState;
        // Runs after every swipe, including other rows and other directions.
        level.updateScoreText();
    }

    @Override
    public void f() {
    }
}
