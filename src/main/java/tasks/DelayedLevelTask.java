package tasks;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.levels.DelayedAdLoader;
import app.ui.StateHolder;
import helpers.LevelHelper;

/**
 * Starts the rewarded ad for Level1 to Level33 once the loading dialog is gone; the twin of
 * RewardedAdRunnable. code is 3 plus the level's place in text order (Level1 3, Level10 4, ...,
 * Level33 29). Codes up to 20 (Level1 to Level25) reward through StateHolder kind code + 9, the
 * others through DelayedAdLoader step code - 21.
 */
public final class DelayedLevelTask implements Runnable {
    public final AppCompatActivity activity;
    public final int code;
    public final Dialog dialog;

    public DelayedLevelTask(AppCompatActivity activity, int code, Dialog dialog) {
        this.activity = activity;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (LevelHelper.rewardedAd == null) {
            Toast.makeText(this.activity, "The rewarded ad wasn't ready yet.", Toast.LENGTH_SHORT).show();
            LevelHelper.rewardedAd = null;
            LevelHelper.loadAd(this.activity);
        } else if (this.code <= 20) {
            LevelHelper.rewardedAd.b(this.activity, new StateHolder(this.activity, this.dialog, this.code + 9));
        } else {
            LevelHelper.rewardedAd.b(this.activity, new DelayedAdLoader(this.activity, this.dialog, this.code - 21));
        }
    }
}
