/*
 * Runs the timed round for level 11, with 165 random Yellow or Red tiles in a RecyclerView and an
 * 82500 ms timer. Swipes go through an ItemTouchHelper created when the activity is constructed,
 * on a callback that holds this activity. The helper classes reach the shared public state
 * directly: score, timer, remaining time, sounds and vibrator. The score extra from Level10 is
 * added to the stored total on entry. The win and loss dialogs pass action codes to
 * LevelClickListener11 and LevelClickListener, goToNextLevel opens Level12, and resetLevel
 * rebuilds the board.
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

import app.levels.LevelClickListener;
import app.levels.BarLevelAdapter;
import app.levels.LevelClickListener11;
import app.levels.LevelCountdownTimer9;
import app.levels.NonScrollingLayoutManagerCopy;
import app.levels.Level11SwipeHandler;

import java.util.ArrayList;
import java.util.Random;

public class Level11 extends AppCompatActivity
{
    /**
     * Zero, passed to DialogUtils.applyWindowParams for the opening dialog; the adapter here gets
     * 2.
     */
    public final static int defaultValue = 0;
    public int score = 0;
    public final int adInterval = 2;
    public BarLevelAdapter adapter;
    public ArrayList<app.levels.TileColor> colors;
    public boolean started = false;
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public Vibrator vibrator;
    public LevelCountdownTimer9 countDownTimer;
    /**
     * Set back to false by resetLevel and left alone by onPause. While true, onResume starts a new
     * timer.
     */
    public boolean timerWasRunning = false;
    /**
     * Remaining time in milliseconds: 82500 at start and after reset, and the seed for every timer
     * built here.
     */
    public long timeLeftMillis = 82500;
    public int extra = 0;
    public final Level11SwipeHandler touchHelper = new Level11SwipeHandler(this);
    /**
     * Field initializers run in declaration order, so touchHelper already exists when this helper
     * is built with it.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelper);

    /**
     * Kept for dismissal in onDestroy.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.activity_level11);
        Dialog d = new Dialog(this);
        howToPlayDialog = d;
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.how_play6);
        WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(d, false);
        DialogUtils.applyWindowParams(d.getWindow(), defaultValue, d, lp);
        lp.width = lp.WRAP_CONTENT;
        lp.height = lp.WRAP_CONTENT;
        d.findViewById(R.id.howtoplay6)
                .setOnClickListener(new LevelClickListener11(this, d, 0));
        d.show();
        // Built with 82500 ms and not started in onCreate.
        countDownTimer = new LevelCountdownTimer9(this, timeLeftMillis, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();
        Intent intent = getIntent();
        // A missing extra reads as 0 and adds nothing. The extra is read only on a fresh
        // creation, so recreating the activity from the same intent adds nothing again. For
        // example, a total of 150 plus an extra of 20 stores and shows 170.
        int scoreX = b == null ? intent.getIntExtra("score", 0) : 0;
        // Adds onto the running "totalScore" in MyPrefs; the per-level "score" key is separate.
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int totalScore = preferences.getInt("totalScore", 0);
        totalScore += scoreX;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();
        TextView totalScoreTextView = findViewById(R.id.Score_Total11);
        totalScoreTextView.setText(String.valueOf(totalScore));
        updateScoreText();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        colors = new ArrayList();
        Random random = new Random();
        // 165 tiles, each Yellow or Red with even odds.
        for (int i = 0; i < 165; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", colors);
            } else {
                DialogUtils.addItem("Red", colors);
            }
        }
        NonScrollingLayoutManagerCopy layoutManager = new NonScrollingLayoutManagerCopy(1);
        RecyclerView r = findViewById(R.id.recycler11);
        // The adapter's third argument is 2 here.
        adapter = new BarLevelAdapter(this, colors, 2);
        r.setAdapter(adapter);
        r.setLayoutManager(layoutManager);
        itemTouchHelper.attachToRecyclerView(r);
        adapter.notifyDataSetChanged();
    }

    // Method for resetting the level
    public final void resetLevel() {
        // Stops the old timer only. timerWasRunning is cleared at the end, so onResume won't
        // restart it and this method starts none.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        newLevelSound.start();
        timeLeftMillis = 82500;
        // Shows 82 seconds as 01:22, while timeLeftMillis holds 82500, so the display drops the
        // extra 500 ms.
        updateTimerText(82);
        // The list from DialogUtils.resetList is refilled and given to the new adapter.
        colors = DialogUtils.resetList(colors);
        Random random = new Random();
        for (int i = 0; i < 165; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", colors);
            } else {
                DialogUtils.addItem("Red", colors);
            }
        }
        // Reset RecyclerView layout manager and adapter
        NonScrollingLayoutManagerCopy layoutManager = new NonScrollingLayoutManagerCopy(1);
        RecyclerView recyclerView = findViewById(R.id.recycler11);
        // Swaps in a new adapter and layout manager instead of updating the old adapter.
        adapter = new BarLevelAdapter(this, colors, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Reattaches the constructor-built helper; ItemTouchHelper ignores a repeat attach to the
        // RecyclerView it already holds.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
        // Zeroed after the rebuild and then redrawn.
        score = 0;
        updateScoreText();
        timerWasRunning = false;
    }

    // Method to update the score text view
    public final void updateScoreText() {
        TextView scoreTextView = findViewById(R.id.Score_Text11);
        // Passes the score and an empty StringBuilder to DialogUtils.appendAndSetText for the
        // Score_Text11 label.
        DialogUtils.appendAndSetText(new StringBuilder(""), score, scoreTextView);
    }

    // Method to update the timer text view
    public final void updateTimerText(long millisUntilFinished) {
        // Expects seconds: 82 gives 1 minute and 22 seconds.
        long minutes = millisUntilFinished / 60;
        long seconds1 = millisUntilFinished % 60;
        TextView timerTextView = findViewById(R.id.timerText11);
        // Zero-pads both parts, so 82 prints as 01:22.
        String timerText = String.format("%02d:%02d", minutes, seconds1);
        timerTextView.setText(timerText);
    }

    // Method to navigate to the next level
    public final void goToNextLevel(int newScore) {
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The "score" key and the outgoing extra carry the same value into Level12.
        editor.putInt("score", newScore);
        editor.apply();
        Intent intent;
        intent = new Intent(this, Level12.class); // Navigate to Level 12
        intent.putExtra("score", newScore);
        startActivity(intent);
        // Not finished here, so this activity remains beneath Level12.
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Ends a won round. It plays the completion sound, cancels the timer if present and shows a
     * dialog that can't be cancelled. Next uses LevelClickListener with 2, and retry uses
     * LevelClickListener11 with code 3.
     */
    public static void showNextLevelDialog(Level11 level1) {
        Dialog d = new Dialog(level1);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.next_level);
        d.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.applyWindowParams(d.getWindow(), 0, d, lp);
        lp.width = lp.WRAP_CONTENT;
        lp.height = lp.WRAP_CONTENT;
        level1.levelCompleteSound.start();
         // Stop the countdown timer
        if(level1.countDownTimer != null)
        level1.countDownTimer.cancel();

        View nextButton = d.findViewById(R.id.next);
        View retryButton = d.findViewById(R.id.retry_mood);
        nextButton.setOnClickListener(new LevelClickListener(level1, 2));
        retryButton.setOnClickListener(new LevelClickListener11(level1, d, 3));
        d.show();
    }

    /**
     * Ends a lost round. It plays the game-over sound, cancels the timer and shows the
     * non-cancelable retry and watch-ad dialog.
     */
    public static void showRestartDialog(Level11 level1) {
        Dialog d = new Dialog(level1);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.restart);
        d.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.applyWindowParams(d.getWindow(), 0, d, lp);
        lp.width = lp.WRAP_CONTENT;
        lp.height = lp.WRAP_CONTENT;
        level1.gameOverSound.start();
        level1.countDownTimer.cancel();

        View retryButton = d.findViewById(R.id.retry_fail);
        retryButton.setOnClickListener(new LevelClickListener11(level1, d, 1)); // 1 for retry
        View watchAdButton = d.findViewById(R.id.watch_ad);
        watchAdButton.setOnClickListener(new LevelClickListener11(level1, d, 2)); // 2 for watch ad
        d.show();
    }

    // Method to handle back press
    @Override
    public final void onBackPressed() {
        // Does not call super.onBackPressed, so the activity stays open behind MainActivity once
        // the timer is cancelled.
        clickSound.start();
        countDownTimer.cancel();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    // Method to handle activity resumption
    @Override
    public final void onResume() {
        super.onResume();
        if (timerWasRunning) {
            // Rebuilds the timer from timeLeftMillis with 0 where onCreate passes 1, then starts
            // it.
            countDownTimer = new LevelCountdownTimer9(this, timeLeftMillis, 0);
            countDownTimer.start();
        }
    }

    // Method to handle activity pause
    @Override
    public final void onPause() {
        super.onPause();
        // timerWasRunning is kept, so onResume picks the round back up.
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
        // Releases and nulls each player, skipping those that were never created.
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
