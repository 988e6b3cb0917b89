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
import app.levels.LevelDialogClickListener;
import app.levels.LevelCountdownTimerE;
import app.levels.NonScrollingLayoutManager5;
import app.levels.Level21SwipeCallback;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Level screen with 315 randomly coloured cards, a 157.5-second countdown, and the incoming score
 * added to the stored total.
 */
public class Level21 extends AppCompatActivity {

public int counter = 0;
public static final int UNUSED_CONSTANT = 0;

// <editor-fold defaultstate="collapsed" desc="Fields">
public Vibrator vibrator;
public BarLevelAdapter cardAdapter;
public ArrayList<app.levels.TileColor> cards;
public final int adInterval = 2;
public LevelCountdownTimerE countDownTimer;
public int score = 0;
public boolean hasStarted = false;
public boolean timerPaused = false;
/**
 * Remaining time in milliseconds. It matches the 157500 given to the timer in onCreate and the
 * reset value in restartLevel.
 */
public long timeLimitMillis = 157500;

public MediaPlayer clickSound;
public MediaPlayer levelCompleteSound;
public MediaPlayer gameOverSound;
public MediaPlayer newLevelSound;

/**
 * A single callback instance is used by the touch helper built in onCreate, which restartLevel
 * reuses.
 */
public final Level21SwipeCallback touchHelper = new Level21SwipeCallback(this);
private ItemTouchHelper swipeTouchHelper;
// </editor-fold>

private Dialog howToPlayDialog;

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_level21);

    // Initialize and display How To Play Dialog
    Dialog howtodialog = new Dialog(this);
    howToPlayDialog = howtodialog;
    // The how-to dialog opens before the timer is created. onCreate never starts the countdown.
    howtodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    howtodialog.setContentView(R.layout.how_play10);
    Window window = howtodialog.getWindow();

    // Set the window layout parameters for how to play dialog
    WindowManager.LayoutParams lp = DialogUtils.newLayoutParams(howtodialog, false);
    DialogUtils.prepareWindow(window, 0, howtodialog, lp);
    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    // Set up onClick listener for the "howtoplay10" view
    howtodialog.findViewById(R.id.howtoplay10).setOnClickListener(new LevelDialogClickListener(this, howtodialog, 2));

    // Show the how to play dialog
    howtodialog.show();

    // Initialize countdown timer
    countDownTimer = new LevelCountdownTimerE(this, 157500, 1);

    // Initialize sound effects
    clickSound = MediaPlayer.create(this, R.raw.click);
    levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
    gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
    newLevelSound = MediaPlayer.create(this, R.raw.newlevel);

    // Start the new level sound
    newLevelSound.start();

    // Update total score in SharedPreferences
    SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    // A missing extra gives 0, so the stored total stays the same.
    int level21Score = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;
    int totalScore = prefs.getInt("totalScore", 0);
    // For example, 900 stored plus 45 passed in gives 945. apply() writes asynchronously.
    totalScore += level21Score;
    SharedPreferences.Editor edt = prefs.edit();
    edt.putInt("totalScore", totalScore);
    edt.apply();

    // Update total score TextView
    TextView totalScoreText = findViewById(R.id.Score_Total21);
    totalScoreText.setText(totalScore + "");

    // Display the initial score
    updateScoreText();

    // Initialize vibrator and cards ArrayList
    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    cards = new ArrayList<>();

    // Generate initial cards
    Random random = new Random();
    // Each of the 315 cards is Yellow or Red with equal odds. The unseeded Random gives a new
    // order each time.
    for (int i = 0; i < 315; i++) {
        boolean isYellow = random.nextInt(2) == 0;
        if (isYellow) {
            DialogUtils.addItem("Yellow", cards);
        } else {
            DialogUtils.addItem("Red", cards);
        }
    }

    NonScrollingLayoutManager5 layoutManager = new NonScrollingLayoutManager5(1);
    RecyclerView recyclerView = findViewById(R.id.recycler21);

    // Set up your adapter and pass the cards ArrayList
    cardAdapter = new BarLevelAdapter(this, cards, 13);
    recyclerView.setAdapter(cardAdapter);
    recyclerView.setLayoutManager(layoutManager);

    // Set up touch helper
    swipeTouchHelper = new ItemTouchHelper(touchHelper);
    swipeTouchHelper.attachToRecyclerView(recyclerView);

    cardAdapter.notifyDataSetChanged();
}

/**
 * Only a pause flagged by timerPaused restarts the countdown, and it restarts from the remaining
 * timeLimitMillis.
 */
@Override
public final void onResume() {
    super.onResume();
    // Start the countdown timer if it was paused
    if (timerPaused) {
        countDownTimer = new LevelCountdownTimerE(this, timeLimitMillis, 0);
        countDownTimer.start();
    }
}

/**
 * Resets the level in place. The running countdown is cancelled before any state changes.
 */
