/*
 * Hosts a countdown level as an activity. It opens with a how-to-play dialog, adds the incoming
 * score to the totalScore kept in MyPrefs, and lays out 540 random Yellow or Red tiles in a
 * RecyclerView with a touch helper driven by a Level36SwipeCallback. The restart and next-level
 * dialogs cancel the timer before offering their buttons. restartLevel rebuilds the board and
 * swaps the touch helper for a fresh one, and openNextLevel sends the score to Level37. onPause
 * and onResume stop the timer and recreate it from timeLeftMillis, guarded by needsRestart.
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
import app.levels.LevelCountdownTimer;
import app.levels.Level36ClickListener;
import app.levels.Level36SwipeCallback;
import app.levels.LevelClickListener;
import app.levels.NonScrollingLayoutManager3;

import util.DialogUtils;

import java.util.ArrayList;
import java.util.Random;

public class Level36 extends AppCompatActivity {
    /**
     * Declared with TileColor elements but filled through DialogUtils.addItem using colour names;
     * the adapter renders this list.
     */
    public ArrayList<app.levels.TileColor> tiles;
    public final int spanCount = 2;
    public BarLevelAdapter adapter;
    public LevelCountdownTimer timer;
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public int score = 0;
    public boolean checked = false;
    public boolean needsRestart = false;
    /**
     * 270000 ms equals 4 min 30 s, the full time restored by restartLevel and the starting point
     * for onResume's new timer.
     */
    public long timeLeftMillis = 270000;
    public static final int initialValue = 0;
    public int counter = initialValue;
    /**
     * Built at field initialisation with this activity and shared by every touch helper the
     * activity creates, including those made on restart.
     */
    public final Level36SwipeCallback touchCallback = new Level36SwipeCallback(this);
    /**
     * Always refers to the helper currently attached, so restartLevel can detach it before
     * attaching a replacement.
     */
    private ItemTouchHelper attachedTouchHelper;
    public Vibrator vibrator;

    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level36);
        howToPlayDialog = new Dialog(this);
        howToPlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        howToPlayDialog.setContentView(R.layout.how_play1);
        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(howToPlayDialog,false);
        DialogUtils.applyWindowLayout(howToPlayDialog.getWindow(), 0, howToPlayDialog, params);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT for width and height.
        params.width = -2;
        params.height = -2;
        howToPlayDialog.findViewById(R.id.howtoplay1).setOnClickListener(new Level36ClickListener(this, howToPlayDialog, 0));
        howToPlayDialog.show();
        // Only constructed here with the full 270000 ms; start is not called in this method.
        timer = new LevelCountdownTimer(this, 270000L, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();
        // Retrieve the score from the previous activity
        Intent intent = getIntent();
        // The extra is always read, but the guard below adds it only on a fresh launch, so
        // recreation from saved state leaves the total unchanged.
        int previousScore = intent.getIntExtra("score", 0);

        // Restore the total score
        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int totalScore = settings.getInt("totalScore", 0);
        if (savedInstanceState == null) {
            totalScore += previousScore;
        }

        // Save the total score
        SharedPreferences.Editor editor = settings.edit();
        // The total is written back even when nothing was added, for example on recreation; with
        // 90 stored and 20 incoming on a fresh launch, 110 is saved and shown.
        editor.putInt("totalScore", totalScore);
        editor.apply();

        // Display the total score
        TextView scoreTotalTxt = findViewById(R.id.Score_Total36);
        String ScoretotalText =  String.valueOf(totalScore);
        scoreTotalTxt.setText(ScoretotalText);

        updateScoreText();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        tiles = new ArrayList();
        Random rand = new Random();
        for (int i = 0; i < 540; i++) {
            // nextInt(2) gives 0 for Yellow or 1 for Red with equal chance, once for each of the
            // 540 tiles.
            int randomNum = rand.nextInt((1 - 0) + 1);
            if(randomNum==0)
                DialogUtils.addItem("Yellow", tiles);
            else
                DialogUtils.addItem("Red", tiles);
        }
        NonScrollingLayoutManager3 layoutManager = new NonScrollingLayoutManager3(1);
        RecyclerView recyclerView = findViewById(R.id.recycler36);
        adapter = new BarLevelAdapter(this, tiles, 29);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Remembered so restartLevel can detach exactly this helper later.
        attachedTouchHelper = itemTouchHelper;
        adapter.notifyDataSetChanged();
    }

    /**
     * super is not called, so the activity is not finished here; the click plays, the countdown
     * stops and MainActivity opens with a fade.
     */
    @Override
    public final void onBackPressed() {
        clickSound.start();
        timer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Not cancelable: back presses and outside touches leave it open. It plays the game-over sound
     * and cancels the timer without a null check before wiring its two buttons.
     */
    public static void showRestartDialog(Level36 level) {
        final Dialog restartDialog = new Dialog(level);
        restartDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restartDialog.setContentView(R.layout.restart);
        restartDialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.applyWindowLayout(restartDialog.getWindow(), 0, restartDialog, params);
        params.width = -2;
        params.height = -2;
        level.gameOverSound.start();
        level.timer.cancel();
        restartDialog.findViewById(R.id.retry_fail).setOnClickListener(new Level36ClickListener(level, restartDialog, 1));
        restartDialog.findViewById(R.id.watch_ad).setOnClickListener(new Level36ClickListener(level, restartDialog, 2));
        restartDialog.show();
    }

    public static void showNextLevelDialog(Level36 level) {
        final Dialog nextLevelDialog = new Dialog(level);
        nextLevelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nextLevelDialog.setContentView(R.layout.next_level);
        nextLevelDialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.applyWindowLayout(nextLevelDialog.getWindow(), 0, nextLevelDialog, params);
        params.width = -2;
        params.height = -2;
        level.levelCompleteSound.start();
        // Only this dialog helper guards against a null timer before cancelling.
        if (level.timer != null) {
            level.timer.cancel();
        }
        nextLevelDialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level, 29));
        nextLevelDialog.findViewById(R.id.retry_mood).setOnClickListener(new Level36ClickListener(level, nextLevelDialog, 3));
        nextLevelDialog.show();
    }

    /**
     * Shows the current score field, so assign score before calling; DialogUtils.showNumber writes
     * it into the Score_Text36 view.
     */
    public final void updateScoreText() {
        TextView scoreTextView = findViewById(R.id.Score_Text36);
        DialogUtils.showNumber(new StringBuilder(), score, scoreTextView);
    }

    /**
     * Restarts in place: cancel timer, restore 270000 ms, regenerate tiles, install a new adapter
     * and touch helper, zero the score, then clear needsRestart.
     */
    public final void restartLevel() {
        // Cancel the current timer (if running)
        if (timer != null) {
            timer.cancel();
        }
        newLevelSound.start();
        // Reset the timeLeftMillis and update UI
        timeLeftMillis = 270000;
        // 270 seconds is 4 min 30 s, shown as 04:30 because 270 / 60 = 4 and 270 % 60 = 30.
        updateTimerText(270);
        // Generate a new random list of tiles
        tiles = DialogUtils.resetList(tiles);
        Random rand = new Random();
        // Same 50/50 draw as onCreate, appending 540 tiles to the list returned by resetList.
        for (int i = 0; i < 540; i++) {
            int randomNum = rand.nextInt(1 + 1 - 0) + 0;
            if (randomNum == 0)
                DialogUtils.addItem("Yellow", tiles);
            else
                DialogUtils.addItem("Red", tiles);
        }

        // Set up the layout manager and adapter for the RecyclerView
        NonScrollingLayoutManager3 layoutManager = new NonScrollingLayoutManager3(1);
        RecyclerView recyclerView = findViewById(R.id.recycler36);
        adapter = new BarLevelAdapter(this, tiles, 29);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Attach the touch helper to the RecyclerView
        attachedTouchHelper.attachToRecyclerView(null);
        // The old helper was just detached by passing null, which removes its listeners and item
        // decoration from the view; a new helper on the same touchCallback is attached and stored
        // so the next restart can detach it in turn.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;
        adapter.notifyDataSetChanged();
        score = initialValue;
        updateScoreText();
        // Reset after everything else, so onResume starts no timer until needsRestart becomes true
        // again.
        needsRestart = false;
    }

    /**
     * Stores the score under score in MyPrefs and forwards it as the score extra to Level37 with a
     * fade transition.
     */
    public final void openNextLevel(int previousScore) {
        // Save the current score to SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", previousScore);
        editor.apply();
        // Launch the next level activity
        Intent intent = new Intent(this, Level37.class);
        intent.putExtra("score", previousScore);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Replaces the timer cancelled in onPause with a new LevelCountdownTimer from timeLeftMillis
     * and last argument 0; if needsRestart is false, the timer stays stopped.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (needsRestart) {
            timer = new LevelCountdownTimer(this, timeLeftMillis, 0);
            timer.start();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so its window does not outlive the activity; the
        // players are then released one by one, skipping any already nulled.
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
        TextView timerTextView = findViewById(R.id.timerText36);
        long minutes = seconds / 60;
        // Example: 61 seconds splits into 1 minute and 1 second, printed as 01:01 with both fields
        // zero-padded.
        long remainingSeconds = seconds % 60;
        timerTextView.setText(String.format("%02d:%02d", minutes, remainingSeconds));
    }

    /**
     * Cancelling here keeps the countdown from running in the background; onResume relies on
     * timeLeftMillis to continue.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }
}
