/*
 * Runs one short timed level of a tile game as an Android activity. onCreate shows a how-to-play
 * dialog, loads four sounds, adds the incoming score to a SharedPreferences total, and fills a
 * RecyclerView with 45 random red or yellow tiles whose swipes go to LevelSwipeCallback3. The
 * timer, callback and dialog listeners are all constructed with this activity, and most fields are
 * public. The pause and resume hooks cancel the timer and rebuild it from timeLeftMillis when
 * timerPaused is set. resetLevel restores the board for a retry, and openNextLevel passes the
 * score on to Level4.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import app.levels.Level3DialogClickListener;
import app.levels.Level3Timer;
import app.levels.LevelClickListener;
import app.levels.LevelSwipeCallback3;
import app.levels.NoScrollLayoutManager;

import java.util.ArrayList;
import java.util.Random;

public class Level3 extends AppCompatActivity {

    public static final int BASE_VALUE = 0;
    public BarLevelAdapter adapter;
    public ArrayList<app.levels.TileColor> tiles;
    public int score = 0;
    public boolean started = false, timerPaused = false;
    public Level3Timer timer;
    /**
     * Remaining time in milliseconds. 45000 is 45 seconds, shown as 00:45. onResume rebuilds the
     * timer from this value, and resetLevel sets it back to 45000.
     */
    public long timeLeftMillis = 45000;
    public Vibrator vibrator;
    public int tapCount = 0;
    public final int adInterval = 2;
    /**
     * One callback, created with this activity when the object is constructed, is shared by every
     * ItemTouchHelper that onCreate and resetLevel create.
     */
    public final LevelSwipeCallback3 swipeCallback = new LevelSwipeCallback3(this);
    public MediaPlayer clickSound,levelCompleteSound,gameOverSound, newLevelSound;

    /**
     * Tracks the bound helper so resetLevel can unbind it before attaching its replacement.
     */
    private ItemTouchHelper attachedTouchHelper;
    /**
     * Kept so onDestroy can dismiss the how-to-play dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level3);

        final Dialog dialog = new Dialog(Level3.this);
        howToPlayDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play3);
        WindowManager.LayoutParams lp = DialogUtils.prepareDialog(dialog, false);
        DialogUtils.setupWindow(dialog.getWindow(), Color.TRANSPARENT, dialog, lp);
        // -2 equals WindowManager.LayoutParams.WRAP_CONTENT, which the other dialogs here set by
        // name.
        lp.width = -2;
        lp.height = -2;
        // The how-to-play button uses listener mode 2. Restart uses modes 0 and 1, and next-level
        // uses mode 3.
        dialog.findViewById(R.id.howtoplay3).setOnClickListener(new Level3DialogClickListener(this, dialog,2));
        dialog.show();
        // Only constructed; onCreate never starts this timer.
        timer = new Level3Timer(Level3.this, timeLeftMillis, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();
        // Retrieve the total score passed from the previous activity
        int totalScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;

        // Retrieve the current total score from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The extra is counted only on a fresh start (savedInstanceState null), so recreating the
        // activity does not add it again. For example, a stored 40 plus an extra of 10 becomes 50,
        // both saved and shown; no extra adds 0.
        int currentTotalScore = sharedPreferences.getInt("totalScore", 0);
        currentTotalScore += totalScore;

        // Save the updated total score to SharedPreferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", currentTotalScore);
        editor.apply();

        TextView totalScoreText = findViewById(R.id.Score_Total3);
        totalScoreText.setText(String.valueOf(currentTotalScore));

        // score is 0 at this point, so the view starts at 0.
        updateScoreText();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        tiles = new ArrayList<>();
        // Generate 45 red or yellow tiles
        Random random = new Random();
        // nextInt(2) yields only 0 or 1, mapped to Yellow and Red, so each of the 45 tiles is
        // either colour with equal chance.
        for (int i = 0; i < 45; i++) {
            int value = random.nextInt(2);
            if (value == 0) {
                DialogUtils.addItem("Yellow", tiles); // Yellow tile
            } else {
                DialogUtils.addItem("Red", tiles); // Red tile
            }
        }

        NoScrollLayoutManager nonScrollingLayoutManager = new NoScrollLayoutManager(1);
        RecyclerView recyclerView = findViewById(R.id.recycler3);
        adapter = new BarLevelAdapter(this, tiles, 22);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(nonScrollingLayoutManager);

        // Attaching the helper routes swipe gestures on the list to swipeCallback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;

        adapter.notifyDataSetChanged();


    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the countdown while the activity is not visible; onResume may build a new timer
        // from timeLeftMillis.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so its window does not outlive the activity.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Each player is released once and then cleared to null, so a second pass would skip it.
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

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilds only a paused timer. It passes 0 where onCreate passes 1, and starts from the
        // stored timeLeftMillis.
        if (timerPaused) {
            // Restart the timer with the remaining time
            timer = new Level3Timer(this, timeLeftMillis, 0);
            timer.start();
        }
    }

    /**
     * Restores the starting state for a retry. The timer is cancelled but not restarted, and
     * timerPaused is cleared, so onResume will not restart it either.
     */
    public final void resetLevel() {
        // Cancel the previous timer
        if (timer != null) {
            timer.cancel();
        }
        newLevelSound.start();
        // Reset the timer variables and UI
        timeLeftMillis = 45000L;
        // 45000 / 1000 is 45, which updateTimerText renders as 00:45.
        updateTimerText(timeLeftMillis / 1000);

        // The list returned by clearList replaces tiles and is then refilled.
        tiles = DialogUtils.clearList(tiles);

        // Generate 45 random red or yellow tiles
        Random random = new Random();
        for (int i = 0; i < 45; i++) {
            int value = random.nextInt(2);
            if (value == 0) {
                DialogUtils.addItem("Yellow", tiles);
            } else {
                DialogUtils.addItem("Red", tiles);
            }
        }

        // Create and set the new adapter and layout manager for the recycler view
        NoScrollLayoutManager nonScrollingLayoutManager = new NoScrollLayoutManager(1);
        RecyclerView recyclerView = findViewById(R.id.recycler3);
        adapter = new BarLevelAdapter(this, tiles, 22);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(nonScrollingLayoutManager);

        // Unbinding the old helper first keeps two helpers from handling swipes on the same
        // RecyclerView.
        attachedTouchHelper.attachToRecyclerView(null);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;
        adapter.notifyDataSetChanged();

        // Zeroed before updateScoreText so the view shows 0.
        score = 0;
        updateScoreText();

        timerPaused = false;
    }

    // Method to show the restart dialog
    public static void showRestartDialog(Level3 level3Activity) {
        // Not cancelable, so only the retry or watch-ad button closes the flow. The timer is
        // cancelled without a null check, so it must already exist.
        Dialog dialog = new Dialog(level3Activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog.getWindow(), Color.TRANSPARENT, dialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        level3Activity.gameOverSound.start();
        level3Activity.timer.cancel();
        // Retry uses listener mode 0 and watch-ad uses mode 1.
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new Level3DialogClickListener(level3Activity, dialog, 0));
        dialog.findViewById(R.id.watch_ad).setOnClickListener(new Level3DialogClickListener(level3Activity, dialog, 1));
        dialog.show();
    }

    // Method to show the next level dialog
    public static void showNextLevelDialog(Level3 level3Activity) {
        Dialog dialog = new Dialog(level3Activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog.getWindow(), Color.TRANSPARENT, dialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Plays the level-complete sound and cancels the timer when present. The next button's
        // listener receives 22, the value also given to the adapter.
        level3Activity.levelCompleteSound.start();
        if (level3Activity.timer != null) {
            level3Activity.timer.cancel();
        }
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level3Activity, 22));
        dialog.findViewById(R.id.retry_mood).setOnClickListener(new Level3DialogClickListener(level3Activity, dialog, 3));
        dialog.show();
    }



    public final void updateScoreText() {

        TextView scoreView = findViewById(R.id.Score_Text3);
        // Shows the current score field; set score before calling.
        DialogUtils.appendAndSetText(new StringBuilder(), score, scoreView);

    }


    /**
     * Whole seconds become zero-padded minutes and seconds. For example, 45 gives 0 and 45, shown
     * as 00:45, and 75 gives 01:15.
     */
    public final void updateTimerText(long seconds) {
        TextView tvTimer = findViewById(R.id.timerText3);
        long minutes = seconds / 60;
        seconds = seconds % 60;
        String timerText = String.format("%02d:%02d", minutes, seconds);
        tvTimer.setText(timerText);
    }


    @Override
    public final void onBackPressed() {
        // Does not call super.onBackPressed, so this activity stays alive. It cancels the timer
        // and opens MainActivity with a fade; clickSound and timer must be non-null.
        clickSound.start();

        timer.cancel();

        // Navigate back to the MainActivity
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
    /**
     * The parameter hides the score field. It is stored under "score", separate from "totalScore",
     * and sent to Level4 as the "score" extra, so passing 20 sends 20.
     */
    public final void openNextLevel(int score) {
        // Save the score to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", score);
        editor.apply();

        // Create an intent for the next level (Level4)
        Intent intent = new Intent(this, Level4.class);

        // Pass the updated score to the next level

        intent.putExtra("score", score);

        // Start the next level activity
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }


}
