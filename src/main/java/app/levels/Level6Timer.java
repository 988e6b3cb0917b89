/*
 * Counts down from the given milliseconds, ticking each second. On each tick it stores the time
 * left in Level6 and refreshes its whole-second timer text. At zero it shows the level's restart
 * dialog, whatever the phase.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level6;

public final class Level6Timer extends CountDownTimer {
	public Level6Timer(Level6 level6,long l1,int i) {
		super(l1,1000);
		phase = i;
		level = level6;
	};
	@Override
	public final void onFinish(){
		switch(phase){
			case 0:
				{
					Level6.showRestartDialog(level);
					return;
				}
			default:
				{
					Level6.showRestartDialog(level);
					return;
				}
		}
	}
	@Override
	public final void onTick(long l1){
		switch(phase){
			case 0:
				{
					level.timeLeftMillis = l1;
					// With 1500 ms left, 1500 / 1000 shows 1.
					level.updateTimerText(l1 / 1000);
					return;
				}
			default:
				{
					level.timeLeftMillis = l1;
					level.updateTimerText(l1 / 1000);
					return;
				}
		}
	}
	public final int phase;
	public final Level6 level;
}
