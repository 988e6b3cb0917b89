/*
 * Runs a long timed tile level of 615 random tiles. onCreate shows a how-to-play dialog, adds the
 * score passed in from the previous level to the stored running total, and binds the tiles to a
 * RecyclerView whose swipes go to one shared callback. The countdown is cancelled by back presses,
 * both static dialog helpers, onPause and resetLevel, and onResume starts a new one only when
 * flagged. resetLevel rebuilds list, adapter and touch helper and zeroes the score. openNextLevel
 * stores the score and passes it on to Level42.
 */
package com.zenvatra.stackbar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.LevelActionListener;
import app.levels.LevelDialogClickListener2;
import app.levels.LevelCountdownTimer8;
import app.levels.NonScrollingLayoutManager9;
import app.levels.Level41SwipeCallback;
import app.levels.BarAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Level with a 307500 ms clock and 615 random tiles. The timer follows the lifecycle: onPause
 * cancels it, and onResume builds a new one from timeLimitMillis only while restartPending is true.
 */
public class Level41 extends AppCompatActivity {

    public static final int defaultValue = 0;
    /**
     * Backs the adapter. resetLevel replaces both together, so other code should read them from
     * these fields and not keep its own copies.
     */
    public ArrayList<app.levels.TileColor> tiles;
    public BarAdapter adapter;
    /**
     * Level score shown in Score_Text41. resetLevel zeroes it; the stored totalScore is kept
     * apart.
     */
    public int score = 0;
    public boolean active = false;
    /**
     * onResume starts a timer only while this is true. Both onCreate and resetLevel leave it
     * false, so other code must set it.
     */
    public boolean restartPending = false;
    public Vibrator vibrator;
    /**
     * 307500 ms is 307.5 s, the value given to each timer built in onResume; resetLevel restores
     * it.
     */
    public long timeLimitMillis = 307500;
    /**
     * Replaced on each flagged onResume, and cancelled by onPause, onBackPressed, resetLevel and
     * both dialog helpers.
     */
    public LevelCountdownTimer8 countDownTimer;
    /**
     * The four players are created in onCreate and released and nulled in onDestroy, so none may
     * be started afterwards.
     */
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public int counter = 0;
    public final int spanCount = 2;
    /**
     * One callback instance, reused by each ItemTouchHelper that resetLevel creates.
     */
    public final Level41SwipeCallback swipeCallback = new Level41SwipeCallback(this);
    /**
     * Held so resetLevel can detach the current helper before attaching a new one.
     */
    private ItemTouchHelper attachedTouchHelper;

