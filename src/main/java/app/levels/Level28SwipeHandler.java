/*
 * Judges swipes on the Level28 tile stack. A left swipe needs a Red top tile and a right swipe a
 * Yellow one. A match removes the tile, adds 2 points, plays clickSound and vibrates on API 26 and
 * up, and a mismatch opens the restart dialog. The first judged swipe starts levelTimer, guarded
 * by resumePending. When tiles becomes empty, the next-level dialog opens once, guarded by
 * finished. updateScoreText runs after every swipe.
 */
package app.levels;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatra.stackbar.Level28;

public final class Level28SwipeHandler extends ItemTouchHelper.SimpleCallback {

    public final Level28 level;
    public Level28SwipeHandler(Level28 level) {
        // Swipe flags 12 combine ItemTouchHelper LEFT (4) and RIGHT (8), and drag flags are 0.
        super(0, 12);
        this.level = level;
    }

    /**
     * false rejects every move, so tiles cannot be reordered by dragging.
     */
    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder,
                        int direction) {
        int position = viewHolder.getAdapterPosition();
        Level28 level = this.level;
        // Only the top tile counts; any other swiped tile is put back.
        switch (direction) {
            // Left swipe.
            case 4:
                if (position != 0) {
                    // A swipe off any tile but the top one is undone by rebinding that row, and
                    // tiles is not touched.
                    level.tileAdapter.notifyItemChanged(position);
                } else {
                    // resumePending turns true on the first judged swipe, so levelTimer.start() is
                    // called once.
                    if (!level.resumePending) {
                        level.levelTimer.start();
                        level.resumePending = true;
                    }
                    // The colour string must equal "Red" exactly, case included.
                    if (!((TileColor) level.tiles.get(position)).color.equals("Red")) {
                        // The mismatched tile is not removed. The refresh redraws it under the
                        // restart dialog.
                        Level28.showRestartDialog(level);
                        level.tileAdapter.notifyDataSetChanged();
                    } else {
                        // After removal the next tile shifts to index 0 and becomes the new top.
                        level.tiles.remove(position);
                        level.tileAdapter.notifyDataSetChanged();
                        level.clickSound.start();

                        // Two points per correct tile: 8 tiles cleared gives 16.
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        // finished stops a repeated empty check from showing the next-level dialog
                        // twice.
                        if (level.tiles.isEmpty() && !level.finished) {
                            Level28.showNextLevelDialog(level);
                            level.tileAdapter.notifyDataSetChanged();
                            level.finished = true;
                        }
                    }
                }
                break;
            // Right swipe, with the same steps but the colour "Yellow".
            case 8:
                if (position != 0) {
                    level.tileAdapter.notifyItemChanged(position);
                } else {
                    if (!level.resumePending) {
                        level.levelTimer.start();
                        level.resumePending = true;
                    }
                    if (!((TileColor) level.tiles.get(position)).color.equals("Yellow")) {
                        Level28.showRestartDialog(level);
                        level.tileAdapter.notifyDataSetChanged();
                    } else {
                        level.tiles.remove(position);
                        level.tileAdapter.notifyDataSetChanged();
                        level.clickSound.start();
                        level.score += 2;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            level.vibrator.vibrate(vibration.VibrationPatterns.createEffect());
                        }
                        if (level.tiles.isEmpty() && !level.finished) {
                            Level28.showNextLevelDialog(level);
                            level.tileAdapter.notifyDataSetChanged();
                            level.finished = true;
                        }
                    }
                }
                break;
        }
        // This always runs, whichever case ran and even when the swipe was undone.
        level.updateScoreText();
    }
}