public final void restartLevel() {
    // Stop the countdown timer if it's running
    if (countDownTimer != null) {
        countDownTimer.cancel();
    }

    newLevelSound.start();

    // Reset the timer
    timeLimitMillis = 157500;
    // 157500 / 1000 = 157, because integer division drops the 500 ms. It is shown as 02:37.
    updateTimerText(timeLimitMillis / 1000);

    // Reset the level data
    RecyclerView recyclerView = findViewById(R.id.recycler21);
    NonScrollingLayoutManager5 layoutManager = new NonScrollingLayoutManager5(1);

    // The adapter below uses the returned list, so the assignment must stay.
    cards = DialogUtils.resetList(cards);

    // Generate initial cards
    Random random = new Random();
    for (int i = 0; i < 315; i++) {
        boolean isYellow = random.nextInt(2) == 0;
        if (isYellow) {
            DialogUtils.addItem("Yellow", cards);
        } else {
            DialogUtils.addItem("Red", cards);
        }
    }

    // Set up your adapter and pass the cards ArrayList
    cardAdapter = new BarLevelAdapter(this, cards, 13);
    recyclerView.setAdapter(cardAdapter);
    recyclerView.setLayoutManager(layoutManager);

    // Set up touch helper
    swipeTouchHelper.attachToRecyclerView(recyclerView);

    cardAdapter.notifyDataSetChanged();

    // Reset score and update score text
    score = 0;
    updateScoreText();

    // Cleared last, so onResume will not start a countdown. This method starts none itself.
    timerPaused = false;
}

/**
 * For example, 165 seconds gives 2 minutes and 45 seconds, shown as 02:45. Both fields are
 * zero-padded to two digits.
 */
public final void updateTimerText(long secondsRemaining) {
    long minutes = secondsRemaining / 60;
    long seconds = secondsRemaining % 60;
    String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);
    TextView timerText = findViewById(R.id.timerText21);
    timerText.setText(timeLeftFormatted);
}

/**
 * Saved under "score", which is separate from "totalScore". It is also sent to Level22 as the
 * "score" extra, which that level's onCreate adds to the total.
 */
public final void goToNextLevel(int score) {
    // Save the score to SharedPreferences
    SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor edt = prefs.edit();
    edt.putInt("score", score);
    edt.apply();

    // Start the next level activity
    Intent level22 = new Intent(Level21.this, Level22.class);
    level22.putExtra("score", score);
    startActivity(level22);
    overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
}

/**
 * No super call. Back press cancels the timer and opens MainActivity instead of the default
 * handling.
 */
@Override
public final void onBackPressed() {
    clickSound.start();
    // onCreate always assigns countDownTimer, so it is non-null here.
    countDownTimer.cancel();
    Intent main = new Intent(Level21.this, MainActivity.class);
    Level21.this.startActivity(main);
    overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
}

public final void updateScoreText() {
    TextView scoreText = findViewById(R.id.Score_Text21);
    StringBuilder scoreBuilder = new StringBuilder("");
    DialogUtils.setNumberText(scoreBuilder, score, scoreText);
}

/**
 * timeLimitMillis stays as the resume point after the cancel.
 */
@Override
public final void onPause() {
    super.onPause();
    // Pause the countdown timer
    if (countDownTimer != null) {
        countDownTimer.cancel();
    }
}

/**
 * Because setCancelable(false) is set, back presses and outside touches cannot close this dialog.
 */
public static void showRestartDialog(Level21 level21) {
    // Create a new dialog
    Dialog d = new Dialog(level21);
    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
    d.setContentView(R.layout.restart);
    d.setCancelable(false);
    Window window = d.getWindow();
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    DialogUtils.prepareWindow(window, 0, d, lp);
    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    level21.gameOverSound.start();

    // Unguarded because onCreate has already assigned the timer.
    level21.countDownTimer.cancel();

    // Set up listeners for the buttons
    d.findViewById(R.id.retry_fail).setOnClickListener(new LevelDialogClickListener(level21, d, 0));
    d.findViewById(R.id.watch_ad).setOnClickListener(new LevelDialogClickListener(level21, d, 1));

    // Show the restart dialog
    d.show();
}

/**
 * Not cancelable. The countdown is cancelled before the dialog is shown.
 */
public static void showNextLevelDialog(Level21 level21) {
    // Create a new dialog
    Dialog d = new Dialog(level21);
    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
    d.setContentView(R.layout.next_level);
    d.setCancelable(false);
    Window window = d.getWindow();
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    DialogUtils.prepareWindow(window, 0, d, lp);
    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    level21.levelCompleteSound.start();

    if (level21.countDownTimer != null) {
        level21.countDownTimer.cancel();
    }

    // Set up listeners for the buttons
    d.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level21, 13));
    d.findViewById(R.id.retry_mood).setOnClickListener(new LevelDialogClickListener(level21, d, 3));

    // Show the next level dialog
    d.show();
}

/**
 * MediaPlayer.create returns null on failure, which is why every release is null-checked.
 */
@Override
public final void onDestroy() {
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
