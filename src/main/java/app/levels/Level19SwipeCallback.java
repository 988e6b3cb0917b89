package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level19;

import a2.VibrationPatterns;
import i1.ItemTouchCallback;
import i1.ViewHolder;

// Swipe handler: direction 4 must take a red tile from the top, direction 8 a yellow one.
public final class Level19SwipeCallback extends ItemTouchCallback {
    public final Level19 level;

    public Level19SwipeCallback(Level19 level) {
        // 12 is 4 | 8, the two directions g handles. Any other direction only refreshes the score
        // text.
        super(0, 12);
        this.level = level;
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g(ViewHolder viewHolder, int i) {
        // Only position 0 is played. Any other position goes to adapter.d and changes no game
        // state.
        int d2 = viewHolder.d();
        if (i != 4) {
            if (i == 8) {
                if (d2 != 0) {
                    level.adapter.d(d2);
                } else {
                    // The first swipe at position 0 starts the countdown; the flag keeps later
                    // swipes from restarting it.
                    if (!level.isPaused) {
                        level.timer.start();
                        level.isPaused = true;
                    }
                    // A wrong colour keeps the tile and shows the restart dialog.
                    if (!((TileColor) level.cards.get(d2)).color.equals("Yellow")) {
                        Level19.showRestartDialog(level);
                        level.adapter.c();
                    } else {
                        level.cards.remove(d2);
                        level.adapter.c();
                        level.clickSound.start();
                        // Each correct tile adds 2, so clearing n tiles adds 2n.
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.tapEffect());
                        }
                        // hasStarted lets the next-level dialog show only once.
                        if (level.cards.isEmpty() && !level.hasStarted) {
                            Level19.showNextLevelDialog(level);
                            level.adapter.c();
                            level.hasStarted = true;
                        }
                    }
                }
            }
        } else if (d2 != 0) {
            level.adapter.d(d2);
        } else {
            if (!level.isPaused) {
                level.timer.start();
                level.isPaused = true;
            }
            if (!((TileColor) level.cards.get(d2)).color.equals("Red")) {
                Level19.showRestartDialog(level);
                level.adapter.c();
            } else {
                level.cards.remove(d2);
                level.adapter.c();
                level.clickSound.start();
                level.score += 2;
                if (Build.VERSION.SDK_INT >= 26) {
                    level.vibrator.vibrate(VibrationPatterns.tapEffect());
                }
                if (level.cards.isEmpty() && !level.hasStarted) {
                    Level19.showNextLevelDialog(level);
                    level.adapter.c();
                    level.hasStarted = true;
                }
            }
        }
        int i2 = Level19.UNUSED_CONSTANT;
        // Runs after every swipe, including ignored and wrong ones.
        level.updateScoreText();
    }
}
