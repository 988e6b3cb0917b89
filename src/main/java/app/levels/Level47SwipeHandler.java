package app.levels;

import com.zenvatra.stackbar.Level47;

/**
 * Swipe callback for Level47. Only the card at position 0 is judged: direction 4 needs Red and
 * direction 8 needs Yellow.
 */
public final class Level47SwipeHandler extends i1.w_2 {

    public final Level47 level;
    public Level47SwipeHandler(Level47 level) {
        super(0, 12);
        this.level = level;
    }

    @Override
    public final void f() {}

    @Override
    public final void g(i1.j1_2 viewHolder, int direction) {
        int position = viewHolder.d();
        Level47 level = this.level;
        // Only the top card counts; any other swiped card is put back.
        switch (direction) {
            case 4:
                if (position != 0) {
                    level.adapter.d(position);
                } else {
                    // The timer starts on the first judged swipe only, and timerStarted stops
                    // later swipes from starting it again.
                    if (!level.timerStarted) {
                        level.timer.start();
                        level.timerStarted = true;
                    }
                    // Cards must be TileColor or this cast throws. equals is case-sensitive, so
                    // "yellow" counts as a wrong colour.
                    if (!((TileColor) level.cards.get(position)).color.equals("Red")) {
                        Level47.showRestartDialog(level);
                        level.adapter.c();
                    } else {
                        level.cards.remove(position);
                        level.adapter.c();
                        level.clickSound.start();
                        // Each cleared card adds two points, so a stack of 5 cards adds 10.
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(haptics.VibrationPatterns.defaultEffect());
                        }
                        // The completed flag means the next-level dialog is shown once per level.
                        if (level.cards.isEmpty() && !level.completed) {
                            Level47.showNextLevelDialog(level);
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
                    if (!level.timerStarted) {
                        level.timer.start();
                        level.timerStarted = true;
                    }
                    if (!((TileColor) level.cards.get(position)).color.equals("Yellow")) {
                        Level47.showRestartDialog(level);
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
                            Level47.showNextLevelDialog(level);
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
