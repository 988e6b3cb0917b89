/*
 * Handles a click on a button of a Level22 dialog, with the constructor's mode choosing the
 * action. Mode 0 plays the click sound and dismisses the dialog. Mode 1, and any mode other than
 * 0, 1 or 2, either shows the interstitial ad and hands the rest to a Level22ExitAction callback,
 * or plays the sound, restarts the level, clears hasStarted and dismisses. Mode 2 opens a
 * non-cancelable, untitled dialog from R.layout.load_dailod and posts a DelayedLevelTask after
 * 3000 ms.
 */
package app.levels;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenvatra.stackbar.Level22;
import com.zenvatra.stackbar.R;

import tasks.DelayedLevelTask;
import util.DialogUtils;
import ads.AdManager;

public final class LevelButtonClickListener implements View.OnClickListener {
	public final int mode;
	public final Level22 level;
	public final Dialog dialog;
	@Override
	public final void onClick(View ignoredView) {
		Dialog d;
		Level22 currentLevel;
		int currentMode = this.mode;
		d = dialog;
		currentLevel = this.level;
		switch (currentMode) {
			case 0: {
				currentLevel.clickSound.start();
				d.dismiss();
				break;
			}
			case 1: {
				// The counter rises on each mode-1 click before the ad check, so with adInterval 3
				// a loaded ad is shown on the 3rd, 6th and 9th clicks; the modulo is only
				// evaluated when an ad is loaded.
				int count = ++currentLevel.unusedCounter;
				if (AdManager.interstitialAd != null && count % currentLevel.adInterval == 0) {
					AdManager.interstitialAd.show(currentLevel);
					AdManager.interstitialAd.setCallback(new Level22ExitAction(currentLevel, d, 0));
					return;
				}
				currentLevel.clickSound.start();
				currentLevel.restartLevel();
				currentLevel.hasStarted = false;
				d.dismiss();
				break;
			}
			case 2: {
				final Level22 capturedLevel = currentLevel;
				final Dialog capturedLoadingDialog = d;
				Dialog dialogObj = new Dialog(capturedLevel);
				dialogObj.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogObj.setContentView(R.layout.load_dailod);
				dialogObj.setCancelable(false);
				android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
				android.view.Window window = dialogObj.getWindow();
				DialogUtils.applyWindowParams(window, 0, dialogObj, params);
				params.width = -2;
				params.height = -2;
				DialogUtils.createHandler(dialogObj, 14, DialogUtils.prepareDialog(dialogObj), 3000L).postDelayed(new DelayedLevelTask(capturedLevel, 17, capturedLoadingDialog), 3000L);
				break;
			}
			// Unlike mode 1 there is no counter: a loaded ad is shown on every click.
			default: {
				if (AdManager.interstitialAd != null) {
					final Level22 capturedLevel2 = currentLevel;
					final Dialog capturedDialog2 = d;
					AdManager.interstitialAd.show(capturedLevel2);
					AdManager.interstitialAd.setCallback(new Level22ExitAction(capturedLevel2, capturedDialog2, 1));
					return;
				}
				currentLevel.clickSound.start();
				currentLevel.restartLevel();
				currentLevel.hasStarted = false;
				d.dismiss();
				break;
			}
		}
	}
	public LevelButtonClickListener(Level22 level, Dialog dialog, int mode) {
		this.mode = mode;
		this.level = level;
		this.dialog = dialog;
	}
}
