/*
 * Runs one level whose board is a list of 390 tiles, each randomly "Red" or "Yellow", shown in a
 * RecyclerView that has a swipe helper attached. onCreate shows a how-to-play dialog, plays the
 * new-level sound and adds the score carried in the launching intent to the "totalScore"
 * preference. The timer, swipe callback and click listeners are all built with this activity,
 * which keeps its game state in public fields and public methods. The static dialog methods end a
 * round, openNextLevel saves the score and starts Level27, and resetLevel rebuilds the board,
 * timer display and score for another try. onPause cancels the timer, and onResume builds a new
 * one from timeLeftMillis only when resumePending is set.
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
import app.levels.Level26ClickListener;
import app.levels.Level26SwipeCallback;
import app.levels.LevelClickListener;
import app.levels.LevelCountdownTimer5;
import app.levels.NoScrollLayoutManager3;

import java.util.ArrayList;
import java.util.Random;

public class Level26 extends AppCompatActivity {

    /**
     * Created in onCreate and released and nulled in onDestroy; the static dialog methods start
     * levelCompleteSound and gameOverSound through the activity they are given.
     */
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;

    public Vibrator vibrator;

    /**
     * Zero, used as the starting score, the default for the stored total, and the value passed to
     * DialogUtils.applyWindowParams.
     */
    public static final int initialValue = 0;

    /**
     * Score of the current round; updateScoreText shows it and resetLevel sets it back to
     * initialValue.
     */
    public int score = initialValue;
    /**
     * Built in onCreate but not started there; onPause cancels it, and onResume replaces it with a
     * new instance and starts that one.
     */
    public LevelCountdownTimer5 levelTimer;
    public boolean finished = false;

    /**
     * onResume starts a timer only while this is true; it starts false and resetLevel clears it
     * again.
     */
    public boolean resumePending = false;
    /**
     * resetLevel writes the same value back, and onResume hands the current value to each new
     * timer.
     */
    public long timeLeftMillis = 195000; // 3:15 in milliseconds
    public int attempts = 0;

    /**
     * One entry per tile, with 390 entries added by onCreate and again by resetLevel after
     * DialogUtils.resetList.
     */
    public ArrayList tiles;
    public final int adEveryRounds = 2;
    public BarLevelAdapter tileAdapter;
    /**
     * Built while the fields are initialised, before onCreate runs, so it holds the activity from
     * the start; touchHelper wraps it in onCreate.
     */
    public final Level26SwipeCallback touchCallback = new Level26SwipeCallback(Level26.this);
    /**
     * Created once in onCreate; resetLevel attaches this same instance again after it swaps the
     * adapter.
     */
    private ItemTouchHelper touchHelper;

    /**
     * Splits whole seconds into minutes and seconds, each padded to two digits: 195 gives 3 and
     * 15, shown as "03:15", and 59 shows as "00:59".
     */
    public final void updateTimerText(long seconds) {
        TextView timerText = findViewById(R.id.timerText26);
        long minutes = seconds / 60;
        long secs = seconds % 60;
        timerText.setText(String.format("%02d:%02d", minutes, secs));
    }

    /**
     * Kept in a field so that onDestroy can dismiss the dialog shown at start.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level26);

        // The how-to-play dialog is shown on every creation, recreation included; its button
        // listener gets the dialog and code 0.
        Dialog endDialog4 = new Dialog(Level26.this);
        howToPlayDialog = endDialog4;

        endDialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endDialog4.setContentView(R.layout.how_play1);

        WindowManager.LayoutParams abc4 = DialogUtils.newLayoutParams(endDialog4, false);

        DialogUtils.applyWindowParams(endDialog4.getWindow(), initialValue, endDialog4, abc4);

        abc4.width = WindowManager.LayoutParams.WRAP_CONTENT;
        abc4.height = WindowManager.LayoutParams.WRAP_CONTENT;

        endDialog4.findViewById(R.id.howtoplay1).setOnClickListener(new Level26ClickListener(Level26.this, endDialog4, 0));

        endDialog4.show();

        // The third argument is 1 here and 0 in onResume.
        levelTimer = new LevelCountdownTimer5(Level26.this, timeLeftMillis, 1);

        // Initialize MediaPlayer objects
        clickSound = MediaPlayer.create(Level26.this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(Level26.this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(Level26.this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(Level26.this, R.raw.newlevel);

        newLevelSound.start();

        // Score earned on the previous level; 0 when the launching intent has no "score" extra
        // or when the activity is being recreated.
        int previousScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;

        // Update the TextView with this new score
        //total score starts here
        SharedPreferences sps = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Stored total plus the carried score, so 100 stored and 40 carried writes 140; apply
        // updates the in-memory preferences at once and writes to disk in the background.
        int totalScore1 = sps.getInt("totalScore", initialValue) + previousScore;

        SharedPreferences.Editor editor = sps.edit();
        editor.putInt("totalScore", totalScore1);
        editor.apply();

        TextView Total_score26 = (TextView) findViewById(R.id.Score_Total26);
        Total_score26.setText(totalScore1 + "");
        //total score ends here

        updateScoreText();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        tiles = new ArrayList();

        Random rand = new Random();

        // Each of the 390 passes draws 0 or 1 with equal chance, so 0 adds "Yellow" and 1 adds
        // "Red", and the mix changes on every launch.
        for (int i = 0; i < 390; i++) {
            int num = rand.nextInt(2);
            if (num == 0) DialogUtils.addItem("Yellow", tiles);
            else DialogUtils.addItem("Red", tiles);
        }

        final NoScrollLayoutManager3 manager = new NoScrollLayoutManager3(1);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler26);
        // The value 18 passed here is the same one showNextLevelDialog gives to
        // LevelClickListener.
        tileAdapter = new BarLevelAdapter(this, tiles, 18);
        recyclerView.setAdapter(tileAdapter);
        recyclerView.setLayoutManager(manager);
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(recyclerView);

        // The list was filled before the adapter was set, so this redraws every row from it.
        tileAdapter.notifyDataSetChanged();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // resumePending starts false, so the timer built in onCreate is not started here unless
        // the flag has been set elsewhere.
        if (resumePending) {
            levelTimer = new LevelCountdownTimer5(this, timeLeftMillis, 0);
            levelTimer.start();
        }

    }

    /**
     * Static and given the activity directly: it plays the completion sound, stops the timer and
     * shows a dialog with next and retry buttons.
     */
    public static void showNextLevelDialog(Level26 activity) {
        Dialog endDialog = new Dialog(activity);

        endDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endDialog.setContentView(R.layout.next_level);
        // With cancelable off, neither the back key nor a touch outside closes the dialog, so one
        // of its buttons must be used.
        endDialog.setCancelable(false);

        WindowManager.LayoutParams abc = new WindowManager.LayoutParams();

        DialogUtils.applyWindowParams(endDialog.getWindow(), initialValue, endDialog, abc);

        abc.width = WindowManager.LayoutParams.WRAP_CONTENT;
        abc.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Play the level completion sound
        activity.levelCompleteSound.start();


        // The null check lets this run even when no timer is set.
        if (activity.levelTimer != null) {
            activity.levelTimer.cancel();
        }

        endDialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(activity, 18));

        // The retry listener gets this dialog and code 3; the how-to-play button used 0.
        endDialog.findViewById(R.id.retry_mood).setOnClickListener(new Level26ClickListener(activity, endDialog, 3));

        endDialog.show();
    }

    /**
     * Shows the loss dialog: it plays the game-over sound, cancels the timer and wires retry_fail
     * with code 1 and watch_ad with code 2, each with the dialog.
     */
    public static void showRestartDialog(Level26 activity) {
        Dialog endDialog1 = new Dialog(activity);

        endDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endDialog1.setContentView(R.layout.restart);
        endDialog1.setCancelable(false);

        WindowManager.LayoutParams abc1 = new WindowManager.LayoutParams();

        DialogUtils.applyWindowParams(endDialog1.getWindow(), initialValue, endDialog1, abc1);

        abc1.width = WindowManager.LayoutParams.WRAP_CONTENT;
        abc1.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Play the game over sound
        activity.gameOverSound.start();


        activity.levelTimer.cancel();

        endDialog1.findViewById(R.id.retry_fail).setOnClickListener(new Level26ClickListener(activity, endDialog1, 1));
        endDialog1.findViewById(R.id.watch_ad).setOnClickListener(new Level26ClickListener(activity, endDialog1, 2));

        endDialog1.show();
    }

    public final void updateScoreText() {
        TextView score26 = (TextView) findViewById(R.id.Score_Text26);
        score26.setText(score + "");
    }

    /**
     * Plays the click sound, cancels the timer and opens MainActivity with a fade;
     * super.onBackPressed is not called, so the default back action does not run.
     */
    @Override
    public final void onBackPressed() {
        // Play a click sound
        clickSound.start();

        // Cancelled so the countdown stops while MainActivity is in front.
        levelTimer.cancel();

        // Create an intent.
        Intent intent = new Intent(Level26.this, MainActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Saves sc1 under "score" and also sends it as the "score" extra to Level27, whose onCreate
     * adds it to "totalScore".
     */
    public final void openNextLevel(int sc1) {
        SharedPreferences sps = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sps.edit();
        editor.putInt("score", sc1);
        editor.apply();

        Intent intent_55 = new Intent(this, Level27.class);
        intent_55.putExtra("score", sc1);
        startActivity(intent_55);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Prepares a retry in a fixed order: stop the timer, restore the time and its display, refill
     * the board, swap in a new adapter, then zero the score and clear resumePending. It starts no
     * timer itself.
     */
    public final void resetLevel() {
        // Cancel any ongoing timer
        if (levelTimer != null) {
            levelTimer.cancel();
        }

        // Reset the time left to 195000 milliseconds (3:15)
        newLevelSound.start();
        timeLeftMillis = 195000;
        updateTimerText(timeLeftMillis / 1000); // Display the reset time on the timer UI

        // Generate and set a new random level
        tiles = DialogUtils.resetList(tiles);

        // A fresh 390-entry draw, so a retry gets a new colour layout rather than the previous
        // one.
        Random rand = new Random();
        for (int i = 0; i < 390; i++) {
            int num = rand.nextInt(2);
            if (num == 0) DialogUtils.addItem("Yellow", tiles);
            else DialogUtils.addItem("Red", tiles);
        }

        final NoScrollLayoutManager3 manager = new NoScrollLayoutManager3(1);
        final RecyclerView recyclerView = findViewById(R.id.recycler26);
        // A new adapter over the refilled list takes the old one's place.
        tileAdapter = new BarLevelAdapter(this, tiles, 18);
        recyclerView.setAdapter(tileAdapter);
        recyclerView.setLayoutManager(manager);
        // ItemTouchHelper returns at once when asked to attach to the RecyclerView it already
        // holds, so swiping keeps working on the new adapter.
        touchHelper.attachToRecyclerView(recyclerView);

        tileAdapter.notifyDataSetChanged();

        // Reset the score text and resumePending flag
        score = initialValue;
        updateScoreText();
        // Cleared so that a later onResume does not start a timer until the flag is set again.
        resumePending = false;
    }

    @Override
    public final void onPause() {
        // Stops the countdown while the activity is not in the foreground; onResume decides
        // whether to start a new one.
        super.onPause();
        if (levelTimer != null) {
            levelTimer.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses the dialog kept from onCreate before the activity is torn down.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Release MediaPlayer resources
        if (clickSound != null) {
            // Setting the field to null after release lets the null checks skip players that are
            // already freed.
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
