/*
 * Runs the next timed level as an activity, with 135 random yellow or red bars and an 85-second
 * clock. onCreate shows a how-to-play dialog, loads four sounds, adds the incoming score to the
 * stored running total, and binds the bars to a RecyclerView driven by a swipe handler. The timer
 * field holds the countdown: onPause cancels it, and onResume rebuilds it from timeLeft once
 * timerPending is set. The completion and game-over dialogs cancel the timer and wire their
 * buttons to listeners holding this activity. resetLevel rebuilds the board and clock, and
 * openNextLevel passes the score on to Level10.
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

import app.levels.Level9ButtonListener;
import app.levels.Level9Timer;
import app.levels.NoScrollLayoutManagerC;
import app.levels.Level9SwipeHandler;
import app.levels.LevelActionListener;
import app.levels.BarAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level9 extends AppCompatActivity {
    public static final int ZERO = 0;
    public ArrayList bars;
    public int score = 0;
    public boolean completed = false;
    public MediaPlayer clickSound;
    public BarAdapter adapter;
    public Vibrator vibrator;

    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public Level9Timer timer;
    public boolean timerPending = false;
    /**
     * Remaining time in milliseconds (85 * 1000 = 85000). It is restored in full by resetLevel.
     */
    public long timeLeft = 85 * 1000;
    public final int adInterval = 2;

    public int count = 0;
    // Swipe logic
    public final Level9SwipeHandler swipeCallback = new Level9SwipeHandler(this);
    /**
     * Kept so that resetLevel can detach the current helper before attaching a new one.
     */
    private ItemTouchHelper touchHelper;

    /**
     * Completion dialog that can't be cancelled. It plays the complete sound, cancels the timer
     * when one exists, sends the next button to LevelActionListener, and sends retry to
     * Level9ButtonListener with code 3.
     */
    public static void showNextLevelDialog(Level9 level) {
        Dialog next3 = new Dialog(level);
        next3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        next3.setContentView(R.layout.next_level);
        next3.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(next3.getWindow(), ZERO, next3, lp);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT for both dimensions.
        lp.width = -2;
        lp.height = -2;
        level.levelCompleteSound.start();
        if (level.timer != null) {
            level.timer.cancel();
        }

        next3.findViewById(R.id.next).setOnClickListener(new LevelActionListener(19, level));
        next3.findViewById(R.id.retry_mood).setOnClickListener(new Level9ButtonListener(level, next3, 3));
        next3.show();
    }

    /**
     * Game-over dialog. Its retry and watch-ad buttons get Level9ButtonListener codes 1 and 2,
     * bound to this dialog so the listener can close it.
     */
    public static void showRestartDialog(Level9 level) {
        Dialog restart4 = new Dialog(level);
        restart4.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int restart2 = R.layout.restart;
        restart4.setContentView(restart2);
        restart4.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(restart4.getWindow(), ZERO, restart4, lp);
        lp.width = -2;
        lp.height = -2;
        level.gameOverSound.start();
        // Unlike the completion dialog, there is no null check here, so timer must already be
        // assigned, as onCreate does.
        level.timer.cancel();

        restart4.findViewById(R.id.retry_fail).setOnClickListener(new Level9ButtonListener(level, restart4, 1));
        restart4.findViewById(R.id.watch_ad).setOnClickListener(new Level9ButtonListener(level, restart4, 2));
        restart4.show();
    }

    /**
     * Back plays a click, cancels the countdown and starts MainActivity with a fade, without
     * calling super or finish.
     */
    @Override
    public final void onBackPressed() {
        clickSound.start();
        timer.cancel();

        startActivity(new Intent(this, MainActivity.class));

        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);


    }



    /**
     * Held so that onDestroy can dismiss the how-to-play dialog.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int activity = R.layout.activity_level9;
        setContentView(activity);

        Dialog how9 = new Dialog(this);
        howToPlayDialog = how9;
        how9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int howplay = R.layout.how_play9;
        how9.setContentView(howplay);
        WindowManager.LayoutParams lp = DialogUtils.createParams(how9, false);
        DialogUtils.setupWindow(how9.getWindow(), ZERO, how9, lp);
        lp.width = -2;
        lp.height = -2;
        int howtoplay = R.id.howtoplay9;
        // The how-to-play button uses Level9ButtonListener code 0.
        how9.findViewById(howtoplay).setOnClickListener(new Level9ButtonListener(this, how9, 0));
        how9.show();


        // 85 * 1000 = 85000 ms. This timer is created but not started in onCreate.
        final long LEVEL_DURATION = 85 * 1000;
        timer = new Level9Timer(this, LEVEL_DURATION, 1);

        int click = R.raw.click;
        clickSound = MediaPlayer.create(this, click);

        int levelcomplete = R.raw.levelcomplete;
        levelCompleteSound = MediaPlayer.create(this, levelcomplete);

        int gameovemp = R.raw.gameovermp;
        gameOverSound = MediaPlayer.create(this, gameovemp);

        int newlevel = R.raw.newlevel;
        newLevelSound = MediaPlayer.create(this, newlevel);
        newLevelSound.start();


        // Adds the passed score only on a fresh launch. When restored from saved state, 0 is
        // added, so the total isn't raised twice.
        int levelScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;
        SharedPreferences preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // For example, a stored total of 52 plus an incoming 20 saves and shows 72.
        int totalScore = preferences.getInt("totalScore", 0) + levelScore;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        ((TextView) findViewById(R.id.Score_Total9)).setText(totalScore + "");

        updateScore();

        String vibratorService = Context.VIBRATOR_SERVICE;
        vibrator = (Vibrator) getSystemService(vibratorService);
        bars = new ArrayList();
        // Fill the list with randomly colored bars
        Random random = new Random();
        int randomNumberCount = 0;
        // 90 + 45 = 135 bars, each yellow or red with equal chance from nextInt(2).
        while (randomNumberCount < 90+45) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", bars);
            } else {
                DialogUtils.addItem("Red", bars);
            }
            randomNumberCount++;

        }
        NoScrollLayoutManagerC no10 = new NoScrollLayoutManagerC(1);
        int recycler9 = R.id.recycler9;
        RecyclerView recyclerView = findViewById(recycler9);
        adapter = new BarAdapter(this, bars, 19);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(no10);
        ItemTouchHelper attacher = new ItemTouchHelper(swipeCallback);
        attacher.attachToRecyclerView(recyclerView);
        // Stored so that resetLevel can detach this helper later.
        touchHelper = attacher;
        adapter.notifyDataSetChanged();

    }

    /**
     * Only once timerPending is set is a new timer built from timeLeft, so play resumes with the
     * time that was left before the pause.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Resume the countdown with the remaining time
        if (timerPending) {
            long remaining = timeLeft;
            // The rebuilt timer starts from the saved remainder and passes ZERO where onCreate
            // passed 1.
            timer = new Level9Timer(this, remaining, ZERO);
            timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the countdown while paused. The null check covers a pause before any timer has
        // been made.
        if (timer != null) timer.cancel();
    }

    @Override
    public final void onDestroy() {
        // Dismissing while the activity's window still exists avoids a leaked-window error.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Players are released and set to null, and the null checks skip any that
        // MediaPlayer.create could not build.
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
     * Resets the level in place: it cancels the countdown, replays the new-level sound, shows
     * 01:25, refills bars with 135 random entries under a new adapter and layout manager, swaps in
     * a fresh swipe helper and zeroes the score.
     */
    public final void resetLevel() {
        if (timer != null) timer.cancel();

        newLevelSound.start();

        timeLeft = 85 * 1000L;
        // 85 seconds formats as 01:25 in updateTimer.
        updateTimer(85L);
        // bars becomes whatever resetList returns, and the new bars are appended to it.
        bars = DialogUtils.resetList(bars);

        Random random = new Random();
        int randomNumberCount = 0;
        while (randomNumberCount < 90 + 45) {
            if (random.nextInt(2) == 0) {
                DialogUtils.addItem("Yellow", bars);
            } else {
                DialogUtils.addItem("Red", bars);
            }
            randomNumberCount++;

        }
        NoScrollLayoutManagerC nsl9 = new NoScrollLayoutManagerC(1);
        int recycler9 = R.id.recycler9;
        RecyclerView mRecyclerView = findViewById(recycler9);

        adapter = new BarAdapter(this, bars, 19);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(nsl9);
        // Detaching the old helper first removes its listeners from the RecyclerView, so only the
        // new helper handles swipes.
        touchHelper.attachToRecyclerView(null);
        ItemTouchHelper attacher = new ItemTouchHelper(swipeCallback);
        attacher.attachToRecyclerView(mRecyclerView);
        touchHelper = attacher;

        adapter.notifyDataSetChanged();
        score = 0;
        updateScore();
        // With timerPending cleared, onResume won't start a countdown until the flag is set again.
        timerPending = false;
    }

    /**
     * Stores levelScore under "score" in MyPrefs, puts it in the "score" extra and starts Level10
     * with a fade animation.
     */
    public final void openNextLevel(int levelScore) {
        int myPrefs = Context.MODE_PRIVATE;

        SharedPreferences prf2 = getSharedPreferences("MyPrefs", myPrefs);
        SharedPreferences.Editor editor2 = prf2.edit();
        String score8 = "score";
        editor2.putInt(score8, levelScore);
        editor2.apply();
        Intent it9 = new Intent(this, Level10.class);
        it9.putExtra(score8, levelScore);
        startActivity(it9);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }


    /**
     * Shows the current score field, so set score before calling.
     */
    public final void updateScore() {

        int str = R.id.Score_Text9;
        TextView t = findViewById(str);
        DialogUtils.setNumberText(new StringBuilder(""), score, t);

    }

    /**
     * Formats seconds as mm:ss. For 85, 85 / 60 = 1 and 85 % 60 = 25, which gives "01:25".
     */
    public final void updateTimer(long seconds) {
        ((TextView) findViewById(R.id.timerText9)).setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }


}
