/*
 * Runs one timed level of a tile game as an Android activity. onCreate shows a how-to-play dialog,
 * loads four sounds, adds the score passed in by the previous level to a running total in
 * SharedPreferences, and fills a RecyclerView with 435 random red or yellow tiles that a swipe
 * callback acts on. The timer, swipe callback and dialog listeners are all constructed with this
 * activity, and most fields are public. onPause cancels the timer, and onResume rebuilds it from
 * timeLeftMillis when timerPaused is set. resetLevel rebuilds the board for a retry, and
 * openNextLevel hands the score to Level30.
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
import app.levels.Level29DialogListener;
import app.levels.LevelClickListener;
import app.levels.LevelCountdownTimer2;
import app.levels.NonScrollingLayoutManagerC;
import app.levels.StackSwipeCallbackC;

import java.util.ArrayList;
import java.util.Random;

public class Level29 extends AppCompatActivity {

    public static final int BASE_VALUE = 0;
    public BarLevelAdapter adapter;
    public ArrayList<app.levels.TileColor> tiles;
    public int score = 0;
    public boolean started = false, timerPaused = false;
    public LevelCountdownTimer2 timer;
    /**
     * Remaining time in milliseconds. 217500 is 217.5 seconds, shown as 03:37 because
     * updateTimerText only gets whole seconds. onResume builds a new timer from this value, and
     * resetLevel sets it back to 217500.
     */
    public long timeLeftMillis = 217500;
    public Vibrator vibrator;
    public int tapCount = 0;
    public final int adInterval = 2;
    /**
     * This single callback, built with this activity when the object is constructed, is handed to
     * every ItemTouchHelper that onCreate and resetLevel create, so it lasts across board
     * rebuilds.
     */
    public final StackSwipeCallbackC swipeCallback = new StackSwipeCallbackC(this);
    public MediaPlayer clickSound,levelCompleteSound,gameOverSound, newLevelSound;

    /**
     * Holds the helper currently bound to the RecyclerView, so resetLevel can detach it before
     * binding a new one.
     */
    private ItemTouchHelper attachedTouchHelper;
    /**
     * Kept so onDestroy can dismiss the how-to-play dialog that onCreate shows.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level29);

        final Dialog dialog = new Dialog(Level29.this);
        howToPlayDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play4);
        WindowManager.LayoutParams lp = DialogUtils.prepareDialog(dialog, false);
        DialogUtils.setupWindow(dialog.getWindow(), Color.TRANSPARENT, dialog, lp);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, the constant the other dialogs in this
        // class use by name.
        lp.width = -2;
        lp.height = -2;
        // The how-to-play button gets listener mode 0. The restart and next-level dialogs use
        // modes 1 to 3 of the same listener class.
        dialog.findViewById(R.id.howtoplay4).setOnClickListener(new Level29DialogListener(this, dialog, 0));
        dialog.show();
        // The timer is only constructed here; onCreate never calls start on it.
        timer = new LevelCountdownTimer2(Level29.this, timeLeftMillis, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();
        // Retrieve the total score passed from the previous activity
        int totalScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;

        // Retrieve the current total score from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The passed score is added only when savedInstanceState is null, so a recreated activity
        // does not count the same level score twice. For example, a stored 120 plus an extra of 30
        // saves and shows 150, and a missing extra adds 0.
        int currentTotalScore = sharedPreferences.getInt("totalScore", 0);
        currentTotalScore += totalScore;

        // Save the updated total score to SharedPreferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", currentTotalScore);
        editor.apply();

        TextView totalScoreText = findViewById(R.id.Score_Total29);
        totalScoreText.setText(String.valueOf(currentTotalScore));

        // score is still 0 here, so the score view starts at 0.
        updateScoreText();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        tiles = new ArrayList<>();
        // Generate 435 red or yellow tiles
        Random random = new Random();
        // nextInt(2) returns only 0 or 1. A 0 adds Yellow and a 1 adds Red, so each tile is either
        // colour with equal odds and the split changes on every run.
        for (int i = 0; i < 435; i++) {
            int value = random.nextInt(2);
            if (value == 0) {
                DialogUtils.addItem("Yellow", tiles); // Yellow tile
            } else {
                DialogUtils.addItem("Red", tiles); // Red tile
            }
        }

        NonScrollingLayoutManagerC nonScrollingLayoutManager = new NonScrollingLayoutManagerC(1);
        RecyclerView recyclerView = findViewById(R.id.recycler29);
        adapter = new BarLevelAdapter(this, tiles, 21);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(nonScrollingLayoutManager);

        // Binding the ItemTouchHelper sends swipe gestures on the list to swipeCallback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;

        adapter.notifyDataSetChanged();


    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling stops the timer while the activity is hidden; onResume can later build a
        // fresh one from timeLeftMillis.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Each player is released and then set to null, so the null checks skip any that were
        // already cleared.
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
        // Only a paused timer is rebuilt. The new one gets 0 as its third argument, where onCreate
        // passes 1, and it starts at once from timeLeftMillis.
        if (timerPaused) {
            // Restart the timer with the remaining time
            timer = new LevelCountdownTimer2(this, timeLeftMillis, 0);
            timer.start();
        }
    }

    /**
     * Puts the level back to its starting state for a retry: timer, time, tiles, adapter, swipe
     * helper and score. It starts no new timer, and because it clears timerPaused, a later
     * onResume does not rebuild one either.
     */
    public final void resetLevel() {
        // Cancel the previous timer
        if (timer != null) {
            timer.cancel();
        }
        newLevelSound.start();
        // Reset the timer variables and UI
        timeLeftMillis = 217500L;
        // 217500 / 1000 is 217 seconds, which updateTimerText shows as 03:37.
        updateTimerText(timeLeftMillis / 1000);

        // clearList returns the list to use, and that list is assigned back to tiles before the
        // new tiles are added.
        tiles = DialogUtils.clearList(tiles);

        // Generate 435 random red or yellow tiles
        Random random = new Random();
        for (int i = 0; i < 435; i++) {
            int value = random.nextInt(2);
            if (value == 0) {
                DialogUtils.addItem("Yellow", tiles);
            } else {
                DialogUtils.addItem("Red", tiles);
            }
        }

        // Create and set the new adapter and layout manager for the recycler view
        NonScrollingLayoutManagerC nonScrollingLayoutManager = new NonScrollingLayoutManagerC(1);
        RecyclerView recyclerView = findViewById(R.id.recycler29);
        adapter = new BarLevelAdapter(this, tiles, 21);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(nonScrollingLayoutManager);

        // The old helper is detached first. Otherwise it would stay bound to the same RecyclerView
        // beside the new one, and both would handle swipes.
        attachedTouchHelper.attachToRecyclerView(null);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;
        adapter.notifyDataSetChanged();

        // score is reset before updateScoreText, so the view shows 0.
        score = 0;
        updateScoreText();

        timerPaused = false;
    }

    // Method to show the restart dialog
    public static void showRestartDialog(Level29 level29Activity) {
        // The dialog is not cancelable, so back or an outside touch cannot close it and only its
        // two buttons act. It cancels the activity's timer without a null check, so a timer must
        // exist when this runs.
        Dialog dialog = new Dialog(level29Activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog.getWindow(), Color.TRANSPARENT, dialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        level29Activity.gameOverSound.start();
        level29Activity.timer.cancel();
        // The retry button uses listener mode 1 and the watch-ad button uses mode 2.
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new Level29DialogListener(level29Activity, dialog, 1));
        dialog.findViewById(R.id.watch_ad).setOnClickListener(new Level29DialogListener(level29Activity, dialog, 2));
        dialog.show();
    }

    // Method to show the next level dialog
    public static void showNextLevelDialog(Level29 level29Activity) {
        Dialog dialog = new Dialog(level29Activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog.getWindow(), Color.TRANSPARENT, dialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Plays the level-complete sound and stops the timer if there is one. The next button's
        // listener gets 21, the same number given to the adapter.
        level29Activity.levelCompleteSound.start();
        if (level29Activity.timer != null) {
            level29Activity.timer.cancel();
        }
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level29Activity, 21));
        dialog.findViewById(R.id.retry_mood).setOnClickListener(new Level29DialogListener(level29Activity, dialog, 3));
        dialog.show();
    }



    public final void updateScoreText() {

        TextView scoreView = findViewById(R.id.Score_Text29);
        // Reads the score field, so callers set score before calling this.
        DialogUtils.appendAndSetText(new StringBuilder(), score, scoreView);

    }


    /**
     * Splits whole seconds into minutes and seconds, each padded to two digits. For example, 217
     * gives 3 and 37, shown as 03:37, and 0 gives 00:00.
     */
    public final void updateTimerText(long seconds) {
        TextView tvTimer = findViewById(R.id.timerText29);
        long minutes = seconds / 60;
        seconds = seconds % 60;
        String timerText = String.format("%02d:%02d", minutes, seconds);
        tvTimer.setText(timerText);
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished. The timer is
        // cancelled and MainActivity is started on top with a fade; both clickSound and timer must
        // be non-null here.
        clickSound.start();

        timer.cancel();

        // Navigate back to the MainActivity
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
    /**
     * The parameter hides the score field. The value is saved under "score", a key separate from
     * "totalScore", and also sent as the "score" extra, which Level30's onCreate adds to
     * totalScore. For example, passing 50 lets Level30 raise the total by 50.
     */
    public final void openNextLevel(int score) {
        // Save the score to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", score);
        editor.apply();

        // Create an intent for the next level (Level30)
        Intent intent = new Intent(this, Level30.class);

        // Pass the updated score to the next level

        intent.putExtra("score", score);

        // Start the next level activity
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }


}
