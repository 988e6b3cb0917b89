/*
 * Turns swipes on a Level17 card list into a colour-sorting game in which only the top card
 * counts. A left swipe must hit a red card and a right swipe a yellow one. A correct swipe removes
 * the card, plays a sound, adds 2 points and vibrates; a wrong one opens the restart dialog and
 * keeps the card. The first counted swipe starts the level timer, and emptying the list opens the
 * next-level dialog once.
 */
package app.levels;

import android.os.Build;

import com.zenvatra.stackbar.Level17;

import vibration.VibrationPatterns;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class Level17Callback extends ItemTouchHelper.SimpleCallback {
   
		public Level17Callback(Level17 level17) {
			// 0 allows no drag directions; 12 is LEFT (4) plus RIGHT (8), so onSwiped only
			// receives those two values.
			super(0,12);
			level = level17;
   
        }
	@Override
	public final boolean onMove(RecyclerView rv, RecyclerView.ViewHolder a, RecyclerView.ViewHolder b) { return false; }
	@Override
	public final void onSwiped(RecyclerView.ViewHolder viewHolder,int i){
		int n;
		n = viewHolder.getAdapterPosition();
		// direction 4 expects a red card on top, direction 8 a yellow one
		if(i!=4){
			if(i==8){
				// A swipe on any card below the top one is undone by rebinding its position, so
				// the card reappears.
				if(n!=0){
					level.cardAdapter.notifyItemChanged(n);
				}else{
					// timerPending stops later swipes from starting the timer again.
					if(!level.timerPending){
						level.timer.start();
						level.timerPending = true;
					}
					if(!((TileColor)level.cards.get(n)).color.equals("Yellow")){
						Level17.showRestartDialog(level);
						// The full refresh redraws the swiped-away top card, which stays in the
						// list.
						level.cardAdapter.notifyDataSetChanged();
					}else{
						level.cards.remove(n);
						level.cardAdapter.notifyDataSetChanged();
						level.clickSound.start();
						level.score += 2;
						// VibrationEffect-based vibrate needs API 26, so older devices get no
						// vibration.
						if(Build.VERSION.SDK_INT >= 26){
							level.vibrator.vibrate(VibrationPatterns.createEffect());
						}
						// finished guards the next-level dialog so it opens at most once.
						if(level.cards.isEmpty()&&!level.finished){
							Level17.showNextLevelDialog(level);
							level.cardAdapter.notifyDataSetChanged();
							level.finished = true;
						}
					}
				}
			}
		}else{
			if(n!=0){
				level.cardAdapter.notifyItemChanged(n);
			}else{
				if(!level.timerPending){
					level.timer.start();
					level.timerPending = true;
				}
				if(!((TileColor)level.cards.get(n)).color.equals("Red")){
					Level17.showRestartDialog(level);
					level.cardAdapter.notifyDataSetChanged();
				}else{
					level.cards.remove(n);
					level.cardAdapter.notifyDataSetChanged();
					level.clickSound.start();
					level.score += 2;
					if(Build.VERSION.SDK_INT >= 26){
						level.vibrator.vibrate(VibrationPatterns.createEffect());
					}
					if(level.cards.isEmpty()&&!level.finished){
						Level17.showNextLevelDialog(level);
						level.cardAdapter.notifyDataSetChanged();
						level.finished = true;
					}
				}
			}
		}
		// Runs after every swipe, including swipes that were ignored.
		level.updateScoreText();
	}
	public final Level17 level;
	
}
