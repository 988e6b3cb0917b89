/*
 * Runs one timed tile level as an Android activity with a 247.5-second countdown. onCreate shows a
 * how-to-play dialog, creates the timer, loads four sounds, adds the score received from Level32
 * to the "totalScore" in SharedPreferences, and deals 495 random Yellow or Red tiles into a
 * RecyclerView driven by a swipe callback. The timer, swipe callback and click listeners all
 * receive this activity and use its public fields and methods. The static dialog helpers finish a
 * round with either a next-level choice or a retry after failure, and both cancel the countdown.
 * Lifecycle hooks cancel the timer on pause, rebuild it from timeLeftMillis on resume when
 * timerPaused is set, and release the sounds on destroy.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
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
import app.levels.LevelLoadClickListener33;
import app.levels.Level33Countdown;
import app.levels.FixedLinearLayoutManager;
import app.levels.Level33SwipeCallback;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level33 extends AppCompatActivity {

    // Game state
    public int score = ZERO;
    /**
     * Created in onCreate with the full time but not started there. onResume may replace it with a
     * new instance, so code should read this field again rather than hold an old reference.
     */
    public Level33Countdown countDownTimer;
    public boolean finished = false;

    // Timer state
    public boolean timerPaused = false;
    /**
     * Milliseconds left. It starts at 247500, resetGame restores it, and onResume passes it to the
     * replacement timer.
     */
    public long timeLeftMillis = 247500L;

    // Adapter and swipe handling
    public BarLevelAdapter adapter;
    /**
     * Backing list for adapter. resetGame swaps in the list DialogUtils.resetList returns before
     * refilling it.
     */
    public ArrayList<app.levels.TileColor> tiles;
    public int unusedCounter = ZERO;
    /**
     * Created during field initialization with this activity, and wrapped by the final touch
     * helper below. The same pair is attached in onCreate and again in resetGame.
     */
    public final Level33SwipeCallback swipeCallback = new Level33SwipeCallback(this);
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);

    // Sounds and vibrator
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public Vibrator vibrator;

    public static final int ZERO = 0;
    public final int adInterval = 2;

    public Level33() {
        super();
    }

    /**
     * Shows the level-complete dialog. Because it is not cancelable, only its buttons can close
     * it. The timer is cancelled with a null check so it stops while the dialog is up. 26 is the
     * same value onCreate passes to BarLevelAdapter.
     */
    public static void showNextLevelDialog(Level33 level) {
        Dialog dialog = new Dialog(level);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.setupDialogWindow(dialog.getWindow(), ZERO, dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        level.levelCompleteSound.start();
        if (level.countDownTimer != null) {
            level.countDownTimer.cancel();
        }
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level, 26));
        dialog.findViewById(R.id.retry_mood).setOnClickListener(new LevelLoadClickListener33(level, dialog, 3));
        dialog.show();
    }

    /**
     * Shows the failure dialog with the game-over sound. It cancels countDownTimer without a null
     * check, so onCreate must already have created the timer. Both buttons share the listener
     * class and the dialog, with codes 0 and 1.
     */
    public static void showRestartDialog(Level33 level) {
        Dialog dialog = new Dialog(level);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.setupDialogWindow(dialog.getWindow(), ZERO, dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        level.gameOverSound.start();
        level.countDownTimer.cancel();
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new LevelLoadClickListener33(level, dialog, 0));
        dialog.findViewById(R.id.watch_ad).setOnClickListener(new LevelLoadClickListener33(level, dialog, 1));
        dialog.show();
    }

    /**
     * Built and shown in onCreate, then dismissed at the start of onDestroy.
     */
    private Dialog howToPlayDialog;

    /**
     * Every findViewById depends on setContentView having run first. The MediaPlayers must exist
     * before newLevelSound.start() and before either dialog helper plays one.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level33);

        Dialog word = new Dialog(this);
        howToPlayDialog = word;
        word.requestWindowFeature(Window.FEATURE_NO_TITLE);
        word.setContentView(R.layout.how_play7);

        // The WRAP_CONTENT sizes are written to this params object only after DialogUtils has
        // applied it to the window.
        WindowManager.LayoutParams layoutParams = DialogUtils.createDialogParams(word, false);
        Window window = word.getWindow();
        DialogUtils.setupDialogWindow(window, ZERO, word, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        word.findViewById(R.id.howtoplay7).setOnClickListener(new LevelLoadClickListener33(this, word, 2));
        word.show();

        // 247500 ms is 247.5 s. The seconds display truncates it to 247, or "04:07".
        countDownTimer = new Level33Countdown(this, 247500L, 1);

        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        int lastScore = getIntent().getIntExtra("score", ZERO);
        int totalScore = savedInstanceState == null ? lastScore : ZERO;
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Added on a fresh onCreate, not on recreation. For example, a stored 710 plus an incoming
        // 150 saves and shows 860.
        totalScore += preferences.getInt("totalScore", ZERO);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        TextView totalScoreTextView = findViewById(R.id.Score_Total33);
        String totalScoreText = "" + totalScore;
        totalScoreTextView.setText(totalScoreText);

        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tiles = new ArrayList<>();
        Random rand = new Random();

        // Fill grid with tiles
        for (int i = ZERO; i < 495; i++) {

            if (rand.nextInt(2) == ZERO) {
                DialogUtils.addItem("Yellow", tiles);
            } else {

                DialogUtils.addItem("Red", tiles);
            }
        }

        FixedLinearLayoutManager layoutManager =
                new FixedLinearLayoutManager(1);
        RecyclerView recyclerView = findViewById(R.id.recycler33);

        // 26 is also what showNextLevelDialog passes to LevelClickListener.
        adapter = new BarLevelAdapter(this, tiles, 26);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * super.onBackPressed() is not called, so the back press does not finish this activity. The
     * timer is stopped and MainActivity opens above it.
     */
    @Override
    public final void onBackPressed() {
        clickSound.start();
        countDownTimer.cancel();

        Intent intent = new Intent(Level33.this, MainActivity.class);
        startActivity(intent);

        // Apply the fade transition
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Stops the countdown whenever the activity leaves the foreground. onResume decides whether a
     * new one starts.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Writes the level score under "score", separate from "totalScore", and passes it to Level34
     * as the "score" extra.
     */
    public final void openNextLevel(int score) {
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("score", score);
        editor.apply();

        Intent nextLevelIntent = new Intent(this, Level34.class);
        nextLevelIntent.putExtra("score", score);
        startActivity(nextLevelIntent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Dismisses the how-to-play dialog before super.onDestroy(), then releases each MediaPlayer
     * and sets it to null so a repeated pass skips it.
     */
    @Override
    public final void onDestroy() {
        howToPlayDialog.dismiss();
        super.onDestroy();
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

    /**
     * The argument is in seconds. For example, 247 gives 247 / 60 = 4 and 247 % 60 = 7, shown as
     * "04:07".
     */
    public final void updateTimerText(long time) {
        long minutes = time / 60L;
        long seconds = time % 60L;
        String MyTime = String.format("%02d:%02d", minutes, seconds);
        TextView timerTextView = findViewById(R.id.timerText33);
        timerTextView.setText(MyTime);
    }

    /**
     * Acts only when timerPaused is true. It then creates a new timer from timeLeftMillis, with 0
     * as the last argument where onCreate uses 1, and starts it at once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (timerPaused) {
            countDownTimer = new Level33Countdown(this, timeLeftMillis, ZERO);
            countDownTimer.start();
        }
    }

    /**
     * Resets the level: stops the timer, plays the new-level sound, restores and shows the full
     * time, deals 495 new tiles behind a new adapter and layout manager, and zeroes the score. It
     * starts no countdown, and it leaves timerPaused false, so a later onResume starts none
     * either.
     */
    public final void resetGame() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        newLevelSound.start();
        timeLeftMillis = 247500L;
        updateTimerText(247L);
        tiles = DialogUtils.resetList(tiles);
        Random rand = new Random();

        // Fill grid with tiles
        for (int i = ZERO; i < 495; i++) {

            if (rand.nextInt(2) == ZERO) {
                DialogUtils.addItem("Yellow", tiles);
            } else {

                DialogUtils.addItem("Red", tiles);
            }
        }
        FixedLinearLayoutManager layoutManager =
                new FixedLinearLayoutManager(1);
        RecyclerView recyclerView = findViewById(R.id.recycler33);

        adapter = new BarLevelAdapter(this, tiles, 26);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The helper was already attached to this RecyclerView in onCreate, so ItemTouchHelper
        // returns early here.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
        score = ZERO;
        updateScoreText();
        timerPaused = false;
    }

    /**
     * Shows the per-level score, not the stored total, in Score_Text33 through DialogUtils. It
     * reads 0 after onCreate and after resetGame.
     */
    public final void updateScoreText() {

        TextView scoreTextView = findViewById(R.id.Score_Text33);
        DialogUtils.appendAndSetText(new StringBuilder(""), score, scoreTextView);
    }


}
