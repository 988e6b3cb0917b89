/*
 * Runs one timed tile level. onCreate shows a how-to-play dialog, adds the incoming score to the
 * stored running total, fills a list with 60 random tiles and binds it to a RecyclerView whose
 * swipes go to a shared swipe callback. Back presses, both static dialog helpers, onPause and
 * resetLevel each cancel the countdown. resetLevel rebuilds the list, adapter and touch helper
 * from scratch and zeroes the level score. openNextLevel saves the score under its own key and
 * hands it to Level5 as an intent extra.
 */
package com.zenvatra.stackbar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.LevelButtonListenerC;
import app.levels.Level4CountDownTimer;
import app.levels.LevelActionListener;
import app.levels.NonScrollLinearLayoutManager;
import app.levels.StackSwipeHelper;
import app.levels.BarAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Level with a 45-second clock and 60 random tiles. The timer follows the lifecycle: onPause
 * cancels it, and onResume builds a new one from timeLimitMillis only while restartPending is true.
 */
public class Level4 extends AppCompatActivity {

    public static final int defaultValue = 0;
    /**
     * Backs the adapter. resetLevel swaps in a new list and a new adapter together, so other code
     * should read both from these fields rather than keep its own references.
     */
    public ArrayList<app.levels.TileColor> tiles;
    public BarAdapter adapter;

    /**
     * Level score shown in Score_Text4 by updateScoreText and set back to 0 by resetLevel. It is
     * separate from the stored totalScore.
     */
    public int score = 0;
    public boolean active = false;
    /**
     * Gate for onResume: a timer is built and started only while this is true. onCreate leaves it
     * false and resetLevel sets it false, so the clock runs only after other code sets it.
     */
    public boolean restartPending = false;
    public Vibrator vibrator;
    /**
     * Milliseconds given to the timer that onResume builds. resetLevel puts it back to 45000,
     * which is 45 s.
     */
    public long timeLimitMillis = 45000;
    /**
     * Replaced each time onResume runs with restartPending true. It is cancelled by onPause,
     * onBackPressed, resetLevel and both dialog helpers.
     */
    public Level4CountDownTimer countDownTimer;
    /**
     * The four players are created in onCreate, then released and set to null in onDestroy, so
     * none may be started after that.
     */
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public int counter = 0;

    public final int adInterval = 2;
    /**
     * One callback for the activity's whole life; resetLevel hands this same object to each new
     * ItemTouchHelper.
     */
    public final StackSwipeHelper swipeCallback = new StackSwipeHelper(this);
    /**
     * Kept so resetLevel can detach the current helper before attaching its replacement.
     */
    private ItemTouchHelper touchHelper;

