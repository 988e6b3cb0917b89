package app.levels;

import android.os.Build;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenvatra.stackbar.Level20;
import vibration.VibrationPatterns;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 {@code Level20TouchCallback} is a {@link ItemTouchHelper.SimpleCallback} used in {@link Level20}
 to handle left and right swipes on individual tiles.

 <p>When a tile is swiped:
 <ul>
   <li>If the tile is not the first tile in the list, the item is refreshed and no gameplay action is taken.</li>
   <li>If the first tile is swiped:
     <ul>
       <li>The countdown timer starts on the first interaction.</li>
       <li>If the swiped tile color matches the target for that direction (left: "Red", right: "Yellow"):
         <ul>
           <li>The tile is removed from the list.</li>
           <li>The score is incremented.</li>
           <li>Vibration and sound feedback are triggered.</li>
           <li>If all tiles have been cleared, the next level dialog is shown.</li>
         </ul>
       </li>
       <li>Otherwise, a restart dialog is shown and the list is refreshed.</li>
     </ul>
   </li>
 </ul>

 @see Level20
 */
public final class Level20TouchCallback extends ItemTouchHelper.SimpleCallback
{

/**
 * A reference to the {@link Level20} instance associated with this touch callback.
 * <p>
 * This field allows the touch callback to access the game state and UI elements
 * of the parent activity.
 * </p>
 */
public final Level20 level;

/**
 Constructs a new {@code Level20TouchCallback} to handle left and right swipes for Level 20.

 @param level The {@link Level20} instance whose game logic will be triggered by swipe actions.
 */
public Level20TouchCallback(final Level20 level)
{
    // Left and right are the swipe directions handled below. Any other direction value only
    // refreshes the score text.
    super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    this.level = level;
}

/**
 * Does nothing.
 */
@Override
public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b)
{
    
    return false;
}

/**
 Called when an item is swiped left or right.

 <p><b>Gameplay Effect:</b>
 <ul>
   <li>If the first tile (index 0) is swiped for the first time, a countdown timer starts.</li>
   <li>The game compares the swiped direction and the tile's color to determine success or failure:
     <ul>
       <li><b>Correct Swipe:</b> Tile is removed, score is incremented, vibration is triggered.</li>
       <li><b>Wrong Swipe:</b> Restart dialog appears.</li>
     </ul>
   </li>
   <li>If all tiles are removed successfully, the next level dialog is shown.</li>
 </ul>

 @param viewHolder The {@link ViewHolder} of the swiped tile item.
 @param direction The swipe direction. Expected values:
   <ul>
     <li>{@link ItemTouchHelper#LEFT} – corresponds to a left swipe</li>
     <li>{@link ItemTouchHelper#RIGHT} – corresponds to a right swipe</li>
   </ul>
 */
@Override
public final void onSwiped(final ViewHolder viewHolder, final int direction)
{
    // Only the tile at position 0 counts as a move.
    final int position = viewHolder.getAdapterPosition();
    switch(direction)
    {
        case ItemTouchHelper.LEFT:
            // A swipe on any other tile is undone by redrawing that row, with no effect on the
            // timer or the score.
            if(position != 0)
                level.cardAdapter.notifyItemChanged(position);
            else
            {
                // timerPaused is set once the countdown has started, so later swipes skip start().
                // Calling start() again would restart the countdown from its full duration.
                if(!level.timerPaused)
                {
                    level.countDownTimer.start();
                    level.timerPaused = true;
                }

                // A left swipe is correct only for a "Red" tile. The list must hold at least one
                // card here, because position 0 comes from a shown row.
                if(level.cards.get(position).color.equals("Red"))
                {
                    // The tile is removed before the refresh and before the empty check, so
                    // clearing the last tile is detected in the same swipe.
                    level.cards.remove(position);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    // Each correct swipe adds 2, so clearing 10 tiles scores 20.
                    level.score += 2;
                    // The pattern-based vibrate call is made only on API 26 and above; older
                    // devices get the sound alone.
                    if(Build.VERSION.SDK_INT >= 26)
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    // hasStarted guards the next-level dialog so that it is shown at most once.
                    if(level.cards.isEmpty() && !level.hasStarted)
                    {
                        Level20.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.hasStarted = true;
                    }
                }

                else
                {
                    // On a wrong swipe the tile stays in the list, and the full refresh brings it
                    // back into view.
                    Level20.showRestartDialog(level);
                    level.cardAdapter.notifyDataSetChanged();
                }
            }
        break;
        
        case ItemTouchHelper.RIGHT:
            if(position != 0)
                level.cardAdapter.notifyItemChanged(position);
            else
            {
                if(!level.timerPaused)
                {
                    level.countDownTimer.start();
                    level.timerPaused = true;
                }

                // A right swipe is correct only for a "Yellow" tile; everything else mirrors the
                // left branch.
                if(level.cards.get(position).color.equals("Yellow"))
                {
                    level.cards.remove(position);
                    level.cardAdapter.notifyDataSetChanged();
                    level.clickSound.start();
                    level.score += 2;
                    if(Build.VERSION.SDK_INT >= 26)
                        level.vibrator.vibrate(VibrationPatterns.createEffect());
                    if(level.cards.isEmpty() && !level.hasStarted)
                    {
                        Level20.showNextLevelDialog(level);
                        level.cardAdapter.notifyDataSetChanged();
                        level.hasStarted = true;
                    }
                }

                else
                {
                    Level20.showRestartDialog(level);
                    level.cardAdapter.notifyDataSetChanged();
                }
            }
    }
    final int unusedConstant = Level20.UNUSED_CONSTANT;
    // This runs after every swipe, including ignored ones and those on other tiles.
    level.updateScoreText();
}
}
