/*
 * Drives a timed level as an activity. It greets the player with a how-to-play dialog, folds the
 * score passed from the previous level into the persistent totalScore, and fills a RecyclerView
 * with 525 randomly chosen Yellow or Red tiles. A touch helper is built on a SwipeRemoveCallbackA
 * that holds this activity. The restart and next-level dialogs both stop the countdown;
 * restartLevel resets time, tiles and score without leaving the activity, and openNextLevel
 * forwards the score to Level36. The timer is cancelled in onPause and recreated from
 * timeLeftMillis in onResume whenever needsRestart is true.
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
import app.levels.FixedLayoutManager;
import app.levels.Level35Timer;
import app.levels.Level35ClickListener;
import app.levels.LevelClickListener;
import app.levels.SwipeRemoveCallbackA;

import util.DialogUtils;

import java.util.ArrayList;
import java.util.Random;

public class Level35 extends AppCompatActivity {
    /**
     * Untyped list of tile entries added through DialogUtils.addItem; restartLevel replaces it
     * with the list returned by DialogUtils.resetList before refilling it.
     */
    public ArrayList tiles;
    public final int spanCount = 2;
    public BarLevelAdapter adapter;
    public Level35Timer timer;
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public int score = 0;
    public boolean checked = false;
    public boolean needsRestart = false;
    /**
     * 262500 ms is 4 min 22.5 s; this is the value onResume restarts the countdown from and
     * restartLevel restores.
     */
    public long timeLeftMillis = 262500;
    public static final int initialValue = 0;
    public int counter = initialValue;
    /**
     * Created with the activity before onCreate and reused by the touch helper for the activity's
     * lifetime.
     */
    public final SwipeRemoveCallbackA touchCallback = new SwipeRemoveCallbackA(this);
    /**
     * Held in a field so restartLevel can reuse the helper from onCreate rather than construct
     * another.
     */
    private ItemTouchHelper touchHelper;
    public Vibrator vibrator;

    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level35);
        howToPlayDialog = new Dialog(this);
        howToPlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        howToPlayDialog.setContentView(R.layout.how_play9);
        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(howToPlayDialog,false);
        DialogUtils.applyWindowLayout(howToPlayDialog.getWindow(), 0, howToPlayDialog, params);
        // -2 equals WindowManager.LayoutParams.WRAP_CONTENT for both dimensions.
        params.width = -2;
        params.height = -2;
        howToPlayDialog.findViewById(R.id.howtoplay9).setOnClickListener(new Level35ClickListener(this, howToPlayDialog, 2));
        howToPlayDialog.show();
        // Constructed with the full 262500 ms but not started by onCreate.
        timer = new Level35Timer(this, 262500L, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();
        // Retrieve the score from the previous activity
        Intent intent = getIntent();
        // Only a fresh launch takes the score extra; on recreation from saved state 0 is added, so
        // the total is not counted twice.
        int previousScore = savedInstanceState == null ? intent.getIntExtra("score", 0) : 0;

        // Restore the total score
        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Example: stored 200 plus incoming 45 becomes 245; the sum is written back with apply,
        // which saves asynchronously, and is then displayed.
        int totalScore = settings.getInt("totalScore", 0);
        totalScore += previousScore;

        // Save the total score
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        // Display the total score
        TextView scoreTotalTxt = findViewById(R.id.Score_Total35);
        String ScoretotalText =  String.valueOf(totalScore);
        scoreTotalTxt.setText(ScoretotalText);

        updateScoreText();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        tiles = new ArrayList();
        Random rand = new Random();
        // nextInt(2) is 0 or 1, so 0 yields Yellow and 1 yields Red, roughly half of the 525 tiles
        // each.
        for (int i = 0; i < 525; i++) {
            int randomNum = rand.nextInt((1 - 0) + 1);
            if(randomNum==0)
                DialogUtils.addItem("Yellow", tiles);
            else
                DialogUtils.addItem("Red", tiles);
        }
        FixedLayoutManager layoutManager = new FixedLayoutManager(1);
        RecyclerView recyclerView = findViewById(R.id.recycler35);
        adapter = new BarLevelAdapter(this, tiles, 28);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Attached only after the adapter and layout manager are in place, so gestures apply to
        // rows the adapter has already bound.
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // Without a super call this override does not finish the activity; it plays the click,
        // cancels the countdown and opens MainActivity.
        clickSound.start();
        timer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public static void showRestartDialog(Level35 level) {
        final Dialog restartDialog = new Dialog(level);
        restartDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restartDialog.setContentView(R.layout.restart);
        // setCancelable(false) keeps back presses and outside touches from closing it; only its
        // two buttons get listeners, each of which receives this dialog.
        restartDialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.applyWindowLayout(restartDialog.getWindow(), 0, restartDialog, params);
        params.width = -2;
        params.height = -2;
        // timer is used here without a null check, while showNextLevelDialog checks for null
        // first.
        level.gameOverSound.start();
        level.timer.cancel();
        restartDialog.findViewById(R.id.retry_fail).setOnClickListener(new Level35ClickListener(level, restartDialog, 0));
        restartDialog.findViewById(R.id.watch_ad).setOnClickListener(new Level35ClickListener(level, restartDialog, 1));
        restartDialog.show();
    }

    public static void showNextLevelDialog(Level35 level) {
        final Dialog nextLevelDialog = new Dialog(level);
        nextLevelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nextLevelDialog.setContentView(R.layout.next_level);
        nextLevelDialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.applyWindowLayout(nextLevelDialog.getWindow(), 0, nextLevelDialog, params);
        params.width = -2;
        params.height = -2;
        level.levelCompleteSound.start();
        if (level.timer != null) {
            level.timer.cancel();
        }
        // The next button gets a LevelClickListener with this activity and 28, the same number the
        // adapter receives.
        nextLevelDialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level, 28));
        nextLevelDialog.findViewById(R.id.retry_mood).setOnClickListener(new Level35ClickListener(level, nextLevelDialog, 3));
        nextLevelDialog.show();
    }

    /**
     * Reads score when called, so assign the new score first; each call passes a new StringBuilder
     * to DialogUtils.showNumber.
     */
    public final void updateScoreText() {
        TextView scoreTextView = findViewById(R.id.Score_Text35);
        DialogUtils.showNumber(new StringBuilder(), score, scoreTextView);
    }

    public final void restartLevel() {
        // Cancel the current timer (if running)
        if (timer != null) {
            timer.cancel();
        }
        newLevelSound.start();
        // Reset the timeLeftMillis and update UI
        timeLeftMillis = 262500;
        // 262500 ms truncated to whole seconds is 262, displayed as 04:22, because 262 / 60 = 4
        // and 262 % 60 = 22; the half second is not shown.
        updateTimerText(262);
        // Generate a new random list of tiles
        tiles = DialogUtils.resetList(tiles);
        Random rand = new Random();
        for (int i = 0; i < 525; i++) {
            int randomNum = rand.nextInt(1 + 1 - 0) + 0;
            if (randomNum == 0)
                DialogUtils.addItem("Yellow", tiles);
            else
                DialogUtils.addItem("Red", tiles);
        }

        // Set up the layout manager and adapter for the RecyclerView
        FixedLayoutManager layoutManager = new FixedLayoutManager(1);
        RecyclerView recyclerView = findViewById(R.id.recycler35);
        // A new adapter is attached on each restart; the touch helper from onCreate stays.
        adapter = new BarLevelAdapter(this, tiles, 28);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Attach the touch helper to the RecyclerView
        touchHelper.attachToRecyclerView(recyclerView);
        // The helper kept from onCreate was attached again to the same RecyclerView, where
        // ItemTouchHelper returns early, so swipes carry over to the new adapter.
        adapter.notifyDataSetChanged();
        score = initialValue;
        updateScoreText();
        // Cleared last, after score is reset to 0 and shown, so onResume builds no timer until
        // needsRestart is set again.
        needsRestart = false;
    }

    /**
     * Saves the score in MyPrefs and sends it as the score extra; Level36's onCreate adds it to
     * totalScore only when it has no saved state.
     */
    public final void openNextLevel(int previousScore) {
        // Save the current score to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", previousScore);
        editor.apply();
        // Launch the next level activity
        Intent intent = new Intent(this, Level36.class);
        intent.putExtra("score", previousScore);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (needsRestart) {
            // A new Level35Timer replaces the cancelled one, starting from timeLeftMillis with
            // last argument 0, while onCreate uses 1.
            timer = new Level35Timer(this, timeLeftMillis, 0);
            timer.start();
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy; each MediaPlayer is then released once
        // and nulled, so the null checks skip any player already freed.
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

    public final void updateTimerText(long seconds) {
        TextView timerTextView = findViewById(R.id.timerText35);
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        // Example: 75 seconds gives 1 and 15, printed as 01:15; both parts are zero-padded to two
        // digits.
        timerTextView.setText(String.format("%02d:%02d", minutes, remainingSeconds));
    }

    /**
     * Stops the countdown while the activity is not in the foreground; timeLeftMillis is what
     * onResume resumes from.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }
}
