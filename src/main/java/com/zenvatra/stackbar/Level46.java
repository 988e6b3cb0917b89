/*
 * Drives one timed swipe level built from 690 random Yellow or Red entries in a RecyclerView, fed
 * by a BarAdapter and an ItemTouchHelper that routes swipes to a Level46SwipeHandler. onCreate
 * opens the how-to-play dialog, loads the click, completion, game-over and new-level players, and
 * adds the score carried in the launching intent to the "totalScore" preference. The swipe
 * handler, countdown timer and LevelClickListener46 instances all receive the activity, and its
 * public fields are the state they share. resetGame restores full time, a fresh list and a zero
 * score in place, the two static dialog methods end the round, and goToNextLevel hands the score
 * to Level47. onDestroy dismisses the how-to-play dialog and releases the players.
 */
package com.zenvatra.stackbar;

import android.annotation.SuppressLint;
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

import app.levels.BarAdapter;
import app.levels.LevelActionListener;
import app.levels.LevelClickListener46;
import app.levels.LevelCountdownTimer46;
import app.levels.NonScrollingLayoutManagerC3;
import app.levels.Level46SwipeHandler;

import java.util.ArrayList;
import java.util.Random;

public class Level46 extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;

    public BarAdapter cardAdapter;
    public ArrayList<app.levels.TileColor> cards;
    public int score = 0;
    public boolean hasStarted = false;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public LevelCountdownTimer46 levelTimer;
    public boolean timerPaused = false;
    /**
     * Computed in int arithmetic and then widened to long, so the product must stay within int
     * range; 345000 ms is 345 s and displays as 05:45.
     */
    public long timeLeft = 345 * 1000;
    public final int maxMistakes = 2;
    public Vibrator vibrator;
    public int mistakes = 0;
    /**
     * Created once with the activity; resetGame reuses this instance inside a new ItemTouchHelper.
     */
    public final Level46SwipeHandler levelListener = new Level46SwipeHandler(this);

    /**
     * Needed by resetGame to detach the current helper before a new one is attached to the same
     * RecyclerView.
     */
    private ItemTouchHelper attachedTouchHelper;
    /**
     * Dismissed in onDestroy while the window is still present, avoiding Android's leaked-window
     * report.
     */
    private Dialog howToPlayDialog;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level46);

        // Opens the how-to-play dialog straight away; taps on its view go to LevelClickListener46
        // with the activity, this dialog and argument 0.
        final Dialog dialog = new Dialog(this);
        howToPlayDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play5);
        WindowManager.LayoutParams lp = DialogUtils.createLayoutParams(dialog, false);
        DialogUtils.setupWindow(dialog.getWindow(), 0, dialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        View howTo = dialog.findViewById(R.id.howtoplay5);

        howTo.setOnClickListener(new LevelClickListener46(this, dialog, 0));
        dialog.show();

        // The countdown object gets the full timeLeft here, but start() is not called on it in
        // onCreate.
        levelTimer = new LevelCountdownTimer46(this, timeLeft, 1);

        // MediaPlayer.create may return null if a clip fails to prepare; onDestroy null-checks
        // each player for that reason.
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);

        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        Intent intent = getIntent();
        // A recreated activity passes 0 so the same intent extra is not added to the total again.
        // Example: total 500 and extra 60 store 560 on first launch; after a configuration change
        // the total stays 560.
        int levelScore = savedInstanceState == null ? intent.getIntExtra("score", 0) : 0;

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int totalScore = sharedPreferences.getInt("totalScore", 0);
        totalScore += levelScore;

        // apply() saves in the background; the on-screen total is the local sum, not a fresh read.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        TextView totalScoreText = findViewById(R.id.Score_Total46);
        totalScoreText.setText(totalScore + "");

        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The list is declared as ArrayList<TileColor> but created as a raw ArrayList, so the
        // compiler does not check what is added.
        cards = new ArrayList();
        Random random = new Random();

        // nextInt(2) returns 0 or 1 with equal chance, so each of the 690 entries is independently
        // Yellow or Red.
        for(int i = 0; i < 690; i++){

            if(random.nextInt(2) == 0){
                DialogUtils.addItem("Yellow", cards);

            } else {
                DialogUtils.addItem("Red", cards);
            }
        }

        NonScrollingLayoutManagerC3 layoutManager = new NonScrollingLayoutManagerC3(1);
        RecyclerView recyclerView = findViewById(R.id.recycler46);

        cardAdapter = new BarAdapter(this, cards, 10);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(layoutManager);

        Level46SwipeHandler touchHelperCallback = levelListener;

        ItemTouchHelper touchHelper = new ItemTouchHelper(touchHelperCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = touchHelper;

        cardAdapter.notifyDataSetChanged();

    }

    public final void updateScoreText() {
        TextView scoreText = findViewById(R.id.Score_Text46);
        DialogUtils.appendAndSetText(new StringBuilder(""), score, scoreText);
    }

    /**
     * Rebuilds the level in place. No timer is started here, and timerPaused ends false, so
     * onResume will not start one either.
     */
    public final void resetGame(){

        if (levelTimer != null) {
            levelTimer.cancel();
        }

        newLevelSound.start();
        timeLeft = 345 * 1000;
        updateTimerText(timeLeft / 1000);

        // The list returned by resetList becomes cards and backs the adapter built below.
        cards = DialogUtils.resetList(cards);

        Random random = new Random();

        for(int i = 0; i < 690; i++){

            if(random.nextInt(2) == 0){
                DialogUtils.addItem("Yellow", cards);
            } else {
                DialogUtils.addItem("Red", cards);
            }
        }

        NonScrollingLayoutManagerC3 layoutManager = new NonScrollingLayoutManagerC3(1);
        RecyclerView recyclerView = findViewById(R.id.recycler46);

        // A fresh adapter is bound rather than reusing the old one, so only the current value of
        // cardAdapter matches the visible list.
        cardAdapter = new BarAdapter(this, cards, 10);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(layoutManager);

        Level46SwipeHandler touchHelperCallback = levelListener;

        // Detaching the previous helper strips its listeners from the RecyclerView; leaving it
        // attached would let two helpers handle each swipe.
        attachedTouchHelper.attachToRecyclerView(null);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchHelperCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = touchHelper;

        cardAdapter.notifyDataSetChanged();

        score = 0;
        updateScoreText();

        timerPaused = false;
    }

    /**
     * Saves the score under "score" and sends it as the "score" extra, which Level47 adds to
     * "totalScore" on a fresh create. This activity is not finished here.
     */
    public final void goToNextLevel(int score) {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", score);
        editor.apply();

        Intent nextLevel = new Intent(this, Level47.class);
        nextLevel.putExtra("score", score);
        startActivity(nextLevel);

        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);

    }

    /**
     * Win dialog: plays the completion sound and cancels the countdown so it cannot expire
     * underneath. Next is wired to LevelActionListener with 10, and retry_mood to
     * LevelClickListener46 with 3.
     */
    public static void showNextLevelDialog(Level46 context) {
        Dialog successDialog = new Dialog(context);
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        successDialog.setContentView(R.layout.next_level);
        // Cannot be dismissed by back or by touching outside, so one of its buttons has to be
        // chosen.
        successDialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(successDialog.getWindow(), 0, successDialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        context.levelCompleteSound.start();

        if (context.levelTimer != null) {
            context.levelTimer.cancel();
        }

        successDialog.findViewById(R.id.next).setOnClickListener(new LevelActionListener(10, context));
        successDialog.findViewById(R.id.retry_mood).setOnClickListener(new LevelClickListener46(context, successDialog, 3));

        successDialog.show();
    }

    /**
     * Lose dialog: plays the game-over sound, cancels the timer, and wires retry_fail and watch_ad
     * to LevelClickListener46 with arguments 1 and 2.
     */
    public static void showRestartDialog(Level46 context) {
        Dialog failDialog = new Dialog(context);

        failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        failDialog.setContentView(R.layout.restart);
        failDialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(failDialog.getWindow(), 0, failDialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        context.gameOverSound.start();
        context.levelTimer.cancel();

        failDialog.findViewById(R.id.retry_fail).setOnClickListener(new LevelClickListener46(context, failDialog, 1));
        failDialog.findViewById(R.id.watch_ad).setOnClickListener(new LevelClickListener46(context, failDialog, 2));

        failDialog.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A resumed level continues from the stored timeLeft with a newly built timer, constructed
        // with 0 where onCreate uses 1.
        if (timerPaused) {
            levelTimer = new LevelCountdownTimer46(this, timeLeft, 0);
            levelTimer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // cancel() leaves timeLeft and timerPaused untouched; the resume path relies on whatever
        // those fields hold.
        if (levelTimer != null) {
            levelTimer.cancel();
        }
    }

    @Override
    public final void onBackPressed() {
        clickSound.start();
        levelTimer.cancel();
        Intent nextLevel = new Intent(this, MainActivity.class);
        startActivity(nextLevel);

        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onDestroy() {
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Release frees each player's native resources, and nulling the field prevents a second
        // release through it.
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
     * Expects whole seconds: 345 gives 5 and 45, printed as 05:45, and 7 prints as 00:07; minutes
     * have no upper cap.
     */
    public final void updateTimerText(long seconds) {
        TextView timerText = findViewById(R.id.timerText46);
        long minutes = seconds / 60;
        seconds = seconds % 60;
        timerText.setText(String.format("%02d:%02d", minutes, seconds));
    }

}