    /**
     * Kept so onDestroy can dismiss the how-to-play dialog.
     */
    private Dialog howToPlayDialog;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level4);

        // The how-to-play dialog is built and shown first, with no title bar; its button gets
        // listener code 2.
        final Dialog howPlayLevel4 = new Dialog(Level4.this);
        howToPlayDialog = howPlayLevel4;
        howPlayLevel4.requestWindowFeature(Window.FEATURE_NO_TITLE);
        howPlayLevel4.setContentView(R.layout.how_play4);

        WindowManager.LayoutParams params = DialogUtils.prepareLayoutParams(howPlayLevel4, false);
        Window window = howPlayLevel4.getWindow();
        DialogUtils.applyWindowParams(window, Color.TRANSPARENT, howPlayLevel4, params);

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        View terms =  howPlayLevel4.findViewById(R.id.howtoplay4);

        View.OnClickListener level_complete = new LevelButtonListenerC(this, howPlayLevel4, 2);
        terms.setOnClickListener(level_complete);
        howPlayLevel4.show();
        // The timer is built here but not started. Only onResume starts one, and only when restartPending
        // is true, which it is not at first.
        countDownTimer = new Level4CountDownTimer(this, 45 * 1000, 1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        // Plays on every creation, including recreation after a configuration change.
        newLevelSound.start();

        Intent intent = getIntent();
        // On recreation the extra is ignored, so a rotation does not add the same incoming score
        // to the total a second time.
        int receivedScore = savedInstanceState == null ? intent.getIntExtra("score", 0) : 0;

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int totalScore = sharedPreferences.getInt("totalScore", 0);
        // The incoming score is added to the stored total on first creation only. For example, a
        // stored 120 plus an incoming 30 is saved and shown as 150.
        int updatedTotalScore = totalScore + receivedScore;

        // apply writes in the background; the total shown below comes from the local sum, not from
        // a re-read of the preferences.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", updatedTotalScore);
        editor.apply();

        TextView scoreTV = findViewById(R.id.Score_Total4);
        scoreTV.setText(""+updatedTotalScore);

        // Shows the level score, which starts at 0, apart from the running total above.
        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tiles = new ArrayList<>();

        // Each tile is Yellow or Red with even odds from nextInt(2), so the mix changes per run,
        // for example 31 Yellow and 29 Red.
        Random random = new Random();
        for (int i = 0; i < 60; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", tiles);
            } else {
                DialogUtils.addItem("Red", tiles);

            }
        }

        final NonScrollLinearLayoutManager mLayoutManager = new NonScrollLinearLayoutManager(LinearLayoutManager.VERTICAL);

        RecyclerView rv = findViewById(R.id.recycler4);
        // Assigning the field inside the call keeps the adapter field and the RecyclerView on the
        // same instance.
        rv.setAdapter(adapter = new BarAdapter(this, tiles, 3));
        rv.setLayoutManager(mLayoutManager);

        // Routes gestures on rv to swipeCallback; the helper is stored so resetLevel can detach
        // it.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeCallback);
        itemTouchhelper.attachToRecyclerView(rv);
        touchHelper = itemTouchhelper;


        adapter.notifyDataSetChanged();
    }

    @SuppressLint({"MissingSuperCall", "GestureBackNavigation"})
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the back press does not finish this activity. It
        // only plays the click, cancels the timer and opens MainActivity on top with a fade.
        clickSound.start();
        countDownTimer.cancel();
        Intent intent = new Intent(Level4.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @SuppressLint("SetTextI18n")
    public final void resetLevel() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        newLevelSound.start();
        // 45 * 1000 = 45000 ms, the same as the field's starting value; updateTimerText(45) shows
        // 00:45 at once.
        timeLimitMillis = 45 * 1000;

        updateTimerText(45);

        // The list becomes whatever DialogUtils.resetList returns, and the loop then refills it
        // with 60 fresh random tiles.
        tiles = DialogUtils.resetList(tiles);

        Random random = new Random();
        for (int i = 0; i < 60; i++) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", tiles);
            } else {
                DialogUtils.addItem("Red", tiles);
            }
        }

        final NonScrollLinearLayoutManager mLayoutManager = new NonScrollLinearLayoutManager(LinearLayoutManager.VERTICAL);
        RecyclerView rv = findViewById(R.id.recycler4);
        rv.setAdapter(adapter = new BarAdapter(this, tiles, 3));
        rv.setLayoutManager(mLayoutManager);

        // Detaching the old helper removes its listeners from rv; without this step the old and
        // new helpers would both handle each swipe.
        touchHelper.attachToRecyclerView(null);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeCallback);
        itemTouchhelper.attachToRecyclerView(rv);
        touchHelper = itemTouchhelper;

        adapter.notifyDataSetChanged();
        // With restartPending false, a later onResume starts no timer until restartPending is set again.
        score = 0;
        updateScoreText();
        restartPending = false; // Stop the level
    }

    public final void updateScoreText() {
        // The view is looked up by id on each call; DialogUtils.setNumberText receives an empty
        // builder, the score and that view.
        TextView scoreText = findViewById(R.id.Score_Text4);
        DialogUtils.setNumberText(new StringBuilder(""), score, scoreText);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but restartPending is false then, so no timer
        // starts. A new timer starts from whatever timeLimitMillis holds at that moment.
        if (restartPending) {
            countDownTimer = new Level4CountDownTimer(this, timeLimitMillis, 0);
            countDownTimer.start();
        }
    }

    @Override
    public final void onPause() {
        // Cancelling here and rebuilding in onResume keeps the countdown from running while the
        // activity is in the background.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void updateTimerText(long seconds) {
        TextView timerText = findViewById(R.id.timerText4);
        // Splits whole seconds into minutes and seconds, each padded to at least two digits: 45
        // gives 0 and 45, shown as 00:45, and 125 gives 2 and 5, shown as 02:05.
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        String timeRemaining = String.format("%02d:%02d", minutes, remainingSeconds);
        timerText.setText(timeRemaining);
    }

    @SuppressLint("SetTextI18n")
    public static void showRestartDialog(Level4 level) {
        // Static, so code that holds the activity can call it. setCancelable(false) keeps back
        // presses and outside taps from closing it, so only its buttons lead on.
        final Dialog restartLevel = new Dialog(level);
        restartLevel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restartLevel.setContentView(R.layout.restart);
        restartLevel.setCancelable(false);

        // Unlike the how-to-play dialog, these params start as a fresh LayoutParams and not from
        // DialogUtils.prepareLayoutParams.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = restartLevel.getWindow();
        DialogUtils.applyWindowParams(window, Color.TRANSPARENT, restartLevel, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Stop the level when the restart dialog is shown
        level.gameOverSound.start();
        level.countDownTimer.cancel();

        View retry = restartLevel.findViewById(R.id.retry_fail);
        View watchAd = restartLevel.findViewById(R.id.watch_ad);

        // Retry uses listener code 0 and watch-ad uses 1, alongside 2 for the how-to-play button
        // and 3 for the next-level dialog's retry.
        View.OnClickListener level_complete = new LevelButtonListenerC(level, restartLevel, 0);
        retry.setOnClickListener(level_complete);
        watchAd.setOnClickListener(new LevelButtonListenerC(level, restartLevel,1));

        restartLevel.show();
    }

    public static void showNextLevelDialog(Level4 level) {
        // Same setup as the restart dialog, but it plays the level-complete sound, and its next
        // button gets LevelActionListener with 3 and this level.
        final Dialog nextLevel = new Dialog(level);
        nextLevel.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nextLevel.setContentView(R.layout.next_level);
        nextLevel.setCancelable(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = nextLevel.getWindow();
        DialogUtils.applyWindowParams(window, Color.TRANSPARENT, nextLevel, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Stop the level when the next level dialog is shown
        level.levelCompleteSound.start();
        if (level.countDownTimer != null) {
            level.countDownTimer.cancel();
        }

        View nxt_lvl = nextLevel.findViewById(R.id.next);
        View retry = nextLevel.findViewById(R.id.retry_mood);

        View.OnClickListener level_complete = new LevelActionListener(3, level);
        nxt_lvl.setOnClickListener(level_complete);
        retry.setOnClickListener(new LevelButtonListenerC(level, nextLevel,3));

        nextLevel.show();
    }

    public final void openNextLevel(int score) {
        // Save the score before moving to the next level
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored under "score", a key distinct from the "totalScore" that onCreate updates.
        editor.putInt("score", score);
        editor.apply();

        // Level5 receives the score as the "score" extra. This activity is not finished here, so
        // it stays in the back stack.
        Intent intent = new Intent(this, Level5.class);
        intent.putExtra("score", score);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to the
        // activity being torn down; the restart and next-level dialogs are not tracked in any
        // field.
        howToPlayDialog.dismiss();
        super.onDestroy();

        // Release the media players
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
