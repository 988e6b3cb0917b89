/*
 * Runs a timed tile level. It shows a how-to-play dialog, plays a start sound, adds the incoming
 * score to the stored total, and lays out 330 random Yellow or Red tiles in a RecyclerView driven
 * by one shared swipe callback. The countdown timer is cancelled whenever the activity pauses and
 * rebuilt from timeLimitMillis on resume if timerPaused is set. restartLevel swaps in a fresh
 * list, adapter, layout manager and ItemTouchHelper and zeroes the score, while the static dialog
 * helpers close a round and goToNextLevel hands the score to Level23.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.LevelClickListener;
import app.levels.BarLevelAdapter;
import app.levels.LevelButtonClickListener;
import app.levels.LevelCountdownTimer22;
import app.levels.NonScrollingLinearLayoutManager2;
import app.levels.LevelSwipeCallback2;

import java.util.ArrayList;
import java.util.Random;

public class Level22 extends AppCompatActivity {

    public int unusedCounter = 0;
    public static final int UNUSED_CONSTANT = 0;

// <editor-fold defaultstate="collapsed" desc="Fields">
    public Vibrator vibrator;
    public BarLevelAdapter cardAdapter;
    public ArrayList<app.levels.TileColor> cards;
    public final int adInterval = 2;
    public LevelCountdownTimer22 countDownTimer;
    public int score = 0;
    public boolean hasStarted = false;
    public boolean timerPaused = false;
    /**
     * 165000 ms is 165 seconds; restartLevel restores this value and onResume passes it to the
     * replacement timer.
     */
    public long timeLimitMillis = 165000;

    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;

    /**
     * The same callback object is wrapped by each ItemTouchHelper built here and in restartLevel.
     */
    public final LevelSwipeCallback2 touchHelper = new LevelSwipeCallback2(this);
