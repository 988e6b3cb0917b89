/*
 * Runs a timed swipe level with 285 random Yellow or Red tiles in a RecyclerView driven by a
 * single ItemTouchHelper. onCreate shows an instruction dialog, loads four sounds and folds the
 * incoming score into the "totalScore" preference. It then builds the board and attaches the
 * Level19SwipeCallback. The timer, callback and Level19ClickListener instances all receive this
 * activity and work through its public fields and methods. restartLevel reuses the same helper and
 * callback for a fresh board, the two static dialog methods end a round, and goToNextLevel carries
 * the score to Level20.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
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

import app.levels.BarLevelAdapter;
import app.levels.LevelCountdownTimer7;
import app.levels.Level19ClickListener;
import app.levels.Level19SwipeCallback;
import app.levels.LevelClickListener;
import app.levels.NonScrollingLayoutManager8;

import java.util.ArrayList;
import java.util.Random;

public class Level19 extends AppCompatActivity  {

    public static final int UNUSED_CONSTANT = 0;
    public BarLevelAdapter adapter;
    public int score = 0;
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public Vibrator vibrator;

    public LevelCountdownTimer7 timer;
    public ArrayList<app.levels.TileColor> cards;
    public boolean hasStarted = false;
    public boolean isPaused = false;
    /**
     * restartLevel resets this to 142500 ms. onResume builds its countdown from whatever value it
     * holds at that moment.
     */
    public long timeLimitMillis = 142500; // <-- total time left
    public final int colorCount;
    public final Level19SwipeCallback callback;
    /**
     * Created in onCreate and kept for the life of the activity. restartLevel attaches this same
     * instance again rather than making a new one.
     */
    private ItemTouchHelper itemTouchHelper;


    public int attempts = 0;
    public Level19() {
        super();
        colorCount = 2;
        // Created once per activity and handed to the touch helper attached in onCreate and
        // reused by restartLevel, so swipes keep the same callback across restarts.
        callback = new Level19SwipeCallback(this);
    }

    /**
     * Referenced so onDestroy can close the instruction dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level19);
        Dialog dialog2 = new Dialog(this);
        howToPlayDialog = dialog2;
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.how_play2);
        WindowManager.LayoutParams layoutParams2 = DialogUtils.createLayoutParams(dialog2, false);
        DialogUtils.applyWindowStyle(dialog2.getWindow(), 0, dialog2, layoutParams2);
        layoutParams2.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View startbutton = dialog2.findViewById(R.id.howtoplay2);
        // The start button's Level19ClickListener gets this activity, the dialog and 2.
        startbutton.setOnClickListener(new Level19ClickListener(this, dialog2, 2));
        dialog2.show();


        // Full-length countdown of 142500 ms. onCreate does not start it.
        timer = new LevelCountdownTimer7(this, 142500, 1); // 142.5 sec
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        // Only a fresh launch adds the extra to the stored total. For example, a stored 250 plus
        // an extra of 60 saves and shows 310. A restored instance adds 0, so the same score is not
        // counted twice.
        int scorea = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int totalScore = sharedPreferences.getInt("totalScore", 0)+scorea;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        // apply saves in the background, and the TextView below shows the locally computed total.
        editor.apply();

        TextView Score_text = findViewById(R.id.Score_Total19);
        Score_text.setText("" + totalScore);



        updateScoreText();

        // Initialize vibrator
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        cards = new ArrayList<>();
        Random random = new Random();
        // nextInt(2) yields 0 or 1 with equal odds, so each of the 285 tiles is Yellow or Red
        // independently and the board differs on every launch.
        for (int i = 0; i < 285; i++) {
            // Randomly select a card type
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", cards);
            }
            else {
                DialogUtils.addItem("Red", cards);
            }
        }

        NonScrollingLayoutManager8 layoutManager = new NonScrollingLayoutManager8(1);
        RecyclerView recyclerView = findViewById(R.id.recycler19);
        // The adapter gets 10, the same number this class later passes to LevelClickListener.
        adapter = new BarLevelAdapter(this, cards, 10);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The timer is replaced only while isPaused is true. It then continues from
        // timeLimitMillis with 0 as its last argument, where onCreate used 1.
        if (isPaused) {
            timer = new LevelCountdownTimer7(this, timeLimitMillis, 0);
            timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the countdown when the activity loses the foreground. onResume builds a new one
        // rather than restarting this instance.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Rebuilds the round in place. It cancels the timer and resets the clock to 142500 ms, which
     * integer division shows as 142 s, or 02:22. It then refills the tile list, installs a new
     * adapter and layout manager, zeroes the score and clears isPaused.
     */
    public final void restartLevel() {
        if (timer != null) timer.cancel();
        newLevelSound.start();
        timeLimitMillis = 142500;
        updateTimerText(timeLimitMillis / 1000);
        // cards now refers to the list resetList returns, and the 285 new tiles are appended to
        // it.
        cards= DialogUtils.resetList(cards);
        Random random = new Random();
        for (int i = 0; i < 285; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", cards);
            }else
                DialogUtils.addItem("Red", cards);
        }

        NonScrollingLayoutManager8 layoutManager = new NonScrollingLayoutManager8(1);
        RecyclerView recyclerView = findViewById(R.id.recycler19);
        adapter = new BarLevelAdapter(this, cards, 10);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The helper from onCreate is already attached to this same RecyclerView, found by the
        // same id, so it keeps handling swipes for the new adapter.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        adapter.notifyDataSetChanged();

        score = 0;
        updateScoreText();
        // Leaving isPaused false means onResume will not start a timer until the flag is set
        // again.
        isPaused = false;
    }
    /**
     * Level-complete dialog that cannot be cancelled. It plays the completion sound and cancels
     * the timer. next gets a LevelClickListener with 10, and retry_mood gets a
     * Level19ClickListener with 3.
     */
    public static void showNextLevelDialog(Level19 activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.applyWindowStyle(dialog.getWindow(), 0, dialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        activity.levelCompleteSound.start();
        if (activity.timer != null) {
            activity.timer.cancel();
        }
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(activity, 10));

        View dialogButton2 = dialog.findViewById(R.id.retry_mood);
        dialogButton2.setOnClickListener(new Level19ClickListener( activity, dialog, 3));
        dialog.show();
    }

    /**
     * Game-over dialog that cannot be cancelled. It plays the game-over sound, cancels the timer,
     * and gives retry_fail a listener with 0 and watch_ad one with 1.
     */
    public static void showRestartDialog(Level19 activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.applyWindowStyle(dialog.getWindow(), 0, dialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        activity.gameOverSound.start();

        activity.timer.cancel();

        dialog.findViewById(R.id.retry_fail).setOnClickListener(new Level19ClickListener( activity, dialog, 0));
        View dialogButton2 = dialog.findViewById(R.id.watch_ad);
        dialogButton2.setOnClickListener(new Level19ClickListener( activity, dialog, 1));

        dialog.show();
    }

    /**
     * Stores the score under "score" and sends it as the score extra to Level20, leaving this
     * activity in the back stack.
     */
    public final void goToNextLevel(int currentScore) {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", currentScore);
        editor.apply();

        Intent intent = new Intent(Level19.this, Level20.class);
        intent.putExtra("score", currentScore);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Turns seconds into zero-padded mm:ss. For example, 142 becomes 02:22 and 59 becomes 00:59.
     */
    public final void updateTimerText(long seconds) {
        TextView timerText = findViewById(R.id.timerText19);
        timerText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Text is built from an empty StringBuilder and the current score through DialogUtils.
     */
    public final void updateScoreText() {
        TextView update_score = findViewById(R.id.Score_Text19);
        DialogUtils.appendAndSetText(new StringBuilder().append(""), score, update_score);
    }


    @Override
    public final void onBackPressed() {
        clickSound.start();
        timer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter,R.anim.animate_fade_exit);
    }
    @Override
    public final void onDestroy() {
        // Closing the instruction dialog before super.onDestroy keeps its window from outliving
        // the activity.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Players are released one by one and nulled. The null checks skip any player that
        // MediaPlayer.create failed to build.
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
