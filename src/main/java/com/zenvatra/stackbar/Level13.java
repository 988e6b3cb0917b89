package com.zenvatra.stackbar;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.Level13DialogListener;
import app.levels.LevelClickListener;
import app.levels.Level13Timer;
import app.levels.NonScrollingLayoutManagerB2;
import app.levels.StackSwipeCallbackB;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Level screen with a 97.5-second countdown and 195 random cards. Its flow matches Level12 step
 * for step, apart from ids, counts, limits and helper classes.
 */
public class Level13 extends AppCompatActivity {

    public BarLevelAdapter adapter;
    public ArrayList cards;


    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public Level13Timer timer;
    /**
     * 97 * 1000 + 500 = 97500 ms. restartLevel resets to this value but displays only the whole 97
     * seconds, "01:37".
     */
    public long timeLimitMillis = 97 * 1000 + 500; // 97500 milliseconds or 97.5 seconds
    public boolean completed = false;
    public boolean needsTimerRestart = false;
    public int score = 0;
    public Vibrator vibrator;
    public static final int ZERO = 0;
    public int counter = ZERO;
    public final int adInterval = 2;
    public final StackSwipeCallbackB touchCallback = new StackSwipeCallbackB(this);
    private ItemTouchHelper itemTouchHelper;



    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level13);
        Dialog dialog = new Dialog(this);
        howToPlayDialog = dialog;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play8);

        WindowManager.LayoutParams params = DialogUtils.newDialogParams(dialog, false);
        Window window = dialog.getWindow();

        DialogUtils.applyDialogWindow(window, 0, dialog, params);

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // Show the dialog
        dialog.findViewById(R.id.howtoplay8).setOnClickListener(new Level13DialogListener(this, dialog, 2));
        dialog.show();

        // Constructed but not started here. onResume starts a new timer only while
        // needsTimerRestart is true.
        timer = new Level13Timer(this, timeLimitMillis, 1);

        // Initialize MediaPlayer for sounds
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        // This assumes MediaPlayer.create succeeded, since it returns null when the sound cannot
        // be loaded.
        newLevelSound.start();

        // Initialize score
        int addedScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;
        // 0 is MODE_PRIVATE. The stored "totalScore" grows by the incoming "score" extra only on
        // the first creation, not on recreation, and a missing extra adds 0.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", 0);
        int totalScore = sharedPreferences.getInt("totalScore", 0);
        totalScore += addedScore; // Increment the total score with the level score
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        // apply() returns before the disk write finishes. In-memory reads already see the new
        // total.
        editor.apply();

        // Display the updated total score
        TextView totalScoreLvl1 = findViewById(R.id.Score_Total13);
        totalScoreLvl1.setText(String.valueOf(totalScore));
        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Initialize data
        cards = new ArrayList<>();
        Random random = new Random();

        // Adding 195 randomly coloured cards
        for (int i = 0; i < 195; i++) {
            // Only 0 or 1 is possible, so each of the 195 cards is yellow or red with even odds
            // and no fixed split.
            int randomColor = random.nextInt(2);
            if (randomColor == ZERO) {
                DialogUtils.addCard("Yellow",cards);
            } else {
                DialogUtils.addCard("Red",cards);
            }
        }


        // Initialize manager
        NonScrollingLayoutManagerB2
                layoutManager = new NonScrollingLayoutManagerB2(1);

        // Init recyclerview
        RecyclerView recyclerView = findViewById(R.id.recycler13);
        adapter = new BarLevelAdapter(this, cards, 4);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

// Attach the swipe callback to the RecyclerView
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

