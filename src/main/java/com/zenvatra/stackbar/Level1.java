/*
 * Runs one timed round of a tile-swiping level. A how-to-play dialog opens first, then a
 * RecyclerView shows 15 tiles, each Yellow or Red at random, and swipes on them go through an
 * ItemTouchHelper built on a callback that holds this activity. The activity owns the state the
 * helper classes share: the score, the countdown timer and its remaining time, the sound players
 * and the vibrator. On entry the incoming score extra is added to the stored total. Two static
 * methods end a round with a win or loss dialog, goToNextLevel saves the score and opens Level2,
 * and resetLevel rebuilds the tiles and clears the score.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.ConfigurableClickListener;
import app.levels.LevelClickListener;
import app.levels.LevelCountdownTimerC2;
import app.levels.NoScrollLayoutManagerA;
import app.levels.LevelSwipeCallback1;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level1 extends AppCompatActivity
{
    /**
     * Zero passed both to DialogUtils.applyWindowParams for the opening dialog and as the
     * BarLevelAdapter's third argument.
     */
    public final static int defaultValue = 0;
    public int score = 0;
    public final int adInterval = 2;
    public BarLevelAdapter adapter;
    public ArrayList<app.levels.TileColor> colors;
    public boolean started = false;
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public Vibrator vibrator;
    public LevelCountdownTimerC2 countDownTimer;
    /**
     * Read in onResume: while true, a new timer is built from timeLeftMillis and started. onPause
     * leaves it as it is so a paused round can resume, and resetLevel sets it back to false.
     */
    public boolean timerWasRunning = false;
    /**
     * Remaining round time in milliseconds; starts at 15000, is set back to 15000 by resetLevel,
     * and seeds every timer built in onCreate and onResume.
     */
    public long timeLeftMillis = 15000;
    public int extra = 0;
    /**
     * Built with this instance during construction, so it already exists when onCreate wraps it in
     * the ItemTouchHelper.
     */
    public final LevelSwipeCallback1 touchHelper = new LevelSwipeCallback1(this);

    /**
     * Created once in onCreate and reattached in resetLevel rather than rebuilt.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Kept so onDestroy can dismiss the opening dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.activity_level1);
        Dialog d = new Dialog(this);
        howToPlayDialog = d;
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.how_play1);
        WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(d, false);
        DialogUtils.applyWindowParams(d.getWindow(), defaultValue, d, lp);
        lp.width = lp.WRAP_CONTENT;
        lp.height = lp.WRAP_CONTENT;
        // The dialog's one wired button passes action code 0 and the dialog itself to its
        // listener.
        d.findViewById(R.id.howtoplay1)
                .setOnClickListener(new ConfigurableClickListener(this, 0, d));
        d.show();
        // The timer gets the full 15000 ms here but is not started in this method.
        countDownTimer = new LevelCountdownTimerC2(this, timeLeftMillis, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();
        Intent intent = getIntent();
        // A missing extra reads as 0 and leaves the total unchanged. The extra is only added on the
        // first creation of the activity, so creating it again from saved state adds nothing.
        // For example, a total of 40 plus an extra of 10 stores and shows 50.
        int scoreX = b == null ? intent.getIntExtra("score", 0) : 0;
        // The running total lives under "totalScore" in MyPrefs, apart from the per-level "score"
        // key that goToNextLevel writes.
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int totalScore = preferences.getInt("totalScore", 0);
        totalScore += scoreX;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();
        TextView totalScoreTextView = findViewById(R.id.Score_Total1);
        totalScoreTextView.setText(String.valueOf(totalScore));
        // Shows the round score, which is 0 on a fresh start.
        updateScoreText();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        colors = new ArrayList();
        Random random = new Random();
        // Each of the 15 tiles is Yellow or Red with equal chance, so a round can come up all one
        // color.
        for (int i = 0; i < 15; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", colors);
            } else {
                DialogUtils.addItem("Red", colors);
            }
        }
        NoScrollLayoutManagerA layoutManager = new NoScrollLayoutManagerA(1);
        RecyclerView r = findViewById(R.id.recycler1);
        adapter = new BarLevelAdapter(this, colors, defaultValue);
        r.setAdapter(adapter);
        r.setLayoutManager(layoutManager);
        itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(r);
        // Forces a full bind of the new list after the adapter and layout manager are in place.
        adapter.notifyDataSetChanged();
    }

    // Method for resetting the level
    public final void resetLevel() {
        // Cancels the running timer before the rebuild. No new timer is created or started here,
        // and timerWasRunning is cleared at the end, so onResume won't start one either.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        newLevelSound.start();
        timeLeftMillis = 15000;
        // The argument is whole seconds, not milliseconds: 15 gives 0 minutes and 15 seconds,
        // shown as 00:15.
        updateTimerText(15);
        // The list returned by DialogUtils.resetList is the one that is refilled and handed to the
        // new adapter.
        colors = DialogUtils.resetList(colors);
        Random random = new Random();
        for (int i = 0; i < 15; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", colors);
            } else {
                DialogUtils.addItem("Red", colors);
            }
        }
        // Reset RecyclerView layout manager and adapter
        NoScrollLayoutManagerA layoutManager = new NoScrollLayoutManagerA(1);
        RecyclerView recyclerView = findViewById(R.id.recycler1);
        // A fresh adapter and layout manager replace the old ones instead of notifying the
        // existing adapter.
        adapter = new BarLevelAdapter(this, colors, defaultValue);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Reattaches the helper from onCreate. ItemTouchHelper ignores a repeat attach to the
        // RecyclerView it already holds.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
        // The score is cleared after the swap and then redrawn.
        score = 0;
        updateScoreText();
        timerWasRunning = false;
    }

    // Method to update the score text view
    public final void updateScoreText() {
        TextView scoreTextView = findViewById(R.id.Score_Text1);
        // Hands the score and an empty StringBuilder to DialogUtils.appendAndSetText to fill the
        // Score_Text1 label.
        DialogUtils.appendAndSetText(new StringBuilder(""), score, scoreTextView);
    }

    // Method to update the timer text view
    public final void updateTimerText(long millisUntilFinished) {
        // The value is in seconds despite its name, so 75 gives 1 minute and 15 seconds.
        long minutes = millisUntilFinished / 60;
        long seconds1 = millisUntilFinished % 60;
        TextView timerTextView = findViewById(R.id.timerText1);
        // %02d pads each part to two digits, so 75 prints as 01:15.
        String timerText = String.format("%02d:%02d", minutes, seconds1);
        timerTextView.setText(timerText);
    }

    // Method to navigate to the next level
    public final void goToNextLevel(int newScore) {
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Saves this level's score under "score" and also sends it to Level2 as the "score" extra.
        editor.putInt("score", newScore);
        editor.apply();
        Intent intent;
        intent = new Intent(this, Level2.class);
        intent.putExtra("score", newScore);
        startActivity(intent);
        // The activity is not finished here, so it stays on the back stack under Level2.
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Ends a won round. It plays the level-complete sound, cancels the timer if one exists, and
     * shows a non-cancelable dialog, so back or an outside touch can't close it. Next uses
     * LevelClickListener with 0, and retry uses action code 3 with the dialog.
     */
    public static void showNextLevelDialog(Level1 level1) {
        Dialog d = new Dialog(level1);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.next_level);
        d.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.applyWindowParams(d.getWindow(), 0, d, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        level1.levelCompleteSound.start();
         // Stop the countdown timer
        if(level1.countDownTimer != null)
        level1.countDownTimer.cancel();

        View nextButton = d.findViewById(R.id.next);
        View retryButton = d.findViewById(R.id.retry_mood);
        nextButton.setOnClickListener(new LevelClickListener(level1, 0));
        retryButton.setOnClickListener(new ConfigurableClickListener(level1, 3, d));
        d.show();
    }

    /**
     * Ends a lost round. It plays the game-over sound, cancels the timer and shows a
     * non-cancelable dialog whose two buttons carry the action codes noted beside them.
     */
    public static void showRestartDialog(Level1 level1) {
        Dialog d = new Dialog(level1);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.restart);
        d.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.applyWindowParams(d.getWindow(), 0, d, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        level1.gameOverSound.start();
        level1.countDownTimer.cancel();

        View retryButton = d.findViewById(R.id.retry_fail);
        retryButton.setOnClickListener(new ConfigurableClickListener(level1, 1, d)); // 1 for retry
        View watchAdButton = d.findViewById(R.id.watch_ad);
        watchAdButton.setOnClickListener(new ConfigurableClickListener(level1, 2, d)); // 2 for watch ad
        d.show();
    }

    // Method to handle back press
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default finish never runs. The timer is
        // cancelled and MainActivity opens on top.
        clickSound.start();
        countDownTimer.cancel();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    // Method to handle activity resumption
    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds the timer from whatever timeLeftMillis holds, passing 0 where onCreate passes
        // 1.
        if (timerWasRunning) {
            countDownTimer = new LevelCountdownTimerC2(this, timeLeftMillis, 0);
            countDownTimer.start();
        }
    }

    // Method to handle activity pause
    @Override
    public final void onPause() {
        super.onPause();
        // Cancels without touching timerWasRunning, so onResume can restart a round that was
        // interrupted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // Method to handle activity destruction
    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window doesn't outlive the activity.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Each player is released and nulled, and the null checks skip any player that was never
        // set.
        if (clickSound != null) {
            clickSound.release();
            clickSound = null;
        }
        if (levelCompleteSound != null) {
            levelCompleteSound.release();
            levelCompleteSound = null;
        }
        if (gameOverSound != null) {
            gameOverSound.release();
            gameOverSound = null;
        }
        if(newLevelSound != null)
        {
            newLevelSound.release();
            newLevelSound = null;
        }
    }
}
