/*
 * Runs one timed tile level as an Android activity with a four-minute countdown. onCreate shows a
 * how-to-play dialog, creates the timer, loads four sounds, adds the score received from Level31
 * to the "totalScore" kept in SharedPreferences, and fills a RecyclerView with 480 random Yellow
 * or Red tiles wired to a swipe callback. The timer, swipe callback and button listeners are each
 * given this activity and reach the game through its public fields and methods. The static dialog
 * helpers close a round with either a next-level choice or a retry after failure, and both cancel
 * the timer. The timer is cancelled on pause, rebuilt from timeLeftMillis on resume when
 * timerPaused is set, and the sounds are released on destroy.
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

import app.levels.Level32CountDownTimer;
import app.levels.LevelButtonListenerB;
import app.levels.LockedScrollLayoutManager2;
import app.levels.StackSwipeCallback;
import app.levels.LevelClickListener;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level32 extends AppCompatActivity {

    // Game state
    public int score = ZERO;
    /**
     * Created in onCreate with 240000 ms but not started there. onResume may swap in a new
     * instance, so other code should read this field again rather than keep an old reference.
     */
    public Level32CountDownTimer countDownTimer;
    public boolean finished = false;

    // Timer state
    public boolean timerPaused = false;
    /**
     * Milliseconds remaining. It starts at the full 240000, resetGame restores it, and onResume
     * uses it to build the replacement timer.
     */
    public long timeLeftMillis = 240000L;

    // Adapter and swipe handling
    public BarLevelAdapter adapter;
    /**
     * Backing list for adapter. resetGame replaces it with the list DialogUtils.resetList returns,
     * then refills it.
     */
    public ArrayList<app.levels.TileColor> tiles;
    public int unusedCounter = ZERO;
    /**
     * Created at field initialization with this activity. onCreate wraps it in itemTouchHelper.
     */
    public final StackSwipeCallback swipeCallback = new StackSwipeCallback(this);
    /**
     * Not final and assigned only in onCreate. resetGame reuses it without a null check, so
     * resetGame depends on onCreate having run.
     */
    private ItemTouchHelper itemTouchHelper;

    // Sounds and vibrator
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public Vibrator vibrator;

    public static final int ZERO = 0;
    public final int adInterval = 2;

    public Level32() {
        super();
    }

    /**
     * Shows the level-complete dialog. Because it cannot be cancelled, back presses and outside
     * taps leave it open until a button is used. The timer is stopped, with a null check, so the
     * clock does not run behind the dialog. 25 matches the value onCreate passes to
     * BarLevelAdapter.
     */
    public static void showNextLevelDialog(Level32 level) {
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
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(level, 25));
        dialog.findViewById(R.id.retry_mood).setOnClickListener(new LevelButtonListenerB(level, dialog, 3));
        dialog.show();
    }

    /**
     * Shows the failure dialog and plays the game-over sound. countDownTimer is cancelled without
     * a null check, which requires onCreate to have created it. Its two buttons share one listener
     * class and the dialog, distinguished only by codes 1 and 2.
     */
    public static void showRestartDialog(Level32 level) {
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
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new LevelButtonListenerB(level, dialog, 1));
        dialog.findViewById(R.id.watch_ad).setOnClickListener(new LevelButtonListenerB(level, dialog, 2));
        dialog.show();
    }

    /**
     * Built in onCreate and dismissed at the start of onDestroy.
     */
    private Dialog howToPlayDialog;

    /**
     * setContentView must run before the findViewById calls. The sounds must be created before
     * newLevelSound.start() and before either dialog helper plays one.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level32);

        Dialog family = new Dialog(this);
        howToPlayDialog = family;

        family.requestWindowFeature(Window.FEATURE_NO_TITLE);
        family.setContentView(R.layout.how_play6);

        // The WRAP_CONTENT sizes are set on this params object after DialogUtils has used it for
        // the window.
        WindowManager.LayoutParams layoutParams = DialogUtils.createDialogParams(family, false);
        Window window = family.getWindow();
        DialogUtils.setupDialogWindow(window, ZERO, family, layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        family.findViewById(R.id.howtoplay6).setOnClickListener(new LevelButtonListenerB(this, family, 0));
        family.show();

        // 240000 ms is exactly four minutes, which updateTimerText later shows as "04:00".
        countDownTimer = new Level32CountDownTimer(this, 240000L, 1);

        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        // Score from Level31, or 0 when the extra is absent or the activity is recreated.
        int lastScore = savedInstanceState == null ? getIntent().getIntExtra("score", ZERO) : ZERO;
        int totalScore = lastScore;
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Added on a fresh onCreate only. For example, a stored 620 plus an incoming 90 saves and shows
        // 710.
        totalScore += preferences.getInt("totalScore", ZERO);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        TextView totalScoreTextView = findViewById(R.id.Score_Total32);

        String totalScoreText = "" + totalScore;
        totalScoreTextView.setText(totalScoreText);

        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tiles = new ArrayList<>();
        Random rand = new Random();

        // Each of the 480 tiles is Yellow when nextInt(2) gives 0 and Red when it gives 1, so the
        // odds are even. resetGame uses the same count.
        for (int i = ZERO; i < 480; i++) {

            if (rand.nextInt(2) == ZERO) {
                DialogUtils.addItem("Yellow", tiles);
            } else {

                DialogUtils.addItem("Red", tiles);
            }
        }

        LockedScrollLayoutManager2 layoutManager =

                new LockedScrollLayoutManager2(1);
        RecyclerView recyclerView = findViewById(R.id.recycler32);

        // 25 is the same value passed to LevelClickListener in showNextLevelDialog.
        adapter = new BarLevelAdapter(this, tiles, 25);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Created here rather than at field initialization, and attached after the adapter and
        // layout manager are set.
        itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
    }

    /**
     * Skips super.onBackPressed(), so this activity is not finished. The timer is stopped and
     * MainActivity is started above it with a fade.
     */
    @Override
    public final void onBackPressed() {
        clickSound.start();
        countDownTimer.cancel();
        startActivity(new Intent(Level32.this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Stops the countdown whenever the activity leaves the foreground. onResume decides whether a
     * new one starts.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Saves the level score under "score", separate from "totalScore", and passes it to Level33 as
     * the "score" extra, which Level33 adds to the stored total on a fresh start.
     */
    public final void openNextLevel(int score) {
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("score", score);
        editor.apply();

        Intent nextLevelIntent = new Intent(this, Level33.class);
        nextLevelIntent.putExtra("score", score);
        startActivity(nextLevelIntent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Dismisses the how-to-play dialog before super.onDestroy(), then releases each MediaPlayer
     * and sets it to null so a repeated pass skips it.
     */
    @Override
    public final void onDestroy() {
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

    /**
     * Expects seconds. For example, 240 gives 240 / 60 = 4 and 240 % 60 = 0, which shows as
     * "04:00".
     */
    public final void updateTimerText(long time) {
        long minutes = time / 60L;
        long seconds = time % 60L;
        String MyTime = String.format("%02d:%02d", minutes, seconds);
        TextView timerTextView = findViewById(R.id.timerText32);
        timerTextView.setText(MyTime);
    }

    /**
     * Does nothing unless timerPaused is true. In that case a new timer is built from
     * timeLeftMillis, with 0 where onCreate passes 1, and started immediately.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (timerPaused) {
            countDownTimer = new Level32CountDownTimer(this, timeLeftMillis, ZERO);
            countDownTimer.start();
        }
    }

    /**
     * Returns the level to its opening state: timer stopped, new-level sound played, full time
     * shown, 480 fresh tiles behind a new adapter and layout manager, and score zero. The
     * countdown is not restarted, and timerPaused ends false, so a later onResume does not restart
     * it.
     */
    public final void resetGame() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        newLevelSound.start();
        timeLeftMillis = 240000L;
        // 240000 ms divided by 1000 is exactly 240 seconds.
        updateTimerText(240L);
        tiles = DialogUtils.resetList(tiles);
        Random rand = new Random();

        for (int i = ZERO; i < 480; i++) {

            if (rand.nextInt(2) == ZERO) {
                DialogUtils.addItem("Yellow", tiles);
            } else {

                DialogUtils.addItem("Red", tiles);
            }
        }
        LockedScrollLayoutManager2 layoutManager =
                new LockedScrollLayoutManager2(1);
        RecyclerView recyclerView = findViewById(R.id.recycler32);

        adapter = new BarLevelAdapter(this, tiles, 25);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Same helper and callback as in onCreate. ItemTouchHelper returns early for the
        // RecyclerView it is already attached to.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();
        score = ZERO;
        updateScoreText();
        timerPaused = false;
    }

    /**
     * Shows the per-level score, not the stored total, in Score_Text32 through DialogUtils. It
     * reads 0 after onCreate and after resetGame.
     */
    public final void updateScoreText() {

        TextView scoreTextView = findViewById(R.id.Score_Text32);
        DialogUtils.appendAndSetText(new StringBuilder(""), score, scoreTextView);
    }

}