// Initialize adapter
        adapter.notifyDataSetChanged();


    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restart the timer if needed
        if (needsTimerRestart) {
            // A fresh timer is built from whatever timeLimitMillis currently holds, because
            // onPause cancelled the previous one. Its third argument is ZERO, unlike the 1 used in
            // onCreate.
            timer = new Level13Timer(this, timeLimitMillis, ZERO);
            timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop the timer when the activity is paused
        if (timer != null) {
            timer.cancel(); // Stop the timer
        }
    }

    // Method to update the timer text view
    public final void updateTimerText(long timeLeftInSeconds) {
        TextView timerText = findViewById(R.id.timerText13);
        // Example: 97 s gives "01:37". The format only pads to two digits, so 6000 s or more shows
        // three-digit minutes.
        long minutes = timeLeftInSeconds / 60;
        long seconds = timeLeftInSeconds % 60;
        timerText.setText(String.format("%02d:%02d", minutes, seconds));
    }

    /**
     * Resets the board, score and time in place. The timer is left cancelled and needsTimerRestart
     * cleared, so neither this method nor onResume starts it again.
     */
    public final void restartLevel() {
        // Cancel any existing timer
        if (timer != null) {
            timer.cancel();
        }

        // Start the newLevelSound
        newLevelSound.start();

        // Reset the time limit
        timeLimitMillis = 97 * 1000 + 500;
        // This is passed whole seconds, so the extra 500 ms of the limit does not show.
        updateTimerText(97);
        // The field takes the returned list, and the adapter below is a new instance built on it.
        cards = DialogUtils.resetCards(cards);

        // Initialize data
        Random random = new Random();
        // Adding 195 randomly coloured cards
        for (int i = 0; i < 195; i++) {
            int randomColor = random.nextInt(2);
            if (randomColor == ZERO) {
                DialogUtils.addCard("Yellow",cards);
            } else {
                DialogUtils.addCard("Red",cards);
            }
        }


        // RecyclerView layout manager
        NonScrollingLayoutManagerB2 layoutManager = new NonScrollingLayoutManagerB2(1);

        // Init recyclerview
        RecyclerView recyclerView = findViewById(R.id.recycler13);
        adapter = new BarLevelAdapter(this, cards, 4);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

// Attach the swipe callback to the RecyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView);

// Initialize adapter
        adapter.notifyDataSetChanged();

        // Reset the score
        score = 0;
        updateScoreText();

        // Reset the timer
        needsTimerRestart = false;
    }

    public static void showRestartDialog(Level13 activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        // Cannot be dismissed by back or an outside touch, so only retry or watch_ad closes it.
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        DialogUtils.applyDialogWindow(window, 0, dialog, params);


        params.width = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired width
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired height

        // Play gameOverSound
        activity.gameOverSound.start();
        // timer is dereferenced without a check. This holds because onCreate always assigns it.
        activity.timer.cancel();

        // Set up onClickListeners for retry and ad buttons
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new Level13DialogListener(activity, dialog,0));

        dialog.findViewById(R.id.watch_ad).setOnClickListener(new Level13DialogListener(activity, dialog, 1));

        // Show the dialog
        dialog.show();
    }

    public static void showNextLevelDialog(Level13 activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        DialogUtils.applyDialogWindow(window, 0, dialog, params);


        params.width = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired width
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired height

        // Play levelCompleteSound
        activity.levelCompleteSound.start();
        if (activity.timer != null) {
            activity.timer.cancel();
        }

        // Set up onClickListeners for next and retry buttons
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(activity, 4));

        dialog.findViewById(R.id.retry_mood).setOnClickListener(new Level13DialogListener(activity, dialog, 3));

        // Show the dialog
        dialog.show();
    }


    // Method to update the score TextView
    public final void updateScoreText() {
        TextView scoreText = findViewById(R.id.Score_Text13);
        StringBuilder builder = new StringBuilder();
        builder.append("");
        DialogUtils.setScoreText(builder, score, scoreText);
    }

    /**
     * The total is stored under "score", while Level14.onCreate adds the passed extra into
     * "totalScore". This activity is not finished and remains on the back stack.
     */
    public final void goToNextLevel(int totalScore) {
        // Save the score to SharedPreferences
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putInt("score", totalScore);
        editor.apply();

        // Start the next level activity and pass the total score
        Intent intent = new Intent(Level13.this, Level14.class);
        intent.putExtra("score", totalScore);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onBackPressed() {
        // Play click sound
        clickSound.start();
        timer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);

    }
    @Override
    public final void onDestroy() {
        howToPlayDialog.dismiss();
        // Every sound field is null after this, so the sounds can only be started between onCreate
        // and onDestroy.
        super.onDestroy();
        // Release MediaPlayer instances when the activity is destroyed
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
