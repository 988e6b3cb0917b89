/*
 * Runs a short timed swipe level of 30 random Yellow or Red tiles shown in a RecyclerView with an
 * attached ItemTouchHelper. onCreate shows an instruction dialog and loads four sounds. It also
 * adds the score extra from the previous screen to the saved total, then builds the board around a
 * Level2Callback created in the constructor. The timer, callback and MenuButtonClickListener
 * instances receive this activity and share its public fields such as score, timer and
 * timeLimitMillis. restartLevel resets everything for another try, the static dialogs close a
 * round, and goToNextLevel passes the score to Level3.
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
import app.levels.Level2Callback;
import app.levels.NonScrollingLayoutManagerCopy;
import app.levels.Level2Timer;
import app.levels.LevelClickListener;
import app.levels.MenuButtonClickListener;

import java.util.ArrayList;
import java.util.Random;

public class Level2 extends AppCompatActivity {
    public static final int UNUSED_CONSTANT = 0;
    public BarLevelAdapter adapter;
    public int score = 0;
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public Vibrator vibrator;
    public Level2Timer timer;

    public ArrayList<app.levels.TileColor> cards;
    public boolean hasStarted = false;
    public boolean isPaused = false;
    /**
     * A countdown rebuilt in onResume starts from this value. restartLevel puts it back to 30000
     * ms, which displays as 00:30.
     */
    public long timeLimitMillis = 30000; // <-- total time left
    /**
     * Every adInterval-th retry shows a loaded interstitial first.
     */
    public final int adInterval;
    /**
     * One callback object serves every ItemTouchHelper this activity creates, including those made
     * by restartLevel.
     */
    public final Level2Callback callback;

    public int attempts = 0;
    /**
     * Holds the currently attached helper so restartLevel can detach it before attaching a new
     * one.
     */
    private ItemTouchHelper touchHelper;

    public Level2() {
        super();
        adInterval = 2;
        callback = new Level2Callback(this);
    }

    /**
     * Referenced in onDestroy to close the instruction dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level2);
        Dialog dialog2 = new Dialog(this);
        howToPlayDialog = dialog2;
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.how_play2);
        WindowManager.LayoutParams layoutParams2 = DialogUtils.createLayoutParams(dialog2, false);
        DialogUtils.applyWindowStyle(dialog2.getWindow(), 0, dialog2, layoutParams2);
        layoutParams2.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View startbutton = dialog2.findViewById(R.id.howtoplay2);
        // The start button gets its own MenuButtonClickListener with this activity, the dialog and
        // 0.
        startbutton.setOnClickListener(new MenuButtonClickListener(this, dialog2,0));
        dialog2.show();



        // The countdown is built for the full 30000 ms and left unstarted by onCreate.
        timer = new Level2Timer(this, 30000, 1); // 30 sec
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        // On first creation the incoming score is added to the stored total and written back before it is shown,
        // e.g. a stored 0 plus an extra of 20 gives 20. A missing extra counts as 0.
        int scorea = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int totalScore = sharedPreferences.getInt("totalScore", 0)+scorea;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        // apply saves in the background, so the total displayed below comes from the local sum.
        editor.apply();

        TextView Score_text = findViewById(R.id.Score_Total2);
        Score_text.setText("" + totalScore);

        // Shows this level's own score, starting at 0, beside the running total.
        updateScoreText();

        // Initialize vibrator
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        cards = new ArrayList<>();
        Random random = new Random();
        // Each of the 30 tiles is Yellow on 0 and Red on 1 from nextInt(2), giving a different mix
        // every launch.
        for (int i = 0; i < 30; i++) {

            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", cards);
            }
            else {
                DialogUtils.addItem("Red", cards);
            }
        }
        NonScrollingLayoutManagerCopy layoutManager = new NonScrollingLayoutManagerCopy(1);
        RecyclerView recyclerView = findViewById(R.id.recycler2);
        // The adapter gets 11, the same number passed to LevelClickListener in
        // showNextLevelDialog.
        adapter = new BarLevelAdapter(this, cards,11);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Saved in touchHelper so restartLevel can detach exactly this helper later.
        touchHelper = itemTouchHelper;

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The timer is rebuilt only while isPaused is set. It continues from timeLimitMillis
        // instead of the full 30000 ms, with 0 in place of onCreate's 1.
        if (isPaused) {
            timer = new Level2Timer(this, timeLimitMillis, 0);
            timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the countdown whenever the activity leaves the foreground. onResume replaces it
        // rather than restarting it.
        if (timer != null) {
            timer.cancel();
        }
    }
    /**
     * Restarts the level in place. It cancels the timer and resets the clock to 30 s (00:30), then
     * refills the list with 30 random tiles. A new adapter and layout manager are installed, and
     * the old helper is detached before a new one is attached with the same callback. Finally the
     * score is zeroed and isPaused cleared.
     */
    public final void restartLevel() {
        if (timer != null) timer.cancel();
        newLevelSound.start();
        timeLimitMillis = 30000;
        updateTimerText(timeLimitMillis / 1000);
        // cards is reassigned to resetList's return value, and the new tiles are appended to that
        // list.
        cards=DialogUtils.resetList(cards);
        Random random = new Random();
        for (int i = 0; i < 30; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", cards);
            } else
                DialogUtils.addItem("Red", cards);
        }
        NonScrollingLayoutManagerCopy layoutManager = new NonScrollingLayoutManagerCopy(1);
        RecyclerView recyclerView = findViewById(R.id.recycler2);
        adapter = new BarLevelAdapter(this, cards,11);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Detaching first leaves only one helper, the newly created one, attached to the
        // RecyclerView.
        touchHelper.attachToRecyclerView(null);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        touchHelper = itemTouchHelper;
        adapter.notifyDataSetChanged();
        score = 0;
        updateScoreText();
        // With isPaused false, onResume will not start a countdown until the flag is set again.
        isPaused = false;
    }

    /**
     * Non-cancelable level-complete dialog. It plays the completion sound and cancels the timer if
     * one exists. next gets a LevelClickListener with 11, and retry_mood gets a
     * MenuButtonClickListener with 3.
     */
    public static void showNextLevelDialog(Level2 activity) {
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
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(activity, 11));

        View dialogButton2 = dialog.findViewById(R.id.retry_mood);
        dialogButton2.setOnClickListener(new MenuButtonClickListener( activity, dialog, 3));
        dialog.show();
    }

    /**
     * Non-cancelable game-over dialog. It plays the game-over sound and stops the timer.
     * retry_fail gets listener argument 1 and watch_ad gets 2.
     */
    public static void showRestartDialog(Level2 activity) {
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

        dialog.findViewById(R.id.retry_fail).setOnClickListener(new MenuButtonClickListener( activity, dialog, 1));
        View dialogButton2 = dialog.findViewById(R.id.watch_ad);
        dialogButton2.setOnClickListener(new MenuButtonClickListener( activity, dialog, 2));

        dialog.show();
    }

    /**
     * Writes the score under "score" and passes it as the score extra to Level3. This activity is
     * not finished, so it remains in the back stack.
     */
    public final void goToNextLevel(int currentScore) {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", currentScore);
        editor.apply();

        Intent intent = new Intent(Level2.this, Level3.class);
        intent.putExtra("score", currentScore);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Renders whole seconds as zero-padded mm:ss. For example, 30 gives 00:30 and 75 gives 01:15.
     */
    public final void updateTimerText(long seconds) {
        TextView timerText = findViewById(R.id.timerText2);
        timerText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Builds the label from an empty StringBuilder and the current score through DialogUtils.
     */
    public final void updateScoreText() {
        TextView update_score = findViewById(R.id.Score_Text2);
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
        // The instruction dialog is closed before super.onDestroy so its window does not outlive
        // the activity.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Each sound is released and nulled. The null checks skip any player that
        // MediaPlayer.create did not build.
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
