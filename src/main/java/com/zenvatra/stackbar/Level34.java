/*
 * Runs one timed level as an activity. It shows a how-to-play dialog, adds the score handed over
 * by the previous level to a running total in the MyPrefs preferences, and fills a RecyclerView
 * with 510 randomly coloured tiles that respond to touch gestures through an ItemTouchHelper. The
 * static dialog helpers stop the countdown and offer retry or continue. restartLevel rebuilds
 * tiles, adapter and score in place, and openNextLevel hands the score to Level35. onPause cancels
 * the timer, and onResume builds a new one from timeLeftMillis only while needsRestart is set, so
 * the remaining time carries across a pause only through that field.
 */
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

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.BarLevelAdapter;
import app.levels.LevelClickListener;
import app.levels.Level34Timer;
import app.levels.Level34ClickListener;
import app.levels.NonScrollingLayoutManagerB3;
import app.levels.LevelSwipeCallback34;

import util.DialogUtils;

import java.util.ArrayList;
import java.util.Random;

public class Level34 extends AppCompatActivity {
    /**
     * Raw list filled by DialogUtils.addItem with one entry per colour name; the adapter is built
     * on it, so swapping the list also needs a new adapter, as restartLevel does.
     */
    public ArrayList tiles;
    public final int adInterval = 2;
    public BarLevelAdapter adapter;
    public Level34Timer timer;
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public int score = 0;
    public boolean checked = false;
    public boolean needsRestart = false;
    /**
     * Remaining countdown in milliseconds, starting at 255000 (4 min 15 s); onResume feeds it to a
     * new timer and restartLevel sets it back to the full value.
     */
    public long timeLeftMillis = 255000;
    public static final int initialValue = 0;
    public int counter = initialValue;
    /**
     * Constructed during field initialisation with the activity itself, so the callback already
     * holds this activity before onCreate runs; the same instance serves the touch helper for the
     * activity's whole life.
     */
    public final LevelSwipeCallback34 touchCallback = new LevelSwipeCallback34(this);
    public Vibrator vibrator;
    private ItemTouchHelper itemTouchHelper;

    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level34);
        howToPlayDialog = new Dialog(this);
        howToPlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        howToPlayDialog.setContentView(R.layout.how_play8);
        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(howToPlayDialog,false);
        DialogUtils.applyWindowLayout(howToPlayDialog.getWindow(), 0, howToPlayDialog, params);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, applied to both width and height.
        params.width = -2;
        params.height = -2;
        howToPlayDialog.findViewById(R.id.howtoplay8).setOnClickListener(new Level34ClickListener(this, howToPlayDialog, 0));
        howToPlayDialog.show();
        // Only constructed here with the full 255000 ms; this method never starts it.
        timer = new Level34Timer(this, 255000L, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();
        // Retrieve the score from the previous activity
        Intent intent = getIntent();
        // With saved state present the incoming score counts as 0, so recreating the activity, for
        // example on rotation, does not add the same score to the total twice.
        int previousScore = savedInstanceState == null ? intent.getIntExtra("score", 0) : 0;

        // Restore the total score
        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Example: a stored total of 120 plus an incoming score of 30 gives 150, which is written
        // back and shown; with nothing stored the sum starts from 0.
        int totalScore = settings.getInt("totalScore", 0);
        totalScore += previousScore;

        // Save the total score
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        // Display the total score
        TextView scoreTotalTxt = findViewById(R.id.Score_Total34);
        String ScoretotalText =  String.valueOf(totalScore);
        scoreTotalTxt.setText(ScoretotalText);

        updateScoreText();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        tiles = new ArrayList();
        Random rand = new Random();
        for (int i = 0; i < 510; i++) {
            // nextInt(2) returns 0 or 1 with equal odds, so each of the 510 tiles is Yellow or Red
            // independently and the mix differs on every launch.
            int randomNum = rand.nextInt((1 - 0) + 1);
            if(randomNum==0)
                DialogUtils.addItem("Yellow", tiles);
            else
                DialogUtils.addItem("Red", tiles);
        }
        NonScrollingLayoutManagerB3 layoutManager = new NonScrollingLayoutManagerB3(1);
        RecyclerView recyclerView = findViewById(R.id.recycler34);
        adapter = new BarLevelAdapter(this, tiles, 27);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so this override does not finish the activity itself; it plays the
        // click, stops the countdown and opens MainActivity with a fade.
        clickSound.start();
        timer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public static void showRestartDialog(Level34 level) {
        final Dialog restartDialog = new Dialog(level);
        restartDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restartDialog.setContentView(R.layout.restart);
        // Not cancelable, so back presses and outside touches leave it open; both buttons get
        // listeners that receive this dialog.
        restartDialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.applyWindowLayout(restartDialog.getWindow(), 0, restartDialog, params);
        params.width = -2;
        params.height = -2;
        level.gameOverSound.start();
        level.timer.cancel();
        restartDialog.findViewById(R.id.retry_fail).setOnClickListener(new Level34ClickListener(level, restartDialog, 1));
        restartDialog.findViewById(R.id.watch_ad).setOnClickListener(new Level34ClickListener(level, restartDialog, 2));
        restartDialog.show();
    }

    public static void showNextLevelDialog(Level34 level) {
        final Dialog nextLevelDialog = new Dialog(level);
        nextLevelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nextLevelDialog.setContentView(R.layout.next_level);
        nextLevelDialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.applyWindowLayout(nextLevelDialog.getWindow(), 0, nextLevelDialog, params);
        params.width = -2;
        params.height = -2;
        level.levelCompleteSound.start();
        // Unlike the restart dialog, this one checks timer for null before cancelling it.
        if (level.timer != null) {
            level.timer.cancel();
        }
        nextLevelDialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level, 27));
        nextLevelDialog.findViewById(R.id.retry_mood).setOnClickListener(new Level34ClickListener(level, nextLevelDialog, 3));
        nextLevelDialog.show();
    }

    /**
     * Shows whatever score holds at call time, so callers change the field first and then call
     * this.
     */
    public final void updateScoreText() {
        TextView scoreTextView = findViewById(R.id.Score_Text34);
        DialogUtils.showNumber(new StringBuilder(), score, scoreTextView);
    }

    public final void restartLevel() {
        // Cancel the current timer (if running)
        if (timer != null) {
            timer.cancel();
        }
        newLevelSound.start();
        // Reset the timeLeftMillis and update UI
        timeLeftMillis = 255000;
        // 255000 ms in whole seconds is 255, shown as 04:15 because 255 / 60 = 4 and 255 % 60 =
        // 15.
        updateTimerText(255);
        // Generate a new random list of tiles
        tiles = DialogUtils.resetList(tiles);
        Random rand = new Random();
        for (int i = 0; i < 510; i++) {
            int randomNum = rand.nextInt(1 + 1 - 0) + 0;
            if (randomNum == 0)
                DialogUtils.addItem("Yellow", tiles);
            else
                DialogUtils.addItem("Red", tiles);
        }

        // Set up the layout manager and adapter for the RecyclerView
        NonScrollingLayoutManagerB3 layoutManager = new NonScrollingLayoutManagerB3(1);
        RecyclerView recyclerView = findViewById(R.id.recycler34);
        // A new adapter is attached on every restart; the touch helper from onCreate stays.
        adapter = new BarLevelAdapter(this, tiles, 27);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Attach the touch helper to the RecyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The helper from onCreate was just handed the same RecyclerView again; ItemTouchHelper
        // returns early when asked to attach to the view it already holds, so gestures keep
        // working on the new adapter's rows.
        adapter.notifyDataSetChanged();
        score = initialValue;
        updateScoreText();
        needsRestart = false;
    }

    /**
     * The score is saved under the key score in MyPrefs and also passed as the score extra;
     * Level35's onCreate adds that extra to totalScore.
     */
    public final void openNextLevel(int previousScore) {
        // Save the current score to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", previousScore);
        editor.apply();
        // Launch the next level activity
        Intent intent = new Intent(this, Level35.class);
        intent.putExtra("score", previousScore);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Builds a fresh Level34Timer from the remaining timeLeftMillis, with last argument 0 instead
     * of the 1 used in onCreate; when needsRestart is false, no timer is started here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (needsRestart) {
            timer = new Level34Timer(this, timeLeftMillis, 0);
            timer.start();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity;
        // the null checks below skip players that have already been released.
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

    /**
     * Takes whole seconds and prints zero-padded minutes and seconds, for example 125 gives 02:05
     * and 9 gives 00:09.
     */
    public final void updateTimerText(long seconds) {
        TextView timerTextView = findViewById(R.id.timerText34);
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        timerTextView.setText(String.format("%02d:%02d", minutes, remainingSeconds));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }
}
