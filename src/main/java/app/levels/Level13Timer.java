/*
 * Counts down from the given milliseconds in one-second ticks, copying the time left into Level13
 * and its timer text. It opens the level's restart dialog when time runs out. Both phase values
 * behave the same.
 */
package app.levels;

import android.os.CountDownTimer;

import com.zenvatra.stackbar.Level13;

public final class Level13Timer extends CountDownTimer {
	public Level13Timer(Level13 level13,long l1,int i) {
		super(l1,1000);
		phase = i;
		level = level13;
	};
	@Override
	public final void onFinish(){
		switch(phase){
			case 0:
				{
					Level13.showRestartDialog(level);
					return;
				}
			default:
				{
					Level13.showRestartDialog(level);
					return;
				}
		}
	}
	@Override
	public final void onTick(long l1){
		switch(phase){
			case 0:
				{
					level.timeLimitMillis = l1;
					// Integer division drops the fraction, so 4999 ms left shows as 4.
					level.updateTimerText(l1 / 1000);
					return;
				}
			default:
				{
					level.timeLimitMillis = l1;
					level.updateTimerText(l1 / 1000);
					return;
				}
		}
	}
	public final int phase;
	public final Level13 level;
}
