/*
 * Runs one timed level. On launch it shows a how-to-play dialog and plays a start sound. It adds
 * the score passed in by the previous screen to the stored running total, then fills a
 * RecyclerView with 300 random tiles that respond to touch through one shared callback. The
 * countdown timer is cancelled in onPause and rebuilt from timeLimitMillis in onResume when
 * timerPaused is set. restartLevel rebuilds the tiles, adapter, layout manager and touch helper
 * and zeroes the score, while goToNextLevel records the score and opens Level21.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.Level20ClickListener;
import app.levels.Level20CountdownTimer;
import app.levels.NonScrollingLayoutManager2;
import app.levels.Level20TouchCallback;
import app.levels.LevelClickListener;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level20 extends AppCompatActivity {

    public int restartCount = 0;
    public static final int UNUSED_CONSTANT = 0;

// <editor-fold defaultstate="collapsed" desc="Fields">
    public Vibrator vibrator;
    public BarLevelAdapter cardAdapter;
    public ArrayList<app.levels.TileColor> cards;
    public final int adInterval = 2;
    public Level20CountdownTimer countDownTimer;
    public int score = 0;
    public boolean hasStarted = false;
    public boolean timerPaused = false;
    /**
     * Milliseconds, so 150000 is 150 seconds; restartLevel resets it to this value and onResume
     * builds its replacement timer from it.
     */
    public long timeLimitMillis = 150000;

    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;

    /**
     * One callback instance is shared by every ItemTouchHelper this activity creates, in onCreate
     * and again in restartLevel.
     */
    public final Level20TouchCallback touchHelper = new Level20TouchCallback(this);
    /**
     * Keeps the attached helper so restartLevel can detach it before attaching a new one.
     */
    private ItemTouchHelper attachedTouchHelper;
