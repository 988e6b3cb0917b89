/*
 * Runs one timed level of the bar game as an activity. onCreate shows a how-to-play dialog, loads
 * four sounds, adds the incoming level score to the stored running total, and fills a RecyclerView
 * with 120 randomly yellow or red bars that a swipe callback acts on. The countdown object lives
 * in the timer field: onPause cancels it, and onResume rebuilds it from timeLeft only when
 * timerStarted is set. The static dialog methods end play by cancelling the timer and wiring their
 * buttons to listeners that hold this activity. restartLevel rebuilds the bars, score and clock in
 * place, and openNextLevel hands the score on to Level9.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
import android.content.Context;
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

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.LevelActionListener;
import app.levels.BarAdapter;
import app.levels.Level8ClickListener;
import app.levels.Level8Timer;
import app.levels.NonScrollingLayoutManagerC2;
import app.levels.LevelSwipeCallback8;

import java.util.ArrayList;
import java.util.Random;

public class Level8 extends AppCompatActivity {
    public static final int ZERO = 0;

    public int score = 0;
    public boolean checked = false;
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public ArrayList bars;
    public BarAdapter adapter;
    public Vibrator vibrator;
    public Level8Timer timer;
    public boolean timerStarted = false;
    /**
     * Remaining time in milliseconds (75 * 1000 = 75000). onResume builds the resumed countdown
     * from it, and restartLevel sets it back to the full value.
     */
    public long timeLeft = 75 * 1000;
    public int unusedCounter = 0;
    public final int adInterval = 2;

    // Swipe logic
    public final LevelSwipeCallback8 swipeCallback = new LevelSwipeCallback8(this);
    /**
     * Kept so that restartLevel can attach the existing helper to the RecyclerView again instead
     * of building a new one.
     */
    private ItemTouchHelper touchHelper;

    /**
     * Shows a completion dialog that can't be cancelled. It plays the complete sound, stops the
     * countdown if one exists, and routes the next button to LevelActionListener and the retry
     * button to Level8ClickListener bound to this dialog.
     */
    public static void showNextLevelDialog(Level8 level) {
        Dialog next2 = new Dialog(level);
        next2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int next = R.layout.next_level;
        next2.setContentView(next);
        // Because the dialog can't be cancelled, Back or a tap outside won't close it, so the
        // player has to choose one of its buttons.
        next2.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(next2.getWindow(), ZERO, next2, lp);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the window is sized to the layout's
        // content.
        lp.width = -2;
        lp.height = -2;
        level.levelCompleteSound.start();
        // The null check lets the dialog open even when no timer is set.
        if (level.timer != null) {
            level.timer.cancel();
        }
        int nextButton = R.id.next;
        next2.findViewById(nextButton).setOnClickListener(new LevelActionListener(18, level));
        int retry_mood = R.id.retry_mood;
        next2.findViewById(retry_mood).setOnClickListener(new Level8ClickListener(level, next2, 3));
        next2.show();
    }

    /**
     * Game-over counterpart of showNextLevelDialog. It plays the game-over sound, cancels the
     * timer, and gives the retry and watch-ad buttons Level8ClickListener instances bound to this
     * dialog with the codes ZERO and 1.
     */
    public static void showRestartDialog(Level8 level) {
        Dialog restart3 = new Dialog(level);
        restart3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int restart2 = R.layout.restart;
        restart3.setContentView(restart2);
        restart3.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(restart3.getWindow(), ZERO, restart3, lp);
        lp.width = -2;
        lp.height = -2;
        level.gameOverSound.start();
        // There is no null check here, so this call relies on onCreate having assigned timer.
        level.timer.cancel();
        int retry_fail = R.id.retry_fail;
        restart3.findViewById(retry_fail).setOnClickListener(new Level8ClickListener(level, restart3, ZERO));
        int watch = R.id.watch_ad;
        restart3.findViewById(watch).setOnClickListener(new Level8ClickListener(level, restart3, 1));
        restart3.show();
    }

    /**
     * Back plays a click, stops the countdown and opens MainActivity with a fade. Neither
     * super.onBackPressed nor finish is called here.
     */
    @Override
    public final void onBackPressed() {

        clickSound.start();
        timer.cancel();

        startActivity(new Intent(this, MainActivity.class));


        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);


    }

    /**
     * Kept so that onDestroy can dismiss the how-to-play dialog shown in onCreate.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int activity = R.layout.activity_level8;
        setContentView(activity);

        // The how-to-play dialog is shown first, over the level, and its button goes to
        // Level8ClickListener with code 2.
        Dialog go = new Dialog(this);
        howToPlayDialog = go;
        go.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int go8 = R.layout.how_play8;
        go.setContentView(go8);
        WindowManager.LayoutParams lp = DialogUtils.createParams(go, false);
        DialogUtils.setupWindow(go.getWindow(), ZERO, go, lp);

        lp.width = -2;
        lp.height = -2;
        int howtoplay = R.id.howtoplay8;
        go.findViewById(howtoplay).setOnClickListener(new Level8ClickListener(this, go, 2));
        go.show();
        // 75 * 1000 = 75000 ms. This timer is built but not started in onCreate.
        final long LEVEL_DURATION = 75 * 1000;
        timer = new Level8Timer(this, LEVEL_DURATION, 1);

        int click = R.raw.click;
        clickSound = MediaPlayer.create(this, click);

        int levelcomplete = R.raw.levelcomplete;
        levelCompleteSound = MediaPlayer.create(this, levelcomplete);

        int gameovermp = R.raw.gameovermp;

        gameOverSound = MediaPlayer.create(this, gameovermp);

        int bgm = R.raw.newlevel;

        newLevelSound = MediaPlayer.create(this, bgm);
        newLevelSound.start();

        // Only a fresh launch reads the passed-in score. On recreation from saved state, 0 is
        // added, so the same level score isn't counted twice.
        int levelScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // For example, a stored total of 40 and an incoming score of 12 give 52, which is saved
        // and shown.
        int totalScore = preferences.getInt("totalScore", 0) + levelScore;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("totalScore", totalScore);
        // apply writes to disk in the background, but the new value is visible to later reads of
        // these preferences at once.
        editor.apply();

        int textView1 = R.id.Score_Total8;
        ((TextView) findViewById(textView1)).setText(totalScore + "");

        // Shows the level's own score, which is still 0 at this point.
        updateScore();

        String vibratorService = Context.VIBRATOR_SERVICE;
        vibrator = (Vibrator) getSystemService(vibratorService);
        bars = new ArrayList();


        // Fill the list with randomly colored bars
        Random random = new Random();
        int randomNumberCount = 0;
        // 60 + 60 = 120 bars. nextInt(2) returns 0 or 1 with equal chance, so each bar is yellow
        // or red with even odds.
        while (randomNumberCount < 60+60) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", bars);
            } else {
                DialogUtils.addItem("Red", bars);
            }
            randomNumberCount++;

        }
        NonScrollingLayoutManagerC2 non2 = new NonScrollingLayoutManagerC2(1);
        int recycler8 = R.id.recycler8;
        RecyclerView recyclerView = findViewById(recycler8);
        adapter = new BarAdapter(this, bars, 18);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(non2);
        ItemTouchHelper attacher = new ItemTouchHelper(swipeCallback);
        attacher.attachToRecyclerView(recyclerView);
        touchHelper = attacher;
        adapter.notifyDataSetChanged();



    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resume the countdown with the remaining time
        if (timerStarted) {
            // A fresh timer is built from timeLeft rather than reusing the old object. It passes
            // ZERO where onCreate passed 1.
            long remaining = timeLeft;
            timer = new Level8Timer(this, remaining, ZERO);
            timer.start();

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling on pause stops the countdown while the activity is in the background. The
        // null check covers a pause before any timer exists.
        if (timer != null) timer.cancel();
    }

    @Override
    public final void onDestroy() {
        // Dismissed before super.onDestroy, while the activity's window still exists, which avoids
        // a leaked-window error.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Each player is released to free its native resources and then set to null. The null
        // checks skip any player that MediaPlayer.create failed to build.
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
     * Restarts the level in place: it stops the countdown, plays the new-level sound, resets the
     * clock to 01:15, replaces the bars with 120 fresh random ones under a new adapter and layout
     * manager, and zeroes the score.
     */
    public final void restartLevel() {
        if (timer != null) timer.cancel();

        newLevelSound.start();

        timeLeft = 75 * 1000L;
        updateTimer(75L);
        // bars becomes the list returned by resetList, and the fresh bars are appended to that
        // list.
        bars = DialogUtils.resetList(bars);

        Random random = new Random();
        int randomNumberCount = 0;
        while (randomNumberCount < 60+60) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", bars);
            } else {
                DialogUtils.addItem("Red", bars);
            }
            randomNumberCount++;

        }

        NonScrollingLayoutManagerC2 nsl2 = new NonScrollingLayoutManagerC2(1);
        int recycler8 = R.id.recycler8;
        RecyclerView mRecyclerView = findViewById(recycler8);
        adapter = new BarAdapter(this, bars, 18);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(nsl2);

        // The same helper is attached again. ItemTouchHelper returns early when given the
        // RecyclerView it already serves, so its callback is not added twice.
        touchHelper.attachToRecyclerView(mRecyclerView);

        adapter.notifyDataSetChanged();

        score = 0;
        updateScore();
        // Clearing timerStarted keeps onResume from starting a countdown until the flag is set
        // again.
        timerStarted = false;
    }

    /**
     * Saves levelScore under "score" in MyPrefs, passes it as the "score" extra and starts Level9
     * with a fade. Level9's onCreate adds that extra to the stored total.
     */
    public final void openNextLevel(int levelScore) {
        int myPrefs = Context.MODE_PRIVATE;

        SharedPreferences pref1 = getSharedPreferences("MyPrefs", myPrefs);
        SharedPreferences.Editor editor1 = pref1.edit();
        String name = "score";
        editor1.putInt(name, levelScore);
        editor1.apply();

        Intent it = new Intent(this, Level9.class);
        String score = "score";
        it.putExtra(score, levelScore);
        startActivity(it);

        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }


    /**
     * Reads the score field, so callers change score first and then call this method to refresh
     * the view.
     */
    public final void updateScore() {

        int str = R.id.Score_Text8;
        TextView t = findViewById(str);
        DialogUtils.setNumberText(new StringBuilder(""), score, t);


    }

    /**
     * Formats seconds as two-digit minutes and seconds. For 75, 75 / 60 = 1 and 75 % 60 = 15,
     * which gives "01:15".
     */
    public final void updateTimer(long seconds) {


        int text8 = R.id.timerText8;
        ((TextView) findViewById(text8)).setText(String.format("%02d:%02d", seconds / 60, seconds % 60));

    }


}
