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

import app.levels.Level12ClickListener;
import app.levels.LevelCountdownTimerA;
import app.levels.NonScrollLayoutManager1;
import app.levels.Level12SwipeHandler;
import app.levels.LevelClickListener;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * One level screen: a how-to-play dialog, a 90-second countdown, a board of 180 random two-colour
 * cards, and dialogs for failure and success. Level13 and Level14 follow the same steps with other
 * ids, counts and limits, so a change here usually belongs there too.
 */
public class Level12 extends AppCompatActivity {


    public BarLevelAdapter adapter;
    public ArrayList cards;


    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public LevelCountdownTimerA timer;
    /**
     * 90 * 1000 = 90000 ms. restartLevel resets to the same value and shows 90 seconds, "01:30",
     * so change all three together.
     */
    public long timeLimitMillis = 90 * 1000; // 90 seconds
    public boolean completed = false;
    public boolean needsTimerRestart = false;
    public int score = 0;

    public Vibrator vibrator;

    public static final int ZERO = 0;
    public int counter = ZERO;

    public final int adInterval = 2;
    public final Level12SwipeHandler touchCallback = new Level12SwipeHandler(this);
    private ItemTouchHelper itemTouchHelper;




    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level12);
        Dialog dialog = new Dialog(this);
        howToPlayDialog = dialog;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play7);

        WindowManager.LayoutParams params = DialogUtils.newDialogParams(dialog, false);
        Window window = dialog.getWindow();

        DialogUtils.applyDialogWindow(window, 0, dialog, params);

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // Show the dialog
        dialog.findViewById(R.id.howtoplay7).setOnClickListener(new Level12ClickListener(this, dialog,2));
        dialog.show();

        // The timer is only constructed here. Nothing in this method starts it, and onResume
        // starts a fresh one only when needsTimerRestart is set.
        timer = new LevelCountdownTimerA(this, timeLimitMillis, 1);

        // Initialize MediaPlayer for sounds
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        // MediaPlayer.create returns null if the sound cannot be loaded, and this call assumes it
        // loaded. onDestroy checks for null for the same reason.
        newLevelSound.start();


        // Initialize score
        int addedScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;
        // Mode 0 is MODE_PRIVATE, the same "MyPrefs" file that goToNextLevel writes to. A first
        // onCreate adds the incoming "score" extra to the stored total; a recreated one adds 0. Without the extra it adds
        // 0 and the total is unchanged.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", 0);
        int totalScore = sharedPreferences.getInt("totalScore", 0);
        totalScore += addedScore; // Increment the total score with the level score
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        // apply() writes to disk in the background, but later reads in this process see the new
        // value at once.
        editor.apply();

        // Display the updated total score
        TextView totalScoreLvl1 = findViewById(R.id.Score_Total12);
        totalScoreLvl1.setText(String.valueOf(totalScore));
        updateScoreText();


        // Initialize vibrator
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        // Initialize data
        cards = new ArrayList<>();
        Random random = new Random();

        // Adding 180 randomly coloured cards
        for (int i = 0; i < 180; i++) {
            // nextInt(2) yields only 0 or 1, so each card is yellow or red with equal odds.
            // Nothing guarantees how many of each colour the board gets.
            int randomColor = random.nextInt(2);
            if (randomColor == ZERO) {
                DialogUtils.addCard("Yellow",cards);
            } else {
                DialogUtils.addCard("Red",cards);
            }
        }


        // Initialize manager
        NonScrollLayoutManager1 layoutManager = new NonScrollLayoutManager1(1);

        // Init recyclerview
        RecyclerView recyclerView = findViewById(R.id.recycler12);
        adapter = new BarLevelAdapter(this, cards, 3);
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
            // This builds a new timer from the current timeLimitMillis, because onPause cancelled
            // the old one. The third argument is ZERO here and 1 in onCreate.
            timer = new LevelCountdownTimerA(this, timeLimitMillis, ZERO);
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
    // Method to update the timer text view in minutes:seconds format
    public final void updateTimerText(long timeLeftInSeconds) {
        TextView timerText = findViewById(R.id.timerText12);
        // Example: 90 s gives 1 min 30 s, shown as "01:30". %02d only sets a minimum width, so
        // 6000 s or more shows three-digit minutes.
        long minutes = timeLeftInSeconds / 60;
        long seconds = timeLeftInSeconds % 60;
        timerText.setText(String.format("%02d:%02d", minutes, seconds));
    }

    /**
     * Rebuilds the board and score without recreating the activity. The timer stays cancelled, and
     * because needsTimerRestart is cleared, a later onResume will not start one either.
     */
    public final void restartLevel() {
        // Cancel any existing timer
        if (timer != null) {
            timer.cancel();
        }

        // Start the newLevelSound
        newLevelSound.start();

        // Reset the time limit
        timeLimitMillis = 90 * 1000;
        updateTimerText(90);
        // The returned list replaces the field, and a new adapter is built on it below, so the old
        // adapter is not reused.
        cards = DialogUtils.resetCards(cards);

        // Initialize data
        Random random = new Random();
        // Adding 180 randomly coloured cards
        for (int i = 0; i < 180; i++) {
            int randomColor = random.nextInt(2);
            if (randomColor == ZERO) {
                DialogUtils.addCard("Yellow",cards);
            } else {
                DialogUtils.addCard("Red",cards);
            }
        }


        // RecyclerView layout manager
        NonScrollLayoutManager1 layoutManager = new NonScrollLayoutManager1(1);

        // Init recyclerview
        RecyclerView recyclerView = findViewById(R.id.recycler12);
        adapter = new BarLevelAdapter(this, cards, 3);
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

    public static void showRestartDialog(Level12 activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        // Not cancellable, so back presses and outside touches cannot close it. The player has to
        // use retry or watch_ad.
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        DialogUtils.applyDialogWindow(window, 0, dialog, params);


        params.width = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired width
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired height

        // Play gameOverSound
        activity.gameOverSound.start();
        // There is no null check here. This relies on onCreate always assigning timer before any
        // dialog can appear.
        activity.timer.cancel();

        // Set up onClickListeners for retry and ad buttons
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new Level12ClickListener(activity, dialog,0));


        dialog.findViewById(R.id.watch_ad).setOnClickListener(new Level12ClickListener(activity, dialog, 1));

        // Show the dialog
        dialog.show();
    }

    public static void showNextLevelDialog(Level12 activity) {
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
        // The next button uses LevelClickListener with this level's code 3, and retry uses
        // Level12ClickListener with its action code 3.
        if (activity.timer != null) {
            activity.timer.cancel();
        }

        // Set up onClickListeners for next and retry buttons
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(activity, 3));

        dialog.findViewById(R.id.retry_mood).setOnClickListener(new Level12ClickListener(activity, dialog, 3));

        // Show the dialog
        dialog.show();
    }


    // Method to update the score TextView
    public final void updateScoreText() {
        TextView scoreText = findViewById(R.id.Score_Text12);
        StringBuilder builder = new StringBuilder();
        builder.append("");
        DialogUtils.setScoreText(builder, score, scoreText);
    }

    /**
     * The total is saved under "score", not "totalScore". Level13.onCreate adds the passed extra
     * into "totalScore". This activity is not finished, so it stays on the back stack.
     */
    public final void goToNextLevel(int totalScore) {
        // Save the score to SharedPreferences
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putInt("score", totalScore);
        editor.apply();

        // Start the next level activity and pass the total score
        Intent intent = new Intent(Level12.this, Level13.class);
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
        // Every sound field is null after this. They can only be started between onCreate and
        // onDestroy.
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