    /**
     * Held so onDestroy can dismiss the how-to-play dialog.
     */
    private Dialog howToPlayDialog;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level41);
        final Dialog howPlayLevel5 = new Dialog(Level41.this);
        howToPlayDialog = howPlayLevel5;
        howPlayLevel5.requestWindowFeature(Window.FEATURE_NO_TITLE);
        howPlayLevel5.setContentView(R.layout.how_play10);

        WindowManager.LayoutParams params = DialogUtils.prepareLayoutParams(howPlayLevel5, false);
        Window window = howPlayLevel5.getWindow();
        DialogUtils.applyWindowParams(window, Color.TRANSPARENT, howPlayLevel5, params);

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View terms =  howPlayLevel5.findViewById(R.id.howtoplay10);

        // In this level the how-to-play button uses code 0, and the dialogs below use 1, 2 and 3.
        View.OnClickListener level_complete = new LevelDialogClickListener2(this, howPlayLevel5, 0);
        terms.setOnClickListener(level_complete);
        howPlayLevel5.show();

        // The timer is built but not started here. Only onResume starts one, and only once restartPending
        // is true.
        countDownTimer = new LevelCountdownTimer8(this, 307500, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        // Plays on every creation, recreation included.
        newLevelSound.start();

        Intent intent = getIntent();
        // A recreation after rotation reads 0 here, so a score that was already counted is not
        // added again.
        int receivedScore = savedInstanceState == null ? intent.getIntExtra("score", 0) : 0;

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int totalScore = sharedPreferences.getInt("totalScore", 0);
        // The incoming score is added to the saved total on first creation only, not on recreation. For example, 540 plus 25 is
        // saved and shown as 565.
        int updatedTotalScore = totalScore + receivedScore;

        // apply saves in the background; the label below shows the local sum without re-reading.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", updatedTotalScore);


        editor.apply();
        TextView scoreTV = findViewById(R.id.Score_Total41);
        scoreTV.setText(""+updatedTotalScore);

        // Shows the level score, starting at 0, separately from the running total.
        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tiles = new ArrayList<>();

        // Each of the 615 tiles is Yellow or Red with even odds, so the mix differs per run, for
        // example 310 Yellow and 305 Red.
        Random random = new Random();
        for (int i = 0; i < 615; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", tiles);
            } else {
                DialogUtils.addItem("Red", tiles);

            }
        }

        final NonScrollingLayoutManager9 mLayoutManager = new NonScrollingLayoutManager9(LinearLayoutManager.VERTICAL);

        RecyclerView rv = findViewById(R.id.recycler41);
        // Assigning inside the call keeps the adapter field and the RecyclerView on one instance.
        rv.setAdapter(adapter = new BarAdapter(this, tiles, 5));
        rv.setLayoutManager(mLayoutManager);

        // Gestures on rv go to swipeCallback; the helper is stored so resetLevel can detach it.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeCallback);
        itemTouchhelper.attachToRecyclerView(rv);
        attachedTouchHelper = itemTouchhelper;


        adapter.notifyDataSetChanged();
    }

    @SuppressLint({"MissingSuperCall", "GestureBackNavigation"})
    @Override
    public final void onBackPressed() {
        // Without a super.onBackPressed call this activity is not finished. The back press only
        // plays the click, cancels the timer and opens MainActivity with a fade.
        clickSound.start();
        countDownTimer.cancel();
        Intent intent = new Intent(Level41.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @SuppressLint("SetTextI18n")
    public final void resetLevel() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        newLevelSound.start();
        // The label gets 307 whole seconds, shown as 05:07, so the extra 500 ms of 307500 does not
        // appear.
        timeLimitMillis = 307500;

        updateTimerText(307);

        // The list becomes whatever DialogUtils.resetList returns, and the loop then refills it
        // with 615 fresh tiles.
        tiles = DialogUtils.resetList(tiles);

        Random random = new Random();
        for (int i = 0; i < 615; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", tiles);
            } else {
                DialogUtils.addItem("Red", tiles);
            }
        }

        final NonScrollingLayoutManager9 mLayoutManager = new NonScrollingLayoutManager9(LinearLayoutManager.VERTICAL);
        RecyclerView rv = findViewById(R.id.recycler41);
        rv.setAdapter(adapter = new BarAdapter(this, tiles, 5));
        rv.setLayoutManager(mLayoutManager);

        // Detaching removes the old helper's listeners; otherwise old and new helpers would both
        // handle each swipe on rv.
        attachedTouchHelper.attachToRecyclerView(null);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeCallback);
        itemTouchhelper.attachToRecyclerView(rv);
        attachedTouchHelper = itemTouchhelper;

        adapter.notifyDataSetChanged();
        // With restartPending false, onResume starts no timer until restartPending is set again.
        score = 0;
        updateScoreText();
        restartPending = false; // Stop the level
    }

    public final void updateScoreText() {
        // Looked up by id each call and filled by DialogUtils.setNumberText from an empty builder
        // and the score.
        TextView scoreText = findViewById(R.id.Score_Text41);
        DialogUtils.setNumberText(new StringBuilder(""), score, scoreText);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also runs just after onCreate, while restartPending is still false. Each new timer
        // starts from the current timeLimitMillis.
        if (restartPending) {
            countDownTimer = new LevelCountdownTimer8(this, timeLimitMillis, 0);
            countDownTimer.start();
        }
    }

    @Override
    public final void onPause() {
        // Together with onResume, this keeps the countdown from running while the activity is
        // hidden.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void updateTimerText(long seconds) {
        TextView timerText = findViewById(R.id.timerText41);
        // 307 seconds gives 5 and 7, shown as 05:07; 59 gives 0 and 59, shown as 00:59.
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        String timeRemaining = String.format("%02d:%02d", minutes, remainingSeconds);
        timerText.setText(timeRemaining);
    }

    @SuppressLint("SetTextI18n")
    public static void showRestartDialog(Level41 level) {
        // Not cancelable, so only its retry or watch-ad buttons can dismiss it or move on.
        final Dialog restartLevel = new Dialog(level);
        restartLevel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restartLevel.setContentView(R.layout.restart);
        restartLevel.setCancelable(false);

        // Uses a fresh LayoutParams instead of DialogUtils.prepareLayoutParams, unlike the
        // how-to-play dialog.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = restartLevel.getWindow();
        DialogUtils.applyWindowParams(window, Color.TRANSPARENT, restartLevel, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Stop the level when the restart dialog is shown
        level.gameOverSound.start();
        level.countDownTimer.cancel();

        View retry = restartLevel.findViewById(R.id.retry_fail);
        View watchAd = restartLevel.findViewById(R.id.watch_ad);

        // Retry is code 1 and watch-ad is code 2 here, not 0 and 1 as in Level4 and Level40.
        retry.setOnClickListener(new LevelDialogClickListener2(level, restartLevel, 1));
        watchAd.setOnClickListener(new LevelDialogClickListener2(level, restartLevel,2));

        restartLevel.show();
    }

    public static void showNextLevelDialog(Level41 level) {
        // Shaped like the restart dialog, but it plays the level-complete sound and wires next to
        // LevelActionListener with 5.
        final Dialog nextLevel = new Dialog(level);
        nextLevel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nextLevel.setContentView(R.layout.next_level);
        nextLevel.setCancelable(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = nextLevel.getWindow();
        DialogUtils.applyWindowParams(window, Color.TRANSPARENT, nextLevel, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Stop the level when the next level dialog is shown
        level.levelCompleteSound.start();
        if (level.countDownTimer != null) {
            level.countDownTimer.cancel();
        }

        View nxt_lvl = nextLevel.findViewById(R.id.next);
        View retry = nextLevel.findViewById(R.id.retry_mood);

        nxt_lvl.setOnClickListener(new LevelActionListener(5, level));
        retry.setOnClickListener(new LevelDialogClickListener2(level, nextLevel,3));

        nextLevel.show();
    }

    public final void openNextLevel(int score) {
        // Save the score before moving to the next level
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored under "score", separate from the "totalScore" key used in onCreate.
        editor.putInt("score", score);
        editor.apply();

        // Level42 gets the score as the "score" extra. This activity is not finished and stays in
        // the back stack.
        Intent intent = new Intent(this, Level42.class);
        intent.putExtra("score", score);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so its window does not outlive the activity; the
        // restart and next-level dialogs are not held in fields.
        howToPlayDialog.dismiss();
        super.onDestroy();

        // Release the media players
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
