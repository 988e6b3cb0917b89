/*
 * Runs a timed level of the stack game as an Android screen. onCreate shows a how-to-play dialog,
 * builds a 65000 ms countdown and the sounds, adds the carried-over score to the stored total, and
 * fills a RecyclerView with 105 random bars whose swipes go to swipeCallback. Outside objects
 * given this activity use its public fields, the static dialog methods, restartLevel and
 * openNextLevel. The countdown is cancelled in onPause and rebuilt in onResume from timeLeftMillis
 * only while timerPending is set.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.levels.BarAdapter;
import app.levels.Level7DialogClickListener;
import app.levels.Level7Timer;
import app.levels.LevelActionListener;
import app.levels.LevelSwipeCallback7;
import app.levels.NonScrollLayoutManager;

import util.DialogUtils;

import java.util.ArrayList;
import java.util.Random;

public class Level7 extends AppCompatActivity {

    /**
     * Replaced with a new instance by restartLevel, so callers should read the field rather than
     * hold an old reference.
     */
    public BarAdapter adapter;
    /**
     * Bar colours in the stack, filled with 105 entries in onCreate and in restartLevel.
     */
    public ArrayList<app.levels.TileColor> tiles;
    /**
     * Score of the current attempt only; the running total is kept in preferences under
     * totalScore.
     */
    public int score = ZERO;



    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    /**
     * Full 65000 ms in onCreate, rebuilt from timeLeftMillis in onResume, and cancelled by
     * onPause, the dialogs and restartLevel.
     */
    public Level7Timer timer;
    /**
     * timerPending decides whether onResume starts a new countdown; restartLevel clears it.
     */
    public boolean started = false, timerPending = false;
    /**
     * Milliseconds the resumed countdown starts from; 65000 ms is 1 min 5 s.
     */
    public long timeLeftMillis = 65000;

    /**
     * A single callback instance serves every attachment of itemTouchHelper for the activity's
     * lifetime.
     */
    public final LevelSwipeCallback7 swipeCallback = new LevelSwipeCallback7(this);
    /**
     * Created once in onCreate and attached to the recycler again in restartLevel.
     */
    private ItemTouchHelper itemTouchHelper;
    public int unusedCount = 0;
    public final int adInterval = 2;



    @Override
    public final void onBackPressed() {
        clickSound.start();
        // Stops the countdown before the main screen is opened with a fade.
        timer.cancel();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
    public Vibrator vibrator;

    @Override
    public final void onResume() {
        super.onResume();
        // Continue the countdown from the time that was left
        if (timerPending) {
            // A new timer continues from timeLeftMillis instead of the cancelled one running again
            // from full time.
            timer = new Level7Timer(this, timeLeftMillis, 0);
            timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the countdown while the screen is hidden; onResume may start a new one if
        // timerPending is set.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Kept so onDestroy can dismiss the dialog before the activity is torn down.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level7);



        Dialog dialog1 = new Dialog(Level7.this);
        howToPlayDialog = dialog1;
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.how_play7);
        WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(dialog1, false);

        DialogUtils.setupWindow(dialog1.getWindow(), 0, dialog1, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog1.findViewById(R.id.howtoplay7).setOnClickListener(new Level7DialogClickListener(this, dialog1, 2));

        dialog1.show();

        // Only built here with the full time; nothing in this method starts it.
        timer = new Level7Timer(Level7.this, 65000, 1);

        clickSound = MediaPlayer.create(Level7.this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(Level7.this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(Level7.this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(Level7.this, R.raw.newlevel);
        newLevelSound.start();

        Intent intent = getIntent();
        // Score from the previous level, or 0 if the extra is missing.
        int previousScore = intent.getIntExtra("score", ZERO);


        SharedPreferences totalPrefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        int totalScore = totalPrefs.getInt("totalScore", ZERO);
        // Added only on first creation, so a recreation does not count the same extra twice.
        // Example: total 300 and extra 25 give 325, and a later rotation leaves 325.
        if (savedInstanceState == null) totalScore += previousScore;
        SharedPreferences.Editor editor = totalPrefs.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();


        TextView totalScoreView = findViewById(R.id.Score_Total7);
        // The empty-string concatenation makes text, since a bare int would be taken as a string
        // resource id.
        totalScoreView.setText(totalScore + "");

        updateScoreText();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        tiles = new ArrayList<>();


        // Fill the stack with randomly coloured bars
        Random rand = new Random();
        // nextInt(2) picks 0 or 1 with equal chance, so each of the 105 bars is independently
        // Yellow or Red.
        for (int i = 0; i < 105; i++) {
            String color = rand.nextInt(2) == 0 ? "Yellow" : "Red";
            DialogUtils.addItem(color, tiles);
        }

        NonScrollLayoutManager noScrollLayoutManager = new NonScrollLayoutManager(1);
        RecyclerView recycler = findViewById(R.id.recycler7);
        adapter = new BarAdapter(this, tiles, 17);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(noScrollLayoutManager);

        // Swipes on the bars reach swipeCallback through this helper.
        itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recycler);
        adapter.notifyDataSetChanged();
    }

    public final void updateTimerText(long seconds) {
        // 65 seconds splits into 1 and 5, displayed as 01:05 with zero padding.
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        TextView timerText = findViewById(R.id.timerText7);
        timerText.setText(String.format("%02d:%02d", minutes, remainingSeconds));
    }

    public final void updateScoreText() {
        TextView scoreText = findViewById(R.id.Score_Text7);
        DialogUtils.showNumber(new StringBuilder(""), score, scoreText);
    }

    /**
     * Non-cancelable game-over dialog offering retry_fail (code 0) and watch_ad (code 1). It plays
     * the game-over sound and cancels the countdown.
     */
    public static void showRestartDialog(Level7 level) {
        Dialog dialog2 = new Dialog(level);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.restart);
        dialog2.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog2.getWindow(), 0, dialog2, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        level.gameOverSound.start();
        level.timer.cancel();

        dialog2.findViewById(R.id.retry_fail).setOnClickListener(new Level7DialogClickListener(level, dialog2, 0));

        dialog2.findViewById(R.id.watch_ad).setOnClickListener(new Level7DialogClickListener(level, dialog2, 1));

        dialog2.show();
    }

    /**
     * Non-cancelable level-complete dialog: next uses LevelActionListener with 17, and retry_mood
     * uses code 3. The timer is cancelled only when it is non-null.
     */
    public static void showNextLevelDialog(Level7 level) {
        Dialog dialog3 = new Dialog(level);
        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog3.setContentView(R.layout.next_level);
        dialog3.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog3.getWindow(), 0, dialog3, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        level.levelCompleteSound.start();
        if (level.timer != null) level.timer.cancel();

        dialog3.findViewById(R.id.next).setOnClickListener(new LevelActionListener(17, level));

        dialog3.findViewById(R.id.retry_mood).setOnClickListener(new Level7DialogClickListener(level, dialog3, 3));

        dialog3.show();
    }

    @Override
    public final void onDestroy() {
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Each player is released and nulled, so the checks prevent a second release.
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
     * Resets the level in place: stops the countdown, restores 65000 ms and shows 01:05, refills
     * 105 bars, sets a new adapter and layout manager, and zeroes the score.
     */
    public final void restartLevel() {
        if (timer != null) timer.cancel();
        newLevelSound.start();
        timeLeftMillis = 65000;
        updateTimerText(65);

        // The list returned by resetList becomes tiles before the new bars are added.
        tiles = DialogUtils.resetList(tiles);
        Random rand = new Random();
        for (int i = 0; i < 105; i++) {
            String color = rand.nextInt(2) == 0 ? "Yellow" : "Red";
            DialogUtils.addItem(color, tiles);
        }

        NonScrollLayoutManager noScrollLayoutManager= new NonScrollLayoutManager(1);
        RecyclerView recycler = findViewById(R.id.recycler7);
        adapter = new BarAdapter(this, tiles, 17);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(noScrollLayoutManager);

        // Attaching the same helper to the same RecyclerView leaves the existing attachment in
        // place, so swipes keep going to swipeCallback.
        itemTouchHelper.attachToRecyclerView(recycler);
        adapter.notifyDataSetChanged();

        score = ZERO;
        updateScoreText();

        // Cleared last so onResume starts no countdown until timerPending is set again.
        timerPending = false;
    }

    /**
     * Stores the score under score and passes it to Level8 as the score extra for the next screen.
     */
    public final void openNextLevel(int score) {
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", score);
        editor.apply();

        Intent intent = new Intent(Level7.this, Level8.class);
        intent.putExtra("score", score);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * A compile-time constant, so the uses above its declaration compile to the literal 0.
     */
    public static final int ZERO = 0;
}
