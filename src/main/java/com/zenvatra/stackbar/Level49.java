/*
 * Hosts a timed bar-swiping level as an Android activity. It shows a how-to-play dialog, prepares
 * a countdown timer of 367.5 seconds, loads four sounds, adds the score passed in by the previous
 * level to a running total in SharedPreferences, and fills a RecyclerView with 735 random yellow
 * or red entries that can be swiped through an ItemTouchHelper. The swipe callback, timer and
 * DialogClickListener instances all receive this activity, so they can read or change its public
 * state and call resetLevel, showNextLevelDialog or showRestartDialog. The started flag decides
 * whether onResume rebuilds the timer, and openNextLevel passes the score to Level50.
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

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.LevelActionListener;
import app.levels.DialogClickListener;
import app.levels.Level49Timer;
import app.levels.NoScrollLayoutManager2;
import app.levels.Level49SwipeCallback;
import app.levels.BarAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level49 extends AppCompatActivity {
    /**
     * Zero is used as the starting score and roundCount, as the loop start, and as an argument to
     * DialogUtils.applyWindowParams.
     */
    public static final int initialState = 0;
    /**
     * A raw list of bars: filled with 735 entries in onCreate and replaced in resetLevel, which
     * then builds a new adapter over it.
     */
    public ArrayList cards;


    public BarAdapter adapter;
    /**
     * Made once in onCreate and reattached in resetLevel, so resetLevel depends on onCreate having
     * run.
     */
    private ItemTouchHelper touchHelper;


    // MediaPlayer
    public MediaPlayer clickSound;
    public Vibrator vibrator;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;


    public final int stage = 2;
    /**
     * Created at field initialization with this activity, ready before onCreate attaches it.
     */
    public final Level49SwipeCallback swipeCallback = new Level49SwipeCallback(this);


    public int score = initialState;
    /**
     * Computed as 0 >= 2, so it is false at the start, and this class never changes it.
     */
    public boolean finished = initialState >= stage;


    public Level49Timer timer;
    /**
     * Read only by onResume. resetLevel clears it, so a reset level waits until other code sets it
     * again before a timer is rebuilt.
     */
    public boolean started = false;
    /**
     * Milliseconds of play. Integer division by 1000 gives 367 seconds, shown as 06:07, and the
     * half second is dropped from the display.
     */
    public long timeLeft = 367500L;
    public int roundCount = initialState;

    /**
     * Kept so that onDestroy can close the dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level49);

        // for dialog
        Dialog infoDialog = new Dialog(this);
        howToPlayDialog = infoDialog;
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.how_play2);
        // The window settings come from DialogUtils, and the size is then set to wrap the content.
        WindowManager.LayoutParams layoutParams = DialogUtils.createParams(infoDialog, false);
        DialogUtils.applyWindowParams(infoDialog.getWindow(), initialState, infoDialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Code 0 selects this button's behaviour inside DialogClickListener. The result and
        // restart dialogs use 3, 1 and 2.
        infoDialog.findViewById(R.id.howtoplay2).setOnClickListener(new DialogClickListener(this, infoDialog, 0));
        infoDialog.show();

        // for timer
        timer = new Level49Timer(this, timeLeft, 1);

        // for MediaPlayer
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        // The level-start sound plays at once. resetLevel plays the same player again.
        newLevelSound.start();


        // for storing and displaying score
        int receivedScore = savedInstanceState == null ? getIntent().getIntExtra("score", initialState) : initialState;
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int savedScore = sharedPreferences.getInt("totalScore", initialState);
        // The incoming score is added to the stored total only on first creation, not on recreation. With
        // no "score" extra the default 0 leaves the total unchanged.
        int totalScore = savedScore + receivedScore; // calculate total score
        // Save the total score back to SharedPreferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        // apply commits to memory immediately and writes to disk in the background.
        editor.apply();
        TextView scoreTotalTextView = findViewById(R.id.Score_Total49);
        scoreTotalTextView.setText(totalScore + "");
        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        cards = new ArrayList();
        Random random = new Random();
        // Each of the 735 draws picks yellow on 0 and red on 1, so each bar has an even chance of
        // either colour and each run gives a different sequence.
        for (int i = initialState; i < 735; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler49);
        // The value 13 is passed to BarAdapter here and to LevelActionListener in
        // showNextLevelDialog.
        adapter = new BarAdapter(this, cards, 13);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new NoScrollLayoutManager2(1));
        touchHelper = new ItemTouchHelper(swipeCallback);
        // From here on, swipes on the list reach swipeCallback.
        touchHelper.attachToRecyclerView(recyclerView);

        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the score view again on each call and hands the current score to DialogUtils for
     * display.
     */
    public final void updateScoreText() {
        TextView scoreTextView = findViewById(R.id.Score_Text49);
        DialogUtils.setNumberText(new StringBuilder(""), score, scoreTextView);
    }

    /**
     * Resets the level without leaving the screen: it cancels the timer, shows 06:07 again,
     * rebuilds 735 random bars on a fresh adapter, and sets score to zero. No timer is started,
     * and clearing started keeps onResume from building one.
     */
    public final void resetLevel() {
        if (timer != null) timer.cancel();
        newLevelSound.start();


        // Reset the time left to the initial value
        timeLeft = 367500L;


        // Update the timer text
        updateTimerText(timeLeft / 1000);


        // Rebuild the cards and reinitialize the adapter
        cards = DialogUtils.resetList(cards);
        Random random = new Random();


        for (int i = initialState; i < 735; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recycler49);
        NoScrollLayoutManager2 manager = new NoScrollLayoutManager2(1);
        adapter = new BarAdapter(this, cards, 13);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        // The helper from onCreate is attached again to the same RecyclerView, so swipe handling
        // stays in place across the adapter swap.
        touchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
        // Reset score and update score text
        score = initialState;
        updateScoreText();
        started = false;
    }

    /**
     * Takes a count of seconds and prints zero-padded minutes and seconds, so 367 becomes 06:07
     * and 59 becomes 00:59.
     */
    public final void updateTimerText(long seconds) {
        TextView timerTextView = findViewById(R.id.timerText49);
        String timeFormatted = String.format("%02d:%02d", seconds / 60, seconds % 60);
        timerTextView.setText(timeFormatted);
    }

    /**
     * Saves the level score under "score", not "totalScore", and also passes it to Level50 as the
     * "score" extra for that screen to use.
     */
    public final void openNextLevel(int score) {
        // Save the score to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", score);
        editor.apply();
        // Open the next level
        Intent intent = new Intent(Level49.this, Level50.class);
        intent.putExtra("score", score);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Shows a completion dialog that cannot be dismissed by back or an outside tap. It plays the
     * completion sound, stops the timer if one exists, then wires the next-level and retry
     * buttons.
     */
    public static void showNextLevelDialog(Level49 level49) {
        Dialog resultDialog = new Dialog(level49);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setContentView(R.layout.next_level);
        resultDialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.applyWindowParams(resultDialog.getWindow(), Level49.initialState, resultDialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        level49.levelCompleteSound.start();
        if (level49.timer != null) {
            level49.timer.cancel();
        }

        View OkButton = resultDialog.findViewById(R.id.next);
        OkButton.setOnClickListener(new LevelActionListener(13, level49));


        View retryButton2 = resultDialog.findViewById(R.id.retry_mood);
        // Retry shares DialogClickListener with the other buttons. The last argument, 3 here, is
        // the only thing that tells them apart.
        retryButton2.setOnClickListener(new DialogClickListener(level49, resultDialog, 3));

        resultDialog.show();
    }

    /**
     * Shows the game-over dialog with the same non-cancellable setup as the completion dialog. It
     * plays the game-over sound, stops the timer, and sends its two buttons to DialogClickListener
     * with codes 1 and 2.
     */
    public static void showRestartDialog(Level49 level49) {
        Dialog restartDialog = new Dialog(level49);
        restartDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restartDialog.setContentView(R.layout.restart);
        restartDialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.applyWindowParams(restartDialog.getWindow(), Level49.initialState, restartDialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        level49.gameOverSound.start();
        level49.timer.cancel();

        View retryButton1 = restartDialog.findViewById(R.id.retry_fail);
        retryButton1.setOnClickListener(new DialogClickListener(level49, restartDialog, 1));

        View retryButton2 = restartDialog.findViewById(R.id.watch_ad);
        retryButton2.setOnClickListener(new DialogClickListener(level49, restartDialog, 2));

        restartDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Plays the click, stops the countdown, then switches to MainActivity with a fade.
        clickSound.start();
        timer.cancel();
        Intent intent = new Intent(Level49.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onPause() {
        // Cancels the timer whenever the activity is paused, so the countdown does not keep
        // running in the background.
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A timer is recreated only when started is set, and it resumes from timeLeft rather
        // than the full 367.5 seconds.
        if (started) {
            timer = new Level49Timer(this, timeLeft, 0);
            timer.start();
        }
    }

    @Override
    public final void onDestroy() {
        // Closes the how-to-play dialog before the activity's teardown. Each sound is then
        // released and set to null, and the null checks skip any player that MediaPlayer.create
        // could not create.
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
