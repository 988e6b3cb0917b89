/*
 * Runs a level with 420 random "Red" or "Yellow" tiles in a RecyclerView with a swipe helper and a
 * 210000 ms countdown, and shows a how-to-play dialog first. On first creation it adds the "score"
 * extra from Level27 to the "totalScore" preference. The swipe handler, countdown and click
 * listeners are built with this activity and work on its public fields. The static dialog methods
 * end a round, openNextLevel passes the score to Level29, and resetLevel sets everything back for
 * a retry. onPause cancels the timer, and onResume builds a new one only while resumePending is
 * true.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
import android.content.Context;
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

import app.levels.BarLevelAdapter;
import app.levels.LevelClickListener;
import app.levels.Level28ClickListener;
import app.levels.Level28SwipeHandler;
import app.levels.LevelCountdownTimerB;
import app.levels.NonScrollLayoutManager2;

import java.util.ArrayList;
import java.util.Random;

public class Level28 extends AppCompatActivity {

    /**
     * Each player is created in onCreate and released and nulled in onDestroy.
     */
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;

    public Vibrator vibrator;

    /**
     * Zero: the starting score, the default stored total and the applyWindowParams argument.
     */
    public static final int initialValue = 0;

    /**
     * Score of the current round; resetLevel sets it to initialValue.
     */
    public int score = initialValue;
    /**
     * Built but not started in onCreate; onResume starts a replacement when resumePending is set.
     */
    public LevelCountdownTimerB levelTimer;
    public boolean finished = false;

    /**
     * Read by onResume; false at start and after resetLevel.
     */
    public boolean resumePending = false;
    /**
     * Handed to each new timer by onResume; resetLevel restores it to this value.
     */
    public long timeLeftMillis = 210000; // 3:30 in milliseconds
    public int attempts = 0;

    /**
     * Holds the board's 420 entries, refilled by resetLevel.
     */
    public ArrayList tiles;
    public final int adInterval = 2;
    public BarLevelAdapter tileAdapter;
    /**
     * Its initialiser runs before touchHelper's because it is declared earlier, which touchHelper
     * needs, since it wraps this callback.
     */
    public final Level28SwipeHandler touchCallback = new Level28SwipeHandler(Level28.this);

    /**
     * Splits the seconds by 60: 210 gives 3 and 30, shown as "03:30", and 9 shows as "00:09".
     */
    public final void updateTimerText(long seconds) {
        TextView timerText = findViewById(R.id.timerText28);
        long minutes = seconds / 60;
        long secs = seconds % 60;
        timerText.setText(String.format("%02d:%02d", minutes, secs));
    }

    /**
     * Created along with the activity's fields; onCreate and resetLevel attach this one instance
     * to recycler28.
     */
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
    /**
     * Kept so onDestroy can dismiss the start dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level28);

        // Shown on every creation; its button listener gets the dialog and code 0.
        Dialog endDialog6 = new Dialog(Level28.this);
        howToPlayDialog = endDialog6;

        endDialog6.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endDialog6.setContentView(R.layout.how_play3);

        WindowManager.LayoutParams abc6 = DialogUtils.newLayoutParams(endDialog6, false);

        DialogUtils.applyWindowParams(endDialog6.getWindow(), initialValue, endDialog6, abc6);

        abc6.width = WindowManager.LayoutParams.WRAP_CONTENT;
        abc6.height = WindowManager.LayoutParams.WRAP_CONTENT;

        endDialog6.findViewById(R.id.howtoplay3).setOnClickListener(new Level28ClickListener(Level28.this, endDialog6, 0));

        endDialog6.show();

        // The third argument is 1 here and 0 in onResume; this instance is not started in
        // onCreate.
        levelTimer = new LevelCountdownTimerB(Level28.this, timeLeftMillis, 1);

        // Initialize MediaPlayer objects
        clickSound = MediaPlayer.create(Level28.this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(Level28.this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(Level28.this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(Level28.this, R.raw.newlevel);

        newLevelSound.start();

        // Read on each creation, but only the first creation adds it to the total below.
        int previousScore = getIntent().getIntExtra("score", 0);

        // Update the TextView with this new score
        //total score starts here
        SharedPreferences sps = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Stored total plus the carried-over score on first creation only, e.g. 190 stored and 25
        // carried gives 215.
        int totalScore3 = sps.getInt("totalScore", initialValue) + (savedInstanceState == null ? previousScore : 0);

        SharedPreferences.Editor editor = sps.edit();
        editor.putInt("totalScore", totalScore3);
        editor.apply();

        // Displays the total just stored.
        TextView Total_score28 = (TextView) findViewById(R.id.Score_Total28);
        Total_score28.setText(totalScore3 + "");
        //total score ends here

        updateScoreText();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        tiles = new ArrayList();

        Random rand = new Random();

        // 420 passes, each drawing 0 for "Yellow" or 1 for "Red" with equal odds.
        for (int i = 0; i < 420; i++) {
            int num = rand.nextInt(2);
            if (num == 0) DialogUtils.addItem("Yellow", tiles);
            else DialogUtils.addItem("Red", tiles);
        }

        final NonScrollLayoutManager2 manager = new NonScrollLayoutManager2(1);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler28);
        // The value 20 matches the one showNextLevelDialog passes to LevelClickListener.
        tileAdapter = new BarLevelAdapter(this, tiles, 20);
        recyclerView.setAdapter(tileAdapter);
        recyclerView.setLayoutManager(manager);
        touchHelper.attachToRecyclerView(recyclerView);

        // Redraws every row, because the list was filled before the adapter received it.
        tileAdapter.notifyDataSetChanged();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // No timer is started unless the flag is set.
        if (resumePending) {
            levelTimer = new LevelCountdownTimerB(this, timeLeftMillis, 0);
            levelTimer.start();
        }

    }

    /**
     * Plays the completion sound, cancels any timer and shows a non-cancelable dialog whose next
     * button uses LevelClickListener with 20 and whose retry button uses code 3.
     */
    public static void showNextLevelDialog(Level28 activity) {
        Dialog endDialog = new Dialog(activity);

        endDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endDialog.setContentView(R.layout.next_level);
        endDialog.setCancelable(false);

        WindowManager.LayoutParams abc = new WindowManager.LayoutParams();

        DialogUtils.applyWindowParams(endDialog.getWindow(), initialValue, endDialog, abc);

        abc.width = WindowManager.LayoutParams.WRAP_CONTENT;
        abc.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Play the level completion sound
        activity.levelCompleteSound.start();


        // The null check allows this call even when no timer exists.
        if (activity.levelTimer != null) {
            activity.levelTimer.cancel();
        }

        endDialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(activity, 20));

        endDialog.findViewById(R.id.retry_mood).setOnClickListener(new Level28ClickListener(activity, endDialog, 3));

        endDialog.show();
    }

    /**
     * Loss dialog: it plays the game-over sound, cancels the timer and gives retry_fail code 1 and
     * watch_ad code 2.
     */
    public static void showRestartDialog(Level28 activity) {
        Dialog endDialog1 = new Dialog(activity);

        endDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endDialog1.setContentView(R.layout.restart);
        // The back key and outside touches leave the dialog open, so a button has to be pressed.
        endDialog1.setCancelable(false);

        WindowManager.LayoutParams abc1 = new WindowManager.LayoutParams();

        DialogUtils.applyWindowParams(endDialog1.getWindow(), initialValue, endDialog1, abc1);

        abc1.width = WindowManager.LayoutParams.WRAP_CONTENT;
        abc1.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Play the game over sound
        activity.gameOverSound.start();


        activity.levelTimer.cancel();

        endDialog1.findViewById(R.id.retry_fail).setOnClickListener(new Level28ClickListener(activity, endDialog1, 1));
        endDialog1.findViewById(R.id.watch_ad).setOnClickListener(new Level28ClickListener(activity, endDialog1, 2));

        endDialog1.show();
    }

    /**
     * Rewrites the score text from the score field.
     */
    public final void updateScoreText() {
        TextView score28 = (TextView) findViewById(R.id.Score_Text28);
        score28.setText(score + "");
    }

    /**
     * Plays the click, cancels the timer and opens MainActivity with a fade; since
     * super.onBackPressed is not called, the default back action is skipped.
     */
    @Override
    public final void onBackPressed() {
        // Play a click sound
        clickSound.start();

        levelTimer.cancel();

        // Create an intent.
        Intent intent = new Intent(Level28.this, MainActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Saves sc3 as "score" and sends it as the extra of the same name to Level29.
     */
    public final void openNextLevel(int sc3) {
        SharedPreferences sps = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sps.edit();
        editor.putInt("score", sc3);
        editor.apply();
        Intent intent_57 = new Intent(this, Level29.class);
        intent_57.putExtra("score", sc3);
        startActivity(intent_57);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Prepares a retry: stops the timer, restores 210000 ms, refills the board, swaps in a new
     * adapter, zeroes the score and clears resumePending, without starting a timer.
     */
    public final void resetLevel() {
        // Cancel any ongoing timer
        if (levelTimer != null) {
            levelTimer.cancel();
        }

        // Reset the time left to 210000 milliseconds (3:30)
        newLevelSound.start();
        timeLeftMillis = 210000;
        // 210000 / 1000 is 210 seconds, which shows as "03:30".
        updateTimerText(timeLeftMillis / 1000); // Display the reset time on the timer UI

        // Generate and set a new random level
        tiles = DialogUtils.resetList(tiles);

        // A new random draw each reset, so a retry gives a different board.
        Random rand = new Random();
        for (int i = 0; i < 420; i++) {
            int num = rand.nextInt(2);
            if (num == 0) DialogUtils.addItem("Yellow", tiles);
            else DialogUtils.addItem("Red", tiles);
        }

        final NonScrollLayoutManager2 manager = new NonScrollLayoutManager2(1);
        final RecyclerView recyclerView = findViewById(R.id.recycler28);
        tileAdapter = new BarLevelAdapter(this, tiles, 20);
        recyclerView.setAdapter(tileAdapter);
        recyclerView.setLayoutManager(manager);
        // ItemTouchHelper does nothing when attached again to its current RecyclerView, so the
        // existing swipe handling carries over to the new adapter.
        touchHelper.attachToRecyclerView(recyclerView);

        tileAdapter.notifyDataSetChanged();

        // Reset the score text and resumePending flag
        score = initialValue;
        updateScoreText();
        // Stops onResume from restarting a timer until the flag is set again.
        resumePending = false;
    }

    @Override
    public final void onPause() {
        // Cancels the countdown while the activity is not in the foreground.
        super.onPause();
        if (levelTimer != null) {
            levelTimer.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        // Closes the dialog kept from onCreate before super.onDestroy runs.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Release MediaPlayer resources
        if (clickSound != null) {
            // Setting the field to null after release lets the null checks skip players that are
            // already released.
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
