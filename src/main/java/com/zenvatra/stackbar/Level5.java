/*
 * Implements a short timed bar-swiping level as an Android activity. onCreate shows a how-to-play
 * dialog, prepares a 55-second countdown, loads four sounds, adds the incoming score to a running
 * total in SharedPreferences, and fills a vertical RecyclerView with 75 random yellow or red
 * entries made swipeable by an ItemTouchHelper. The swipe callback, timer and Level5ClickListener
 * instances each receive this activity, which exposes score, cards, adapter and timeLeft as public
 * fields along with resetLevel and the two dialog builders. Winning leads through openNextLevel to
 * Level6. The timer is cancelled on pause and rebuilt on resume only while timerPaused is true.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import app.levels.Level5ClickListener;
import app.levels.Level5Timer;
import app.levels.NonScrollingListLayoutManager;
import app.levels.SwipeMatchCallback;
import app.levels.BarAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level5 extends AppCompatActivity {
    /**
     * Zero acts as the start value for score, roundCount and the loop index, and as an argument to
     * DialogUtils.applyWindowParams.
     */
    public static final int initialState = 0;

    public int score = initialState;

    /**
     * A raw list of 75 bar entries: created in onCreate and replaced in resetLevel, where the
     * adapter is rebuilt over the new list.
     */
    public ArrayList cards;
    public BarAdapter adapter;

    //MediaPLayer
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public Level5Timer timer;

    public Vibrator vibrator;

    /**
     * Used here only to compute finished. It has no other reader in this class.
     */
    public final int adInterval = 2;
    public final SwipeMatchCallback swipeCallback = new SwipeMatchCallback(this);
    /**
     * 0 >= 2 is false, so the level begins unfinished, and this class never sets the flag again.
     */
    public boolean finished = initialState >= adInterval;
    /**
     * Consulted only by onResume to decide whether to start a new timer from timeLeft. resetLevel
     * clears it.
     */
    public boolean timerPaused = false;
    /**
     * The level length in milliseconds. updateTimerText(55000 / 1000) shows 00:55.
     */
    public long timeLeft = 55000L;
    public int roundCount = initialState;

    /**
     * Built once in onCreate and reused by resetLevel, which therefore needs onCreate to have run
     * first.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Stored so that onDestroy can dismiss the dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level5);

        // Dialog
        Dialog infoDialog = new Dialog(this);
        howToPlayDialog = infoDialog;
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.how_play5);
        // DialogUtils builds and applies the window parameters, and the width and height are then
        // set to wrap the content.
        WindowManager.LayoutParams layoutParams = DialogUtils.createParams(infoDialog, false);
        DialogUtils.applyWindowParams(infoDialog.getWindow(), initialState, infoDialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Code 2 identifies this button to Level5ClickListener. The other dialogs use 3, 0 and 1.
        infoDialog.findViewById(R.id.howtoplay5).setOnClickListener(new Level5ClickListener(this, infoDialog, 2));
        infoDialog.show();

        // Timer
        timer = new Level5Timer(this, timeLeft, 1);

        // MediaPlayer
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        // Plays the level-start sound on creation. resetLevel plays the same player again on each
        // restart.
        newLevelSound.start();

        // For storing and displaying score
        int receivedScore = savedInstanceState == null ? getIntent().getIntExtra("score", initialState) : initialState;
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int savedScore = sharedPreferences.getInt("totalScore", initialState);
        // The incoming score is added to the stored total only on first creation, not on recreation. With
        // no "score" extra the default 0 leaves the total unchanged.
        int totalScore = savedScore + receivedScore; // calculate total score
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        // apply changes the in-memory preferences at once and saves them asynchronously.
        editor.apply();
        TextView scoreTotalTextView = findViewById(R.id.Score_Total5);
        scoreTotalTextView.setText(totalScore + "");
        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        cards = new ArrayList();
        Random random = new Random();
        int card_count = 75;
        // Draws 75 bars, each yellow when nextInt(2) is 0 and red when it is 1, so colours vary
        // between runs.
        for (int i = initialState; i < card_count; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler5);
        // The value 14 goes both to BarAdapter and to LevelActionListener on the next-level
        // button.
        adapter = new BarAdapter(this, cards, 14);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new NonScrollingListLayoutManager(LinearLayoutManager.VERTICAL));
        touchHelper = new ItemTouchHelper(swipeCallback);
        // Attaching the helper sends swipes on this list to swipeCallback.
        touchHelper.attachToRecyclerView(recyclerView);

        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the score view on every call and passes the current score to DialogUtils for
     * display.
     */
    public final void updateScoreText() {
        TextView scoreTextView = findViewById(R.id.Score_Text5);
        DialogUtils.setNumberText(new StringBuilder(""), score, scoreTextView);
    }

    /**
     * Restarts the level: it cancels the timer, shows 00:55 again, fills the list with 75 new
     * random bars on a new adapter, and sets score to zero. No timer is started, and with
     * timerPaused cleared, onResume will not start one.
     */
    public final void resetLevel() {
        if (timer != null) timer.cancel();
        newLevelSound.start();

        // Reset the time left to the initial value
        timeLeft = 55000L;


        // Update the timer text
        updateTimerText(timeLeft / 1000);


        // Rebuild the cards and reinitialize the adapter
        cards = DialogUtils.resetList(cards);
        Random random = new Random();
        int card_count = 75;
        for (int i = initialState; i < card_count; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler5);
        NonScrollingListLayoutManager manager = new NonScrollingListLayoutManager(LinearLayoutManager.VERTICAL);
        adapter = new BarAdapter(this, cards, 14);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        // The helper from onCreate is attached again to the same RecyclerView, so swipes still
        // work after the adapter changes.
        touchHelper.attachToRecyclerView(recyclerView);

        adapter.notifyDataSetChanged();

        // Reset score and update score text
        score = initialState;
        updateScoreText();

        timerPaused = false;
    }

    /**
     * Turns whole seconds into zero-padded minutes and seconds. For example, 55 gives 00:55 and
     * 125 gives 02:05.
     */
    public final void updateTimerText(long seconds) {
        TextView timerTextView = findViewById(R.id.timerText5);
        String timeFormatted = String.format("%02d:%02d", seconds / 60, seconds % 60);
        timerTextView.setText(timeFormatted);
    }

    /**
     * Writes the level score under "score", kept apart from "totalScore", and passes it to Level6
     * as the "score" extra before starting that screen with a fade.
     */
    public final void openNextLevel(int score) {
        // Save the score to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", score);
        editor.apply();

        // Open the next level
        Intent intent = new Intent(Level5.this, Level6.class);
        intent.putExtra("score", score);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Builds a completion dialog that back presses and outside taps cannot close. It plays the
     * completion sound, stops the timer if one is set, and wires the next and retry buttons.
     */
    public static void showNextLevelDialog(Level5 level5) {
        Dialog resultDialog = new Dialog(level5);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setContentView(R.layout.next_level);
        resultDialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.applyWindowParams(resultDialog.getWindow(), Level5.initialState, resultDialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        level5.levelCompleteSound.start();

        if (level5.timer != null) {
            level5.timer.cancel();
        }

        View OkButton = resultDialog.findViewById(R.id.next);
        OkButton.setOnClickListener(new LevelActionListener(14, level5));


        View retryButton2 = resultDialog.findViewById(R.id.retry_mood);
        // Retry shares Level5ClickListener with the how-to-play button and is distinguished only
        // by the code 3.
        retryButton2.setOnClickListener(new Level5ClickListener(level5, resultDialog, 3));

        resultDialog.show();
    }

    /**
     * Game-over dialog with the same non-cancellable window setup as the completion dialog. It
     * plays the game-over sound, cancels the timer, and gives its two buttons codes 0 and 1.
     */
    public static void showRestartDialog(Level5 level5) {
        Dialog restartDialog = new Dialog(level5);
        restartDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restartDialog.setContentView(R.layout.restart);
        restartDialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.applyWindowParams(restartDialog.getWindow(), Level5.initialState, restartDialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        level5.gameOverSound.start();
        level5.timer.cancel();

        View retryButton1 = restartDialog.findViewById(R.id.retry_fail);
        retryButton1.setOnClickListener(new Level5ClickListener(level5, restartDialog, 0));

        View retryButton2 = restartDialog.findViewById(R.id.watch_ad);
        retryButton2.setOnClickListener(new Level5ClickListener(level5, restartDialog, 1));

        restartDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Plays the click, stops the countdown, and opens MainActivity with a fade transition.
        clickSound.start();
        timer.cancel();
        Intent intent = new Intent(Level5.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onPause() {
        // Cancels the countdown each time the activity loses the foreground.
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (timerPaused) {
            // A new timer is built from the remaining timeLeft rather than the full 55 seconds,
            // and only when timerPaused is true.
            timer = new Level5Timer(this, timeLeft, 0);
            timer.start();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses the how-to-play dialog first, then releases each MediaPlayer and clears its
        // field. The null checks skip players that MediaPlayer.create could not create.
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
}
