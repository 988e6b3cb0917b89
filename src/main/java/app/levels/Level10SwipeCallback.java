package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level10;

import haptics.VibrationPatterns;
import i1.j1_2;
import i1.w_2;

import java.util.List;

public final class Level10SwipeCallback extends w_2 {
    public final Level10 level;

    public Level10SwipeCallback(Level10 level) {
        super(0, 12);
        this.level = level;
    }

    @Override
    public void f() {
    }

    @Override
    public void g(j1_2 viewHolder, int direction) {
        // Only the top card at position 0 counts. Swipes on any other card go to adapter.d and
        // change neither colors nor score.
        int adapterPosition = viewHolder.d();
        Level10 level = this.level;
        String str;
        String color;
        List colors;
        switch (direction) {
            case 4:
                if (adapterPosition != 0) {
                    level.adapter.d(adapterPosition);
                } else {
                    // timerWasRunning guards start, so the countdown is started once, on the first
                    // judged swipe.
                    if (!level.timerWasRunning) {
                        level.countDownTimer.start();
                        level.timerWasRunning = true;
                    }
                    color = ((CardTile) level.colors.get(adapterPosition)).color;
                    colors = level.colors;
                    str = "Red";
                    // Direction 4 needs "Red" and direction 8 needs "Yellow", matched
                    // case-sensitively. A mismatch leaves the card in place and shows the restart
                    // dialog.
                    if (color.equals(str)) {
                        colors.remove(adapterPosition);
                        level.adapter.c();
                        level.clickSound.start();
                        // Each correct swipe adds 2, so 15 cleared cards score 30.
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createClickEffect());
                        }
                        // The removal happens first, so the last correct swipe sees an empty list
                        // here. The started flag keeps the next-level dialog from showing again.
                        if (level.colors.isEmpty() && !level.started) {
                            Level10.showNextLevelDialog(level);
                            level.adapter.c();
                            level.started = true;
                        }
                    } else {
                        Level10.showRestartDialog(level);
                        level.adapter.c();
                    }
                }
                break;
            case 8:
                if (adapterPosition != 0) {
                    level.adapter.d(adapterPosition);
                } else {
                    if (!level.timerWasRunning) {
                        level.countDownTimer.start();
                        level.timerWasRunning = true;
                    }
                    color = ((CardTile) level.colors.get(adapterPosition)).color;
                    colors = level.colors;
                    str = "Yellow";
                    if (color.equals(str)) {
                        colors.remove(adapterPosition);
                        level.adapter.c();
                        level.clickSound.start();
                        level.score += 2;
                        if (Build.VERSION.SDK_INT >= 26) {
                            level.vibrator.vibrate(VibrationPatterns.createClickEffect());
                        }
                        if (level.colors.isEmpty() && !level.started) {
                            Level10.showNextLevelDialog(level);
                            level.adapter.c();
                            level.started = true;
                        }
                    } else {
                        Level10.showRestartDialog(level);
                        level.adapter.c();
                    }
                }
                break;
            default:
        }
        // The score text is refreshed after every call, even for directions other than 4 and 8.
        int unusedValue = Level10.defaultValue;
        level.updateScoreText();
    }
}