// </editor-fold>

    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level20);

        Dialog howtodialog = new Dialog(this);
        howToPlayDialog = howtodialog;
        howtodialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        howtodialog.setContentView(R.layout.how_play1);
        Window window = howtodialog.getWindow();
        WindowManager.LayoutParams lp = DialogUtils.newLayoutParams(howtodialog, false);
        DialogUtils.prepareWindow(window, 0, howtodialog, lp);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The listener receives the dialog itself and the code 0; the restart and next-level
        // dialogs build the same listener type with codes 1, 2 and 3.
        howtodialog.findViewById(R.id.howtoplay1).setOnClickListener(new Level20ClickListener(this, howtodialog, 0));
        howtodialog.show();

        // The timer is built for the full 150000 ms but is not started here.
        countDownTimer = new Level20CountdownTimer(this, 150000, 1);

        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);

        newLevelSound.start();

        int level20Score = getIntent().getIntExtra("score", 0);

        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int totalScore = prefs.getInt("totalScore", 0);
        // The guard keeps a recreated activity from adding the intent score a second time. With a
        // stored total of 40 and an extra of 25, the first creation writes 65, and a recreation
        // with saved state writes 65 again.
        if (savedInstanceState == null) {
            totalScore += level20Score;
        }
        SharedPreferences.Editor edt = prefs.edit();
        edt.putInt("totalScore", totalScore);
        edt.apply();

        TextView totalScoreText = findViewById(R.id.Score_Total20);
        // Concatenating with an empty string passes text; a bare int given to setText would be
        // read as a string resource id.
        totalScoreText.setText(totalScore + "");

        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Initialize cards ArrayList
        cards = new ArrayList<>();

        // Generate initial cards
        Random random = new Random();
        // Each of the 300 tiles is Yellow or Red with equal odds, because nextInt(2) yields only 0
        // or 1.
        for (int i = 0; i < 300; i++) {
            boolean isYellow = random.nextInt(2) == 0;
            if (isYellow) {
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }

        NonScrollingLayoutManager2 layoutManager = new NonScrollingLayoutManager2(GridLayoutManager.VERTICAL);
        RecyclerView recyclerView = findViewById(R.id.recycler20);

        // Set up your adapter and pass the cards ArrayList
        cardAdapter = new BarLevelAdapter(this, cards, 12);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(layoutManager);

        //Touch Helper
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
            countDownTimer = new Level20CountdownTimer(this, timeLimitMillis, 0);
            countDownTimer.start();
        }
    }

    /**
     * Repeats the onCreate setup without the dialog or sound creation. It stops the timer, plays
     * the start sound, shows 02:30, rebuilds the tiles and views, and finally zeroes the score.
     */
    public final void restartLevel() {
        // Stop the countdown timer if it's running
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        newLevelSound.start();
        // Reset the timer
        timeLimitMillis = 150000;
        // 150000 / 1000 = 150 seconds, which updateTimerText shows as 02:30.
        updateTimerText(timeLimitMillis / 1000);

        // Reset the level data
        // Reset the RecyclerView and cards
        RecyclerView recyclerView = findViewById(R.id.recycler20);
        NonScrollingLayoutManager2 layoutManager = new NonScrollingLayoutManager2(GridLayoutManager.VERTICAL);

        // The returned list is stored back in cards, and the new adapter below receives that
        // reference.
        this.cards = DialogUtils.resetList(this.cards);

        // Generate initial cards
        Random random = new Random();
        for (int i = 0; i < 300; i++) {
            boolean isYellow = random.nextInt(2) == 0;
            if (isYellow) {
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }

        // Set up your adapter and pass the cards ArrayList
        cardAdapter = new BarLevelAdapter(this, cards, 12);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // Detaching the old helper first keeps two helpers from both handling touches on this
        // RecyclerView through the shared callback.
        attachedTouchHelper.attachToRecyclerView(null);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;

        cardAdapter.notifyDataSetChanged();

        // Reset score and update score text
        score = 0;
        updateScoreText();

        // Cleared so that onResume does not rebuild and start a timer until this flag is set
        // again.
        timerPaused = false;
    }

    /**
     * Splits whole seconds into zero-padded minutes and seconds. For example, 150 gives 150 / 60 =
     * 2 and 150 % 60 = 30, shown as 02:30, while 0 shows 00:00.
     */
    public final void updateTimerText(long secondsRemaining) {
        long minutes = secondsRemaining / 60;
        long seconds = secondsRemaining % 60;
        String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);
        TextView timerText = findViewById(R.id.timerText20);
        timerText.setText(timeLeftFormatted);
    }

    /**
     * The parameter shadows the score field. The value is stored under "score", which is separate
     * from "totalScore", and is also sent as the intent extra that Level21's onCreate adds to the
     * total on its first creation. This activity is not finished here.
     */
    public final void goToNextLevel(int score) {
        // Save the score to SharedPreferences
        SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = prefs.edit();
        edt.putInt("score", score);
        edt.apply();

        // Start the next level activity
        Intent level21 = new Intent(Level20.this, Level21.class);
        level21.putExtra("score", score);
        startActivity(level21);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run; instead
        // the timer stops and MainActivity opens.
        clickSound.start();
        countDownTimer.cancel();
        Intent main = new Intent(Level20.this, MainActivity.class);
        Level20.this.startActivity(main);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public final void updateScoreText() {
        TextView scoreText = findViewById(R.id.Score_Text20);
        StringBuilder scoreBuilder = new StringBuilder("");
        DialogUtils.setNumberText(scoreBuilder, score, scoreText);
    }

    @Override
    public final void onPause() {
        // Cancelling stops ticks while the activity is in the background; onResume builds a new
        // timer only when timerPaused is true.
        super.onPause();
        // Pause the countdown timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so the
     * retry and ad buttons are the only way out. The game-over sound plays and the timer is
     * cancelled before the dialog appears.
     */
    public static void showRestartDialog(Level20 level20) {
        Dialog d = new Dialog(level20);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.restart);
        d.setCancelable(false);
        Window window = d.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.prepareWindow(window, 0, d, lp);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        level20.gameOverSound.start();
        level20.countDownTimer.cancel();
        d.findViewById(R.id.retry_fail).setOnClickListener(new Level20ClickListener(level20, d, 1));
        d.findViewById(R.id.watch_ad).setOnClickListener(new Level20ClickListener(level20, d, 2));

        d.show();
    }

    public static void showNextLevelDialog(Level20 level20) {
        Dialog d = new Dialog(level20);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.next_level);
        d.setCancelable(false);
        Window window = d.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.prepareWindow(window, 0, d, lp);
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        level20.levelCompleteSound.start();

        if (level20.countDownTimer != null) {
            level20.countDownTimer.cancel();
        }

        // The 12 passed here matches the value given to BarLevelAdapter.
        d.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level20, 12));
        d.findViewById(R.id.retry_mood).setOnClickListener(new Level20ClickListener(level20, d, 3));

        d.show();
    }

    @Override
    public final void onDestroy() {
        // The how-to-play dialog is dismissed before super.onDestroy so its window does not stay
        // attached to a destroyed activity.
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
