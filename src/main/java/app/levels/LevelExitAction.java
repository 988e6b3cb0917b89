/*
 * Runs when an interstitial ad closes over a Level18 screen: plays the click sound, restarts the
 * level, clears hasStarted, dismisses the dialog, then sets AdManager.interstitialAd to null and
 * calls AdManager.loadAd with the level. Either mode value leads to these same steps.
 */
package app.levels;

import android.app.Dialog;

import com.zenvatra.stackbar.Level18;

import ads.AdManager;
import r6.AdAction;

public final class LevelExitAction extends AdAction {
	public final int mode;
	public final Level18 level;
	public final Dialog dialog;

	@Override
	public final void onAdDismissed() {
		int m = mode;
		final Dialog currentDialog = dialog;
		final Level18 level = this.level;
		if (m != 0) {
			level.clickSound.start();
			level.restartLevel();
			level.hasStarted = false;
			currentDialog.dismiss();
			AdManager.interstitialAd = null;
			AdManager.loadAd(level);
		} else {
			level.clickSound.start();
			level.restartLevel();
			level.hasStarted = false;
			currentDialog.dismiss();
			AdManager.interstitialAd = null;
			AdManager.loadAd(level);
		}
	}

	public LevelExitAction(Level18 level, Dialog dialog, int mode) {
		this.mode = mode;
		this.level = level;
		this.dialog = dialog;
	}
}
