/*
 * Runs one timed tile level as an Android activity. onCreate shows a how-to-play dialog, prepares
 * a 232.5-second countdown, loads four sounds, adds the incoming score to the running total kept
 * in SharedPreferences, and fills a RecyclerView with 465 randomly coloured tiles handled by a
 * swipe callback. The timer, listener and swipe classes are all handed this activity, whose public
 * fields and methods expose the game state to them. The two static dialog helpers end a round: one
 * offers the next level or a retry, the other a retry after failure, and both cancel the
 * countdown. Lifecycle methods cancel the timer on pause, rebuild it from timeLeftMillis on resume
 * when timerPaused is set, and release the sounds on destroy.
 */
package com.zenvatra.stackbar;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import util.DialogUtils;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.levels.Level31ButtonListener;
import app.levels.Level31Timer;
import app.levels.LockedScrollLayoutManager;
import app.levels.SwipeRemoveCallbackC;
import app.levels.LevelClickListener;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level31 extends AppCompatActivity {
    // Game state
    public int score = ZERO;
    /**
     * Created in onCreate with the full time but not started there. onPause cancels it, and
     * onResume may replace it with a new instance built from timeLeftMillis.
     */
    public Level31Timer countDownTimer;
    public boolean finished = false;

    // Timer state
    public boolean timerPaused = false;
    /**
     * Milliseconds left on the countdown. It starts at the full 232500, resetGame restores that
     * value, and onResume passes it to the replacement timer.
     */
    public long timeLeftMillis = 232500L;

    // Adapter and swipe handling
    public BarLevelAdapter adapter;
    /**
     * Backing list for adapter. resetGame reassigns it to whatever DialogUtils.resetList returns
     * before refilling it, so code holding an old reference should read the field again.
     */
    public ArrayList<app.levels.TileColor> tiles;
    public int unusedCounter = ZERO;
    /**
     * Built during field initialization with this activity, so it exists before onCreate. The
     * touch helper below wraps this same instance.
     */
    public final SwipeRemoveCallbackC swipeCallback = new SwipeRemoveCallbackC(this);
    private final ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
    /**
     * Built and shown in onCreate. onDestroy dismisses it without a null check, so it relies on
     * onCreate having run.
     */
    private Dialog names;

    // Sounds and vibrator
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public Vibrator vibrator;

    public static final int ZERO = 0;
    public final int constantTwo = 2;

    /**
     * Shows the level-complete dialog. setCancelable(false) stops back presses and outside taps
     * from closing it, so the player has to use one of its buttons. The timer is cancelled so it
     * does not keep counting behind the dialog. The 24 given to LevelClickListener is the same
     * value onCreate passes to BarLevelAdapter.
     */
    public static void showNextLevelDialog(Level31 level) {
        Dialog dialog = new Dialog(level);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.setupDialogWindow(dialog.getWindow(), ZERO, dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        level.levelCompleteSound.start();
        if (level.countDownTimer != null) {
            level.countDownTimer.cancel();
        }
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level, 24));
        dialog.findViewById(R.id.retry_mood).setOnClickListener(new Level31ButtonListener(level, dialog, 3));
        dialog.show();
    }

    /**
     * Shows the failure dialog with the game-over sound. Unlike showNextLevelDialog, it cancels
     * countDownTimer without a null check, so it requires onCreate to have created the timer. Both
     * buttons use one listener class and the same dialog, and differ only by the code passed, 0 or
     * 1.
     */
    public static void showRestartDialog(Level31 level) {
        Dialog dialog = new Dialog(level);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.setupDialogWindow(dialog.getWindow(), ZERO, dialog, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        level.gameOverSound.start();
        level.countDownTimer.cancel();
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new Level31ButtonListener(level, dialog, 0));
        dialog.findViewById(R.id.watch_ad).setOnClickListener(new Level31ButtonListener(level, dialog, 1));
        dialog.show();
    }

    /**
     * Order matters here. setContentView must come before every findViewById, and the MediaPlayers
     * must exist before newLevelSound.start() and before either dialog helper plays a sound.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level31);

        // Initialize "How to Play" dialog
        names = new Dialog(this);
        names.requestWindowFeature(Window.FEATURE_NO_TITLE);
        names.setContentView(R.layout.how_play10);

        // The WRAP_CONTENT sizes are written into this same params object after DialogUtils has
        // applied it to the window.
        WindowManager.LayoutParams layoutParams = DialogUtils.createDialogParams(names, false);
        Window window = names.getWindow();
        DialogUtils.setupDialogWindow(window, ZERO, names, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        names.findViewById(R.id.howtoplay10).setOnClickListener(new Level31ButtonListener(this, names, 2));
        names.show();

        // Countdown timer for the full level time
        countDownTimer = new Level31Timer(this, 232500L, 1);

        // Initialize sounds
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        // Passed from the previous level
        int lastScore = getIntent().getIntExtra("score", ZERO);
        // savedInstanceState is non-null when the system recreates the activity. In that case the
        // incoming score counts as 0, so the stored total is rewritten unchanged instead of being
        // added to twice.
        int totalScore = savedInstanceState == null ? lastScore : ZERO;
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Runs on a fresh onCreate only. For example, a stored total of 500 plus an incoming 120 saves
        // and shows 620.
        totalScore += preferences.getInt("totalScore", ZERO);

        // Save updated score
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        TextView totalScoreTextView = findViewById(R.id.Score_Total31);
        String totalScoreText = "" + totalScore;
        totalScoreTextView.setText(totalScoreText);

        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tiles = new ArrayList<>();
        Random rand = new Random();

        // Fill grid with tiles
        for (int i = ZERO; i < 465; i++) {
            if (rand.nextInt(2) == ZERO) {
                DialogUtils.addItem("Yellow", tiles);
            } else {
                DialogUtils.addItem("Red", tiles);
            }
        }

        LockedScrollLayoutManager layoutManager =
                new LockedScrollLayoutManager(1);

        RecyclerView recyclerView = findViewById(R.id.recycler31);
        // 24 is also the value the next-level dialog passes to LevelClickListener.
        adapter = new BarLevelAdapter(this, tiles, 24);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        touchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does not call super.onBackPressed(), so the back press does not finish this activity.
     * Instead it stops the timer and starts MainActivity on top of it with a fade.
     */
    @Override
    public final void onBackPressed() {
        clickSound.start();
        countDownTimer.cancel();
        startActivity(new Intent(Level31.this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Cancelling here stops the countdown while the activity is not in the foreground. onResume
     * decides whether a new timer starts.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stores the level score under "score", a separate key from the running "totalScore". It also
     * sends the value to Level32 as the "score" extra, which Level32's onCreate adds to the stored
     * total.
     */
    public final void openNextLevel(int score) {
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Save updated score
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("score", score);
        editor.apply();

        Intent nextLevelIntent = new Intent(this, Level32.class);
        nextLevelIntent.putExtra("score", score);
        startActivity(nextLevelIntent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Releases each MediaPlayer once and sets it to null, so a repeated pass skips it. The
     * how-to-play dialog is dismissed so its window does not outlive the activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        names.dismiss();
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
     * Takes whole seconds, not milliseconds. For example, 232 gives 232 / 60 = 3 and 232 % 60 =
     * 52, which displays as "03:52".
     */
    public final void updateTimerText(long time) {
        long minutes = time / 60L;
        long seconds = time % 60L;
        String MyTime = String.format("%02d:%02d", minutes, seconds);
        TextView timerTextView = findViewById(R.id.timerText31);
        timerTextView.setText(MyTime);
    }

    /**
     * Runs only when timerPaused is true. It then builds a new timer from timeLeftMillis, passing
     * 0 as the last argument where onCreate passes 1, and starts it at once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (timerPaused) {
            countDownTimer = new Level31Timer(this, timeLeftMillis, ZERO);
            countDownTimer.start();
        }
    }

    /**
     * Restores the starting state. It stops the timer, replays the new-level sound, resets the
     * time, deals 465 fresh tiles behind a new adapter and layout manager, and zeroes the score.
     * No countdown is started here, and timerPaused ends false, so a later onResume does not start
     * one either.
     */
    public final void resetGame() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        newLevelSound.start();
        timeLeftMillis = 232500L;
        // 232500 ms is 232.5 s. Passing 232 shows the truncated value, "03:52".
        updateTimerText(232L);
        tiles = DialogUtils.resetList(tiles);
        Random rand = new Random();
        for (int i = ZERO; i < 465; i++) {
            if (rand.nextInt(2) == ZERO) {
                DialogUtils.addItem("Yellow", tiles);
            } else {
                DialogUtils.addItem("Red", tiles);
            }
        }
        LockedScrollLayoutManager layoutManager =
                new LockedScrollLayoutManager(1);
        RecyclerView recyclerView = findViewById(R.id.recycler31);

        // A new adapter is made for the refilled list, and the same swipe helper stays on the view
        // below.
        adapter = new BarLevelAdapter(this, tiles, 24);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // ItemTouchHelper returns early when attached again to the RecyclerView it already holds.
        touchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
        score = ZERO;
        updateScoreText();
        timerPaused = false;
    }

    /**
     * Shows the current level score, not the stored total, in Score_Text31 through DialogUtils.
     * onCreate calls it while score is still 0, and resetGame calls it after zeroing.
     */
    public final void updateScoreText() {

        TextView scoreTextView = findViewById(R.id.Score_Text31);
        DialogUtils.appendAndSetText(new StringBuilder(""), score, scoreTextView);
    }

}