// </editor-fold>

    private ItemTouchHelper attachedTouchHelper;
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level22);

        Dialog howtodialog = new Dialog(this);
        howToPlayDialog = howtodialog;
        howtodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        howtodialog.setContentView(R.layout.how_play9);
        Window window = howtodialog.getWindow();
        WindowManager.LayoutParams lp = DialogUtils.newLayoutParams(howtodialog, false);
        DialogUtils.prepareWindow(window, 0, howtodialog, lp);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The listener is given this dialog and the code 0; the other dialogs reuse the listener
        // type with codes 1, 2 and 3.
        howtodialog.findViewById(R.id.howtoplay9).setOnClickListener(new LevelButtonClickListener(this, howtodialog, 0));
        howtodialog.show();

        // Built for the full time limit but not started in onCreate.
        countDownTimer = new LevelCountdownTimer22(this, 165000, 1);


        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);

        newLevelSound.start();

        // Saved state means the activity is being recreated, so the intent score counts as 0 and
        // is not added twice. A stored total of 100 with an extra of 30 becomes 130 on first
        // creation and stays 130 after recreation.
        int level22Score = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;

        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int totalScore = prefs.getInt("totalScore", 0);
        totalScore += level22Score;
        SharedPreferences.Editor edt = prefs.edit();
        edt.putInt("totalScore", totalScore);
        edt.apply();

        TextView totalScoreText = findViewById(R.id.Score_Total22);
        // The empty-string concatenation passes text, because an int argument to setText is
        // treated as a resource id.
        totalScoreText.setText(totalScore + "");

        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Initialize cards ArrayList
        cards = new ArrayList<>();

        // Generate initial cards
        Random random = new Random();
        // nextInt(2) returns 0 or 1, so each of the 330 tiles has an even chance of being Yellow
        // or Red.
        for (int i = 0; i < 330; i++) {
            boolean isYellow = random.nextInt(2) == 0;
            if (isYellow) {
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }

        // The layout manager is created with 1 and attached after the adapter.
        NonScrollingLinearLayoutManager2 linearLayoutManager = new NonScrollingLinearLayoutManager2(1);
        RecyclerView recyclerView = findViewById(R.id.recycler22);

        // Set up your adapter and pass the cards ArrayList
        cardAdapter = new BarLevelAdapter(this, cards, 14);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;

        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Start the countdown timer if it was paused
        if (timerPaused) {
            countDownTimer = new LevelCountdownTimer22(this, timeLimitMillis, 0);
            countDownTimer.start();
        }
    }

    /**
     * Resets the round in a fixed order: cancel the timer, play the start sound, show 02:45,
     * rebuild the tiles, adapter and touch helper, then zero the score and clear timerPaused.
     */
    public final void restartLevel() {
        // Stop the countdown timer if it's running
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        newLevelSound.start();

        // Reset the timer
        timeLimitMillis = 165000;
        // 165000 / 1000 = 165 seconds, displayed as 02:45.
        updateTimerText(timeLimitMillis / 1000);

        // Reset the level data
        // Reset the RecyclerView and cards
        RecyclerView recyclerView = findViewById(R.id.recycler22);
        NonScrollingLinearLayoutManager2 linearLayoutManager = new NonScrollingLinearLayoutManager2(1);

        // The list returned by resetList replaces cards and is the one handed to the new adapter.
        this.cards = DialogUtils.resetList(this.cards);

        // Generate initial cards
        Random random = new Random();
        for (int i = 0; i < 330; i++) {
            boolean isYellow = random.nextInt(2) == 0;
            if (isYellow) {
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }

        // Set up your adapter and pass the cards ArrayList
        cardAdapter = new BarLevelAdapter(this, cards, 14);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Set up touch helper
        attachedTouchHelper.attachToRecyclerView(null);
        // The old helper has just been detached, so only this new helper drives the shared
        // callback on the RecyclerView.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;

        cardAdapter.notifyDataSetChanged();

        // Reset score and update score text
        score = 0;
        updateScoreText();

        // With the flag false, onResume will not start a timer until something sets it again.
        timerPaused = false;
    }

    /**
     * Integer division gives whole minutes and the remainder gives seconds, both zero-padded to
     * two digits; 165 becomes 2 and 45, shown as 02:45, and 59 shows 00:59.
     */
    public final void updateTimerText(long secondsRemaining) {
        long minutes = secondsRemaining / 60;
        long seconds = secondsRemaining % 60;
        String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);
        TextView timerText = findViewById(R.id.timerText22);
        timerText.setText(timeLeftFormatted);
    }

    /**
     * The argument shadows the score field. It is saved under "score", not "totalScore", and sent
     * as the "score" extra to Level23. This activity stays unfinished.
     */
    public final void goToNextLevel(int score) {
        // Save the score to SharedPreferences
        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        edt.putInt("score", score);
        edt.apply();

        // Start the next level activity
        Intent level23 = new Intent(Level22.this, Level23.class);
        level23.putExtra("score", score);
        startActivity(level23);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onBackPressed() {
        // Without a call to super.onBackPressed the default back behavior is skipped; the click
        // sound plays, the timer stops and MainActivity opens.
        clickSound.start();
        countDownTimer.cancel();
        Intent main = new Intent(Level22.this, MainActivity.class);
        Level22.this.startActivity(main);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public final void updateScoreText() {
        TextView scoreText = findViewById(R.id.Score_Text22);
        StringBuilder scoreBuilder = new StringBuilder("");
        DialogUtils.setNumberText(scoreBuilder, score, scoreText);
    }

    @Override
    public final void onPause() {
        // Stops the timer while the activity is in the background; resuming starts a new one only
        // if timerPaused is true.
        super.onPause();
        // Pause the countdown timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The dialog cannot be cancelled, so the player must choose retry or the ad button. Before it
     * shows, the game-over sound plays and the running timer is cancelled.
     */
    public static void showRestartDialog(Level22 level22) {
        Dialog d = new Dialog(level22);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.restart);
        d.setCancelable(false);
        Window window = d.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.prepareWindow(window, 0, d, lp);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        level22.gameOverSound.start();
        level22.countDownTimer.cancel();
        d.findViewById(R.id.retry_fail).setOnClickListener(new LevelButtonClickListener(level22, d, 1));
        d.findViewById(R.id.watch_ad).setOnClickListener(new LevelButtonClickListener(level22, d, 2));

        d.show();
    }

    public static void showNextLevelDialog(Level22 level22) {
        Dialog d = new Dialog(level22);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.next_level);
        d.setCancelable(false);
        Window window = d.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.prepareWindow(window, 0, d, lp);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        level22.levelCompleteSound.start();

        if (level22.countDownTimer != null) {
            level22.countDownTimer.cancel();
        }

        // The 14 given to this listener is the same value passed to BarLevelAdapter.
        d.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level22, 14));
        d.findViewById(R.id.retry_mood).setOnClickListener(new LevelButtonClickListener(level22, d, 3));

        d.show();
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Release the MediaPlayer instances when the activity is destroyed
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
        if (newLevelSound != null) {
            newLevelSound.release();
            newLevelSound = null;
        }
    }
}
