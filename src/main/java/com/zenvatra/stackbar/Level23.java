/*
 * Runs one timed level as an Android screen: onCreate shows a how-to-play dialog, adds the
 * incoming score to a stored running total, fills 345 random Yellow or Red tiles into a
 * RecyclerView and attaches a swipe helper to it. The swipe callback, the timer and the dialog
 * listeners are all handed this activity, and they share its public fields such as score,
 * timeLeft, adapter, needsTimerRestart and the sound players. showRestartDialog plays the
 * game-over sound and stops the clock, and showNextLevelDialog plays the level-complete sound,
 * with goToNextLevel passing the score on to Level24. restartLevel resets the level in place.
 * onPause always cancels the timer, while onResume builds a new one only when needsTimerRestart is
 * set.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import util.DialogUtils;

import app.levels.Level23SwipeHandler;
import app.levels.LevelClickListener;
import app.levels.BarLevelAdapter;
import app.levels.LevelClickListener23;
import app.levels.LevelCountdownTimer23;
import app.levels.NonScrollingLayoutManager11;

import java.util.ArrayList;
import java.util.Random;

public class Level23 extends AppCompatActivity {

    public int score = 0;
    public boolean finished = false;
    public BarLevelAdapter adapter;
    public ArrayList<app.levels.TileColor> colors;
    public LevelCountdownTimer23 timer;
    public boolean needsTimerRestart = false;
    /**
     * Round length; restartLevel sets 172500 again and displays it as 172 seconds, so the value is
     * treated as milliseconds.
     */
    public long timeLeft = 172500;
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound, gameOverSound, newLevelSound;
    public Vibrator vibrator;
    public int counter = ZERO_VALUE;
    public static final int  ZERO_VALUE = 0;
    public final int adInterval= 2;

    /**
     * One callback instance, built with this activity, is shared by every ItemTouchHelper the
     * screen creates, including the ones made in restartLevel.
     */
    public final Level23SwipeHandler touchCallback = new Level23SwipeHandler(this);

    @Override
    public void onBackPressed() {
        clickSound.start();
        timer.cancel();
        Intent intent = new Intent(Level23.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);

    }

    /**
     * Kept so that restartLevel can detach the current helper before it attaches a new one.
     */
    private ItemTouchHelper attachedTouchHelper;
    /**
     * Kept so that onDestroy can dismiss this dialog while the activity window still exists.
     */
    private Dialog howToPlayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level23);

        Dialog dialog = new Dialog(this);
        howToPlayDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play8);
        WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(dialog, false);
       DialogUtils.applyWindowLayout(dialog.getWindow(), 0, dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View btnDialogOK = dialog.findViewById(R.id.howtoplay8);

        // One listener class serves every dialog button of this level, and the last argument tells
        // the buttons apart: 2 here, 0 and 1 in showRestartDialog, and 3 in showNextLevelDialog.
        btnDialogOK.setOnClickListener(new LevelClickListener23(this, dialog, 2));
        dialog.show();
        // The timer is created here but not started in onCreate; onResume starts a fresh one when
        // needsTimerRestart is set.
        timer = new LevelCountdownTimer23(this, timeLeft, 1);


        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        Intent intent = getIntent();
        // On recreation savedInstanceState is non-null, so lastScore is 0 and the total below is
        // written back unchanged. A launch without the extra also yields 0.
        int lastScore = savedInstanceState == null ? intent.getIntExtra("score", ZERO_VALUE) : ZERO_VALUE;


        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Running total across screens. The score handed in by the previous screen is added on
        // the first onCreate only. apply updates the in-memory preferences at once and writes to disk later.
        int totalScore = sharedPrefs.getInt("totalScore", ZERO_VALUE);
        totalScore += lastScore; // Add LastScore the stored total score
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("totalScore", totalScore); // Save the updated total score
        editor.apply();

        TextView Score_Total23 = findViewById(R.id.Score_Total23);
        Score_Total23.setText(totalScore + ""); // Show the total score

        // score is still 0 at this point, so the score view starts from zero.
        updateScoreText();


        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        colors = new ArrayList();
        Random random = new Random();
        int numItems = 345; // Number of items to generate

        for (int i = 0; i < numItems; i++) {
            // nextInt(2) gives 0 or 1 with equal odds, so the 345 tiles come out roughly half
            // Yellow and half Red, in a new order on every launch.
            int randomNumber = random.nextInt(2); // Generates 0 or 1

            if (randomNumber == 0) {
                DialogUtils.addColor("Yellow",colors);
            } else {
                DialogUtils.addColor("Red",colors);
            }
        }

        // The layout manager is set right after the adapter, and the list cannot lay out any tile
        // without it.
        RecyclerView.LayoutManager layoutManager = new NonScrollingLayoutManager11(1);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler23);
        
        // The same 15 is passed to LevelClickListener in showNextLevelDialog.
        adapter = new BarLevelAdapter(this, colors, 15);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);


        // The helper binds the swipe callback to this RecyclerView, and it is stored so that
        // restartLevel can detach it later.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
       itemTouchHelper.attachToRecyclerView(recycler);
        attachedTouchHelper = itemTouchHelper;
        adapter.notifyDataSetChanged();


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsTimerRestart) {

            // The new timer is built from whatever timeLeft holds now, with 0 as the last argument
            // where onCreate passed 1.
            timer = new LevelCountdownTimer23(this, timeLeft, 0);
            timer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timer != null) {
            // Cancelling on every pause stops the countdown while the screen is hidden. Resuming
            // does not bring it back unless needsTimerRestart is set.
            timer.cancel(); // Stop the timer
        }
    }
    /**
     * Resets the level without recreating the activity. It cancels the timer, puts the clock back
     * to 172500, builds new tiles, a new adapter and a new touch helper, sets score to 0, and
     * clears needsTimerRestart so that onResume does not start a timer on its own.
     */
    public void restartLevel() {

        if (timer != null) {
            timer.cancel();
        }
        newLevelSound.start();

        timeLeft = 172500;


        // This shows the full time before any tick: 172500 ms is 172.5 s, which is written here as
        // 172.
        updateTimerText(172);

        // The list comes back empty and is refilled with 345 new items before it goes to
        // the new adapter.
        colors = DialogUtils.shuffle(colors);


        Random random = new Random();

        int numItems = 345; // Number of items to generate

        for (int i = 0; i < numItems; i++) {
            int randomNumber = random.nextInt(2); // Generates 0 or 1

            if (randomNumber == 0) {
                DialogUtils.addColor("Yellow",colors);
            } else {
                DialogUtils.addColor("Red",colors);
            }
        }

        RecyclerView.LayoutManager layoutManager = new NonScrollingLayoutManager11(1);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler23);
        // The new adapter takes the list returned by shuffle, and it is set before the old helper
        // is swapped out.
        adapter = new BarLevelAdapter(this, colors, 15);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);


        // Detaching the old helper first leaves a single helper on the list; otherwise two helpers
        // would handle the same swipe.
        attachedTouchHelper.attachToRecyclerView(null);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recycler);
        attachedTouchHelper = itemTouchHelper;
        adapter.notifyDataSetChanged();

        // The score is reset only after the list is rebuilt, and updateScoreText shows the 0 at
        // once.
        score = ZERO_VALUE;

        updateScoreText();

        needsTimerRestart = false;

    }

    /**
     * This is static and takes the activity explicitly, so it can be called from outside the
     * class. setCancelable(false) means neither back nor a touch outside closes the dialog.
     */
    public static void showRestartDialog(Level23 activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.applyWindowLayout(dialog.getWindow(), 0, dialog, layoutParams);
         layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        activity.gameOverSound.start();
        // timer is read without a null check, so this relies on onCreate having assigned it.
        activity.timer.cancel();

        View btnRetry = dialog.findViewById(R.id.retry_fail);

        btnRetry.setOnClickListener(new LevelClickListener23(activity, dialog, 0));

        View btnWatch = dialog.findViewById(R.id.watch_ad);

        btnWatch.setOnClickListener(new LevelClickListener23(activity, dialog, 1));

        dialog.show();
    }


    public void updateScoreText() {
        // The view is looked up on each call, and DialogUtils.setScoreText writes score into it
        // starting from an empty builder.
        TextView updatedScore = findViewById(R.id.Score_Text23);
        DialogUtils.setScoreText(new StringBuilder(""), score, updatedScore);
    }

    /**
     * Stores the score under "score", apart from "totalScore", and also sends it as the "score"
     * extra, which Level24.onCreate adds to the running total.
     */
    public void goToNextLevel(int score) {
        SharedPreferences sharedPrefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("score", score); // Save the score to shared preferences
        editor.apply();

        Intent intent = new Intent(this, Level24.class); // Go to next level
        intent.putExtra("score", score);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Not cancelable, like showRestartDialog. The timer is cancelled so that the clock stops while
     * the dialog is up, and the null check allows a call before any timer exists.
     */
    public static void showNextLevelDialog(Level23 activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.applyWindowLayout(dialog.getWindow(), 0, dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        activity.levelCompleteSound.start();

        if (activity.timer != null) {
            activity.timer.cancel();
        }
        View btnNextLevel = dialog.findViewById(R.id.next);

        // The next-level button gets the shared LevelClickListener with 15, the same number the
        // adapter received, while the other button uses this level's own listener with code 3.
        btnNextLevel.setOnClickListener(new LevelClickListener(activity, 15));

        View btnWatch = dialog.findViewById(R.id.retry_mood);

        btnWatch.setOnClickListener(new LevelClickListener23(activity, dialog, 3));

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The how-to-play dialog is dismissed before super.onDestroy, so it is closed while its
        // window is still attached.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Each player is released and set to null to free its native resources. The null checks
        // also cover a MediaPlayer.create call that returned null.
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
     * Takes whole seconds, not milliseconds. For example, 172 gives 172 / 60 = 2 minutes and 172 %
     * 60 = 52 seconds, and %02d pads this to 02:52.
     */
    public void updateTimerText(long timeInSeconds) {
        TextView timerText = findViewById(R.id.timerText23);
        long minutes = timeInSeconds / 60;
        long seconds = timeInSeconds % 60;
        String timeStr = String.format("%02d:%02d", minutes, seconds);
        timerText.setText(timeStr);
    }

}
