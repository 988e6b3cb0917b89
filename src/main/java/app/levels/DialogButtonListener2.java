/*
 * Handles the buttons of a Level25 dialog, with the constructor's action code choosing what a
 * click does: a retry that shows an ad only on every adInterval-th try, a loading dialog that
 * hands off to a delayed task, a plain close, or a retry that shows any loaded ad. A retry without
 * an ad restarts the level, clears its finished flag and dismisses the dialog, in that order. A
 * retry with an ad shows the ad and registers a Level25DialogAction holding the same level and
 * dialog as its callback.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level25;
import com.zenvatra.stackbar.R;

import tasks.DelayedLevelTask;
import util.DialogUtils;
import n3.InterstitialAd;
import ads.AdManager;

public final class DialogButtonListener2 implements View.OnClickListener {
	public DialogButtonListener2(Level25 level25,Dialog dialog,int i) {
		action = i;
		level = level25;
		this.dialog = dialog;
	};
	@Override
	public final void onClick(View p1){
		Dialog dialog2;
		switch(action){
			case 0:
				{
					// The counter is increased before the test. With adInterval 3, the ad shows on
					// retries 3, 6 and 9. The counter also grows when no ad is loaded. adInterval
					// must not be zero, or the modulo throws ArithmeticException.
					int count = ++level.counter;
					InterstitialAd ad = AdManager.interstitialAd;
					// only every adInterval-th retry shows an ad
					if(ad!=null&&count % level.adInterval==0){
						ad.show(level);
						// The restart steps of the else branch are not run on this path. The
						// callback built with code 0 gets the level and dialog instead.
						AdManager.interstitialAd.setCallback(new Level25DialogAction(level,dialog,0));
					}else{
						level.clickSound.start();
						level.restartLevel();
						level.finished = false;
						dialog.dismiss();
					}
					return;
				}
			case 1:
				{
					int i = Level25.ZERO_VALUE; 
					// shows a loading dialog and runs the delayed task after 3 seconds
					dialog2 = new Dialog(level);
					dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog2.setContentView(R.layout.load_dailod);
					dialog2.setCancelable(false);
					WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
					DialogUtils.setupWindow(dialog2.getWindow(),0,dialog2,layoutParams);
					// -2 is WRAP_CONTENT, and it is set here after the params were passed to
					// setupWindow.
					layoutParams.width = -2;
					layoutParams.height = -2;
					// Only the loading dialog is built in this click. The original dialog is
					// handed to DelayedLevelTask together with the value 20.
					DialogUtils.positionDialog(dialog2,17,DialogUtils.getContentRoot(dialog2),3000).postDelayed(new DelayedLevelTask(level,20,dialog),3000);
					return;
				}
			case 2:
				{
					level.clickSound.start();
					dialog.dismiss();
					return;
				}
			// Reached for any action other than 0, 1 and 2. Unlike case 0, it ignores the counter
			// and shows a loaded ad on every click.
			default:
				{
					InterstitialAd ad = AdManager.interstitialAd;
					if(ad!=null){
						int i = Level25.ZERO_VALUE;
						ad.show(level);
						AdManager.interstitialAd.setCallback(new Level25DialogAction(level,dialog,1));
					}else{
						level.clickSound.start();
						level.restartLevel();
						level.finished = false;
						dialog.dismiss();
					}
					return;
				}
		}
	}
	public final int action;
	public final Level25 level;
	public final Dialog dialog;
}
