/*
 * Hosts one timed level as an activity: onCreate shows a how-to-play dialog, lays out 585 random
 * yellow or red tiles in a RecyclerView driven by a swipe callback, and adds the incoming "score"
 * extra to "totalScore" in SharedPreferences on a fresh start. The countdown, swipe callback and
 * dialog listeners are each handed this activity and work through its public fields, mainly score,
 * timeLeftMillis and timerPaused. onPause cancels the countdown, and onResume creates and starts
 * another from timeLeftMillis only while timerPaused is true. The two static dialog methods close
 * a round, and from there play continues through restartLevel or goToNextLevel.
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

import app.levels.Level39DialogButtonListener;
import app.levels.Level39Timer;
import app.levels.NonScrollingLayoutManager;
import app.levels.SwipeRemoveCallbackD;
import app.levels.LevelActionListener;
import app.levels.BarAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level39 extends AppCompatActivity {
    /**
     * Second argument to every DialogUtils.applyLayout call in this class.
     */
    public static final int ZERO = 0;
    /**
     * Zeroed by restartLevel and displayed by updateScoreText; goToNextLevel's score parameter
     * hides it.
     */
    public int score = 0; // Current score of the level
    public boolean hasStarted = false;

    /**
     * Checked only in onResume; restartLevel clears it, and no method in this class sets it to
     * true.
     */
    public boolean timerPaused = false; // Flag indicating if the timer is paused

    /**
     * Starting value for each countdown built in onResume; restartLevel puts back 292_500.
     */
    public long timeLeftMillis = 292_500L; // Default start time in milliseconds

    /**
     * onCreate builds it without starting it; onResume replaces it, and onPause, restartLevel,
     * both dialogs and onBackPressed cancel it.
     */
    public Level39Timer timer; // Timer for countdown

    public Vibrator vibrator; // Vibrator for device vibration effects

    public final int retryLimit = 2;

    public int attempts = 0;

    public BarAdapter adapter;

    /**
     * Refilled in onCreate and in restartLevel and given to a new BarAdapter each time.
     */
    public ArrayList<app.levels.TileColor> cards;
    public MediaPlayer clickSound; // MediaPlayer for click sound
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    /**
     * A single instance made with this activity during construction; each ItemTouchHelper created
     * below wraps it.
     */
    public final SwipeRemoveCallbackD touchCallback = new SwipeRemoveCallbackD(this);

    /**
     * The helper currently attached, kept so restartLevel can detach it before attaching its
     * replacement.
     */
    private ItemTouchHelper touchHelper;

    /**
     * Held so onDestroy can dismiss the dialog before the activity's window is destroyed, which
     * avoids a leaked window.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level39);

        WindowManager.LayoutParams params;

        // Shown on every creation, recreation included; the button carries listener code 2.
        Dialog dialog = new Dialog(this);
        howToPlayDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play4);
        params = DialogUtils.newLayoutParams(dialog, false);
        DialogUtils.applyLayout(dialog.getWindow(), ZERO,
                dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View howtoplay4 = dialog.findViewById(R.id.howtoplay4);

        howtoplay4.setOnClickListener(new Level39DialogButtonListener(this, dialog, 2));

        dialog.show();

        // Argument 1 here and 0 in onResume; onCreate never starts this countdown.
        timer = new Level39Timer(this, timeLeftMillis,1);

        // MediaPlayer.create returns null when preparation fails, which is why onDestroy
        // null-checks each player.
        clickSound = MediaPlayer.create(this, R.raw.click);

        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);

        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);

        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        // Plays at once, behind the how-to-play dialog.
        newLevelSound.start();

// Retrieve the score from the intent
        int levelScore = getIntent().getIntExtra("score", 0);

// Retrieve the current total score from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Only a fresh creation of this activity adds the "score" extra to "totalScore", once; a
        // recreation with saved state does not. A missing extra adds 0.
        int totalScore = sharedPreferences.getInt("totalScore", 0); // Default value is 0

// Add the level score to the total score
        if (savedInstanceState == null) {
            totalScore += levelScore;
        }

// Save the updated total score back into SharedPreferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Example: a stored 300 plus an extra of 60 saves and shows 360 on a fresh start; a
        // recreation writes 300 back unchanged.
        editor.putInt("totalScore", totalScore);
        editor.apply();

// Update the TextView with the new total score
        TextView totalScoreBoard = findViewById(R.id.Score_Total39);
        totalScoreBoard.setText(String.valueOf(totalScore));

// Update the score text to display the current level's score
        updateScoreText();


        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        cards = new ArrayList<>();
        Random random = new Random();

        // Each of the 585 nextInt(2) results gives "Yellow" for 0 and "Red" for 1, so the colours
        // split roughly evenly and change on every run because no seed is set.
        int totalCards = 585;

        for (int i = 0; i < totalCards; i++) {

            if (random.nextInt(2) == 0) {

              DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }

        // Argument 1 and adapter code 2 are passed as given; Level37 and Level38 use codes 0 and 1
        // with other manager classes.
        NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(1);

        RecyclerView recyclerView = findViewById(R.id.recycler39);
        adapter = new BarAdapter(this, cards, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Attaching the helper lets swipes on the tiles reach touchCallback.
        ItemTouchHelper t = new ItemTouchHelper(touchCallback);
        t.attachToRecyclerView(recyclerView);
        touchHelper = t;

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-create the timer and continue counting down
        if (timerPaused) {
            // Builds a new countdown rather than reusing the cancelled one, starting from the
            // current timeLeftMillis.
            timer = new Level39Timer(this, timeLeftMillis, 0);
            timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancel the timer so it can be restarted later
        if (timer != null) {
            timer.cancel(); // Stop the timer when the activity is paused
        }
    }

    /**
     * Returns the level to its starting state: it cancels the countdown, shows the full time,
     * deals 585 new random tiles with a fresh adapter and touch helper, zeroes the score and
     * clears timerPaused. No countdown is started here, and onResume will not start one while the
     * flag stays false.
     */
    public final void restartLevel() {

        if (timer != null) {
            timer.cancel(); // Stop the running timer
        }

        newLevelSound.start();

        timeLeftMillis = 292_500L; // Default start time in milliseconds

        // 292_500 / 1000 is 292 in integer division, 4 minutes and 52 seconds, so the text reads
        // "04:52".
        updateTimerText(timeLeftMillis / 1000);

        // The list that DialogUtils.resetList returns becomes cards, and the loop below fills it.
        cards = DialogUtils.resetList(cards);

        Random random = new Random();
        int totalCards = 585;
        for (int i = 0; i < totalCards; i++) {

            if (random.nextInt(2) == 0) {

                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }

        NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(1);

        RecyclerView recyclerView = findViewById(R.id.recycler39);
        adapter = new BarAdapter(this, cards, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Detaching removes the old helper's touch listeners; otherwise two helpers would respond
        // to each swipe after a restart.
        touchHelper.attachToRecyclerView(null);
        ItemTouchHelper t = new ItemTouchHelper(touchCallback);
        t.attachToRecyclerView(recyclerView);
        touchHelper = t;

        adapter.notifyDataSetChanged();

        score = 0;

        updateScoreText();

        timerPaused = false;

    }

    // Shows the game over dialog with retry and watch-ad options
    public static void showRestartDialog(Level39 activity) {
        // Uses activity.timer without a null check and relies on onCreate having set it.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);

        dialog.setCancelable(false); // Make the dialog not cancelable

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.applyLayout(dialog.getWindow(), ZERO, dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        activity.gameOverSound.start(); // Start game over sound

        // Cancelling keeps the countdown from running on behind the game-over prompt.
        activity.timer.cancel(); // Stop the timer

        View retry = dialog.findViewById(R.id.retry_fail);
        View watchAd = dialog.findViewById(R.id.watch_ad);

        // Code 0 is retry and 1 is watch-ad; this listener class also gets 2 for how-to-play and 3
        // for retry on the next-level dialog.
        retry.setOnClickListener(new Level39DialogButtonListener(activity, dialog, 0));

        watchAd.setOnClickListener(new Level39DialogButtonListener(activity, dialog, 1));


        dialog.show(); // Show the dialog
    }

    /**
     * Writes the given value under "score" and starts Level40 with the same value as its "score"
     * extra.
     */
    public final void goToNextLevel(int score) {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", score);
        editor.apply(); // Save the score in SharedPreferences

        Intent intent = new Intent(this, Level40.class);
        intent.putExtra("score", score);
        startActivity(intent);

        // Called right after startActivity so the fades replace that transition.
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Displays score as it stands when called, so callers update the field first.
     */
    public final void updateScoreText() {
        TextView ScoreText = findViewById(R.id.Score_Text39);
        DialogUtils.showNumber(new StringBuilder(), score, ScoreText); // Update the score text
    }

    /**
     * Example: 59 gives "00:59" and 60 gives "01:00"; %02d sets only a minimum width.
     */
    public final void updateTimerText(long totalSeconds) {
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        TextView timerText = findViewById(R.id.timerText39);
        timerText.setText(String.format("%02d:%02d", minutes, seconds)); // Display time in MM:SS format
    }

    // Override onBackPressed method
    @Override
    public final void onBackPressed() {
        // super.onBackPressed() is skipped, so this activity is not finished; the countdown stops
        // and MainActivity starts on top.
        clickSound.start();
        timer.cancel();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public static void showNextLevelDialog(Level39 activity) {

        // Win prompt; next gets LevelActionListener index 2, following Level37's 0 and Level38's
        // 1.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);

        dialog.setCancelable(false); // Make the dialog not cancelable

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.applyLayout(dialog.getWindow(), ZERO, dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        activity.levelCompleteSound.start(); // Start level complete sound

        if (activity.timer != null) {
            activity.timer.cancel();
        }

        View next = dialog.findViewById(R.id.next);
        View retry = dialog.findViewById(R.id.retry_mood);

        next.setOnClickListener(new LevelActionListener(2, activity));

        retry.setOnClickListener(new Level39DialogButtonListener(activity, dialog, 3));


        dialog.show(); // Show the dialog
    }

    @Override
    public final void onDestroy() {
        howToPlayDialog.dismiss();
        super.onDestroy();

        // Each release frees a player's native resources, and nulling the field makes the check
        // skip it afterwards; the check also covers a create that returned null.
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
