package app.levels;

import com.zenvatra.stackbar.Level9;

/**
 * Swipe callback for Level9. Only the card at position 0 is judged: direction 4 needs Red and
 * direction 8 needs Yellow.
 */
public final class Level9SwipeHandler extends i1.w_2 {

    public final Level9 level;
    public Level9SwipeHandler(Level9 level9) {
        // 4|8 is 12, the same value the other swipe handlers pass directly.
        super(0, 4|8);
        this.level = level9;
    }

    @Override
    public final void f() {}

    @Override
    public final void g(i1.j1_2 viewHolder,
                        int direction) {
        int position = viewHolder.d();
        Level9 level = this.level;
        // Only the top card counts; any other swiped card is put back.
        switch (direction) {
            case 4:
                if (position != 0) {
                    level.adapter.d(position);
                } else {
                    // The timer starts on the first judged swipe only, and the flag stops later
                    // swipes from starting it again.
                    if (!level.timerPending) {
                        level.timer.start();
                        level.timerPending = true;
                    }
                    // Cards must be TileColor or this cast throws. equals is case-sensitive, so
                    // "red" counts as a wrong colour.
                    if (!((TileColor) level.cards.get(position)).color.equals("Red")) {
                        Level9.showRestartDialog(level);
                        level.adapter.c();
                    } else {
                        level.cards.remove(position);
                        level.adapter.c();
                        level.clickSound.start();

                        // Each cleared card adds two points, so a stack of 5 cards adds 10 in all.
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(haptics.VibrationPatterns.defaultEffect());
                        }
                        // The completed flag means the next-level dialog is shown once, even if
                        // the list is found empty again.
                        if (level.cards.isEmpty() && !level.completed) {
                            Level9.showNextLevelDialog(level);
                            level.adapter.c();
                            level.completed = true;
                        }
                    }
                }
                break;
            case 8:
                if (position != 0) {
                    level.adapter.d(position);
                } else {
                    if (!level.timerPending) {
                        level.timer.start();
                        level.timerPending = true;
                    }
                    if (!((TileColor) level.cards.get(position)).color.equals("Yellow")) {
                        Level9.showRestartDialog(level);
                        level.adapter.c();
                    } else {
                        level.cards.remove(position);
                        level.adapter.c();
                        level.clickSound.start();
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(haptics.VibrationPatterns.defaultEffect());
                        }
                        if (level.cards.isEmpty() && !level.completed) {
                            Level9.showNextLevelDialog(level);
                            level.adapter.c();
                            level.completed = true;
                        }
                    }
                }
                break;
        }
        // This runs after every swipe, including off-top and wrong-colour ones.
        level.updateScoreText();
    }
}
