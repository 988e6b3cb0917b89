/*
 * Runs the next level in the chain: a board of 405 random "Red" or "Yellow" tiles in a
 * RecyclerView with a swipe helper, a countdown of 202500 ms, and a how-to-play dialog shown at
 * start. onCreate adds the "score" extra that Level26 sent to the "totalScore" preference, but
 * only on first creation. The swipe handler, timer and click listeners are built with this
 * activity and work on its public fields. Win and loss end in the static dialog methods,
 * openNextLevel hands the score to Level28, and resetLevel restores the board and timer for a
 * retry. The timer is cancelled in onPause and rebuilt in onResume only while resumePending is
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
import app.levels.LevelClickListener27;
import app.levels.LevelCountdownTimer27;
import app.levels.Level27SwipeHandler;
import app.levels.NonScrollingLayoutManagerB4;

import java.util.ArrayList;
import java.util.Random;

public class Level27 extends AppCompatActivity {

    /**
     * Built in onCreate; onDestroy releases each one and sets the field to null.
     */
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;

    public Vibrator vibrator;

    /**
     * Zero, used as the starting score, the default stored total and the applyWindowParams
     * argument.
     */
    public static final int initialValue = 0;

    /**
     * Score of the round in progress; resetLevel sets it back to initialValue and updateScoreText
     * shows it.
     */
    public int score = initialValue;
    /**
     * Built in onCreate without being started; onResume replaces it with a started instance when
     * resumePending is set.
     */
    public LevelCountdownTimer27 levelTimer;
    public boolean finished = false;

    /**
     * Gate for onResume; false at start and cleared by resetLevel.
     */
    public boolean resumePending = false;
    /**
     * onResume passes the current value to each new timer; resetLevel sets it back to this value.
     */
    public long timeLeftMillis = 202500; // 3:22 in milliseconds
    public int attempts = 0;

    /**
     * Board entries: 405 added in onCreate and 405 again in resetLevel.
     */
    public ArrayList<app.levels.TileColor> tiles;
    public final int adInterval = 2;
    public BarLevelAdapter tileAdapter;
    /**
     * touchHelper on the next line reads this field while it is being initialised, and fields
     * initialise in declaration order, so this one must stay above it.
     */
    public final Level27SwipeHandler touchCallback = new Level27SwipeHandler(Level27.this);
    /**
     * A single instance for the life of the activity; onCreate and resetLevel both attach it to
     * recycler27.
     */
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);

    /**
     * Integer division and remainder by 60 split the seconds: 202 gives 3 and 22, shown as
     * "03:22".
     */
    public final void updateTimerText(long seconds) {
        TextView timerText = findViewById(R.id.timerText27);
        long minutes = seconds / 60;
        long secs = seconds % 60;
        timerText.setText(String.format("%02d:%02d", minutes, secs));
    }

    /**
     * Kept so onDestroy can dismiss the start dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level27);

        // Shown on every creation; its button listener receives the dialog and code 0.
        Dialog endDialog5 = new Dialog(Level27.this);
        howToPlayDialog = endDialog5;

        endDialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endDialog5.setContentView(R.layout.how_play2);

        WindowManager.LayoutParams abc5 = DialogUtils.newLayoutParams(endDialog5, false);

        DialogUtils.applyWindowParams(endDialog5.getWindow(), initialValue, endDialog5, abc5);

        abc5.width = WindowManager.LayoutParams.WRAP_CONTENT;
        abc5.height = WindowManager.LayoutParams.WRAP_CONTENT;

        endDialog5.findViewById(R.id.howtoplay2).setOnClickListener(new LevelClickListener27(Level27.this, endDialog5, 0));

        endDialog5.show();

        // The third argument is 1 here and 0 in onResume; nothing starts this instance in
        // onCreate.
        levelTimer = new LevelCountdownTimer27(Level27.this, timeLeftMillis, 1);

        // Initialize MediaPlayer objects
        clickSound = MediaPlayer.create(Level27.this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(Level27.this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(Level27.this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(Level27.this, R.raw.newlevel);

        newLevelSound.start();

        // Read on every creation, though it only counts toward the total on the first one.
        int previousScore = getIntent().getIntExtra("score", 0);

        // Update the TextView with this new score
        //total score starts here
        SharedPreferences sps = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // A recreated activity has the same intent, so without the savedInstanceState check the
        // carried score would be added a second time; for example, 300 stored and 50 carried gives
        // 350 on first creation and stays 350 after recreation.
        int totalScore2 = sps.getInt("totalScore", initialValue) + (savedInstanceState == null ? previousScore : 0);

        SharedPreferences.Editor editor = sps.edit();
        editor.putInt("totalScore", totalScore2);
        editor.apply();

        // Shows the running total just written.
        TextView Total_score27 = (TextView) findViewById(R.id.Score_Total27);
        Total_score27.setText(totalScore2 + "");
        //total score ends here

        updateScoreText();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        tiles = new ArrayList();

        Random rand = new Random();

        // 405 passes, each adding "Yellow" for a draw of 0 and "Red" for 1, with equal odds.
        for (int i = 0; i < 405; i++) {
            int num = rand.nextInt(2);
            if (num == 0) DialogUtils.addItem("Yellow", tiles);
            else DialogUtils.addItem("Red", tiles);
        }

        final NonScrollingLayoutManagerB4 manager = new NonScrollingLayoutManagerB4(1);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler27);
        // The value 19 is the same one showNextLevelDialog passes to LevelClickListener.
        tileAdapter = new BarLevelAdapter(this, tiles, 19);
        recyclerView.setAdapter(tileAdapter);
        recyclerView.setLayoutManager(manager);
        touchHelper.attachToRecyclerView(recyclerView);

        // The list was filled before it reached the adapter, so every row is redrawn.
        tileAdapter.notifyDataSetChanged();

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Without the flag, onResume leaves the timer alone.
        if (resumePending) {
            levelTimer = new LevelCountdownTimer27(this, timeLeftMillis, 0);
            levelTimer.start();
        }

    }

    /**
     * Plays the completion sound, stops the timer if there is one and shows a dialog that the back
     * key and outside touches cannot close, so next or retry must be chosen.
     */
    public static void showNextLevelDialog(Level27 activity) {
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


        if (activity.levelTimer != null) {
            activity.levelTimer.cancel();
        }

        // next goes to LevelClickListener with 19; retry_mood goes to LevelClickListener27 with
        // the dialog and code 3.
        endDialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(activity, 19));

        endDialog.findViewById(R.id.retry_mood).setOnClickListener(new LevelClickListener27(activity, endDialog, 3));

        endDialog.show();
    }

    /**
     * Loss dialog: game-over sound, timer cancelled, and the retry_fail and watch_ad buttons wired
     * to LevelClickListener27 with codes 1 and 2.
     */
    public static void showRestartDialog(Level27 activity) {
        Dialog endDialog1 = new Dialog(activity);

        endDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        endDialog1.setContentView(R.layout.restart);
        // Not cancelable, so the player has to pick one of its buttons.
        endDialog1.setCancelable(false);

        WindowManager.LayoutParams abc1 = new WindowManager.LayoutParams();

        DialogUtils.applyWindowParams(endDialog1.getWindow(), initialValue, endDialog1, abc1);

        abc1.width = WindowManager.LayoutParams.WRAP_CONTENT;
        abc1.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Play the game over sound
        activity.gameOverSound.start();


        activity.levelTimer.cancel();

        endDialog1.findViewById(R.id.retry_fail).setOnClickListener(new LevelClickListener27(activity, endDialog1, 1));
        endDialog1.findViewById(R.id.watch_ad).setOnClickListener(new LevelClickListener27(activity, endDialog1, 2));

        endDialog1.show();
    }

    /**
     * Rewrites the score text from the score field.
     */
    public final void updateScoreText() {
        TextView score27 = (TextView) findViewById(R.id.Score_Text27);
        score27.setText(score + "");
    }

    /**
     * Plays the click, stops the timer and opens MainActivity with a fade, without calling
     * super.onBackPressed, so the default back action does not run.
     */
    @Override
    public final void onBackPressed() {
        // Play a click sound
        clickSound.start();

        levelTimer.cancel();

        // Create an intent.
        Intent intent = new Intent(Level27.this, MainActivity.class);

        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Writes sc2 to the "score" preference and passes it as the "score" extra to Level28, whose
     * onCreate adds it to the total.
     */
    public final void openNextLevel(int sc2) {
        SharedPreferences sps = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sps.edit();
        editor.putInt("score", sc2);
        editor.apply();
        Intent intent_56 = new Intent(this, Level28.class);
        intent_56.putExtra("score", sc2);
        startActivity(intent_56);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Stops the timer, restores 202500 ms, redraws the board with a new adapter and layout
     * manager, and then zeroes the score and clears resumePending; no timer is started here.
     */
    public final void resetLevel() {
        // Cancel any ongoing timer
        if (levelTimer != null) {
            levelTimer.cancel();
        }

        // Reset the time left to 202500 milliseconds (3:22)
        newLevelSound.start();
        timeLeftMillis = 202500;
        // Integer division drops the extra 500 ms: 202500 / 1000 is 202, shown as "03:22".
        updateTimerText(timeLeftMillis / 1000); // Display the reset time on the timer UI

        // Generate and set a new random level
        tiles = DialogUtils.resetList(tiles);

        // A new random draw, so a retry gets a different layout.
        Random rand = new Random();
        for (int i = 0; i < 405; i++) {
            int num = rand.nextInt(2);
            if (num == 0) DialogUtils.addItem("Yellow", tiles);
            else DialogUtils.addItem("Red", tiles);
        }

        final NonScrollingLayoutManagerB4 manager = new NonScrollingLayoutManagerB4(1);
        final RecyclerView recyclerView = findViewById(R.id.recycler27);
        tileAdapter = new BarLevelAdapter(this, tiles, 19);
        recyclerView.setAdapter(tileAdapter);
        recyclerView.setLayoutManager(manager);
        // Attaching to the RecyclerView the helper already holds returns without change, so the
        // swipe helper stays in place across the adapter swap.
        touchHelper.attachToRecyclerView(recyclerView);

        tileAdapter.notifyDataSetChanged();

        // Reset the score text and resumePending flag
        score = initialValue;
        updateScoreText();
        // Keeps onResume from starting a timer until the flag is set again.
        resumePending = false;
    }

    @Override
    public final void onPause() {
        // Cancels so the countdown does not run while the activity is in the background.
        super.onPause();
        if (levelTimer != null) {
            levelTimer.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses the start dialog before the activity is destroyed.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Release MediaPlayer resources
        if (clickSound != null) {
            // Setting the field to null after release lets the null checks pass over players that
            // are already freed.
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
