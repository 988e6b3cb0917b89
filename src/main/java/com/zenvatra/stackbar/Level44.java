/*
 * Runs one timed level: 660 tiles, each randomly Yellow or Red, shown in a RecyclerView and
 * handled through an ItemTouchHelper, while a running total score is carried on to the next level.
 * onCreate shows a how-to-play dialog, builds the timer without starting it, loads four sounds,
 * adds the score handed over in the intent to the stored total, and fills and wires the list. The
 * timer, swipe callback and dialog listeners all receive this activity and work through its public
 * fields. onPause cancels the timer; onResume starts a new one only while timerPending is set. The
 * static dialog methods stop the timer and offer the next step; openNextLevel opens Level45.
 */
package com.zenvatra.stackbar;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import app.levels.BarAdapter;
import app.levels.LevelActionListener;
import app.levels.LevelCountdownTimer3;
import app.levels.LevelDialogClickListenerB;
import app.levels.NonScrollingLayoutManager6;
import app.levels.TileSwipeCallback;

import java.util.ArrayList;
import java.util.Random;

public class Level44 extends AppCompatActivity {
    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;

    /**
     * Within this class only resetLevel writes timerPending, setting it to false; onResume reads
     * it before starting any timer.
     */
    public boolean finished = false, timerPending = false;
    /**
     * onCreate builds this timer unstarted. While timerPending is set, onResume replaces it with a
     * new, started instance rather than restarting the cancelled one.
     */
    public LevelCountdownTimer3 countDownTimer;
    /**
     * Level length in milliseconds: 330000 ms is 5 min 30 s. resetLevel writes the same constant
     * back, and onResume passes the current value to each new timer.
     */
    public long timeLimitMillis = 330000;
    public int counter = 0;
    /**
     * Declared as a raw ArrayList, so its element type is not checked here; it holds what
     * DialogUtils.addCard puts in and backs cardAdapter.
     */
    public ArrayList cards;
    public final int spanCount = 2;
    public BarAdapter cardAdapter;
    /**
     * Points for the current attempt only; resetLevel sets it to 0 while the stored totalScore
     * stays as it is.
     */
    public int score = 0;
    public Vibrator vibrator;
    public static final int defaultState = 0;

    /**
     * Built during field initialization and given this activity. It must stay declared above
     * itemTouchHelper, whose initializer reads it.
     */
    public final TileSwipeCallback touchHelperCallback = new TileSwipeCallback(this);

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run; this
        // activity leaves only by starting MainActivity.
        clickSound.start();
        countDownTimer.cancel();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Field initializers run in textual order, so touchHelperCallback is already set here. If this
     * line moved above it, the helper would get null. The one helper is attached in onCreate and
     * again in resetLevel.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
    /**
     * Kept so that onDestroy can dismiss the how-to-play dialog opened in onCreate.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level44);

        Dialog dialog = new Dialog(this);
        howToPlayDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play7);
        // The params come from DialogUtils, and setupWindow receives them before their width and
        // height are set to WRAP_CONTENT.
        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(dialog, false);
        DialogUtils.setupWindow(dialog.getWindow(), 0, dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog's button uses LevelDialogClickListenerB with code 0; the result dialogs use
        // the same class with codes 1 to 3.
        dialog.findViewById(R.id.howtoplay7).setOnClickListener(new LevelDialogClickListenerB(this, dialog, 0));
        dialog.show();

        // The timer gets the full limit but is not started here; in this class only onResume calls
        // start.
        countDownTimer = new LevelCountdownTimer3(this, timeLimitMillis, 1);

        // The four players live until onDestroy releases them; newLevelSound starts at once as the
        // level opens.
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        // Calculate and save score
        int pastScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0; // Fetch total score passed from past level
        // The intent extra is added to the stored total only on the first onCreate, and a missing
        // extra adds 0. For example, a stored 120 plus an extra of 30 saves and shows 150.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Running total kept across levels; it is 0 if none was ever saved.
        int totalScore = sharedPreferences.getInt("totalScore", 0);
        // The addition always runs, but on recreation pastScore was already set to 0, so a stored
        // 150 stays 150 after a rotation.
        totalScore += pastScore; // Add past score to total score

        // The total is written back even when nothing was added; apply saves in the background and
        // does not block onCreate.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        ((TextView) findViewById(R.id.Score_Total44)).setText(totalScore + "");
        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        cards = new ArrayList();
        Random random = new Random();

        // Populate Yellow and Red cards randomly
        for (int i = 0; i < 660; i++) {
            // nextInt(2) returns 0 or 1 with equal chance, so the tiles split roughly evenly
            // between Yellow and Red. Neither the order nor the exact counts are fixed.
            int randomValue = random.nextInt(2);
            DialogUtils.addCard(randomValue == 0 ? "Yellow" : "Red", cards);
        }

        // The adapter and layout manager are set before the touch helper is attached to the same
        // RecyclerView.
        RecyclerView.LayoutManager layoutManager = new NonScrollingLayoutManager6(1);
        RecyclerView recyclerView = findViewById(R.id.recycler44);
        cardAdapter = new BarAdapter(this, cards, 8);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // The same touch helper is attached again in resetLevel rather than a new one.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Tells the adapter to redraw the whole list once it has been filled.
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        // Cancelling on pause stops the countdown while the activity is hidden. The time left is
        // not read back here.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel(); // Stop the timer
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A resumed activity gets a timer only when timerPending is set. The new timer starts from
        // timeLimitMillis, which this class only ever sets to the full 330000.
        if (timerPending) {
            countDownTimer = new LevelCountdownTimer3(this, timeLimitMillis, 0);
            countDownTimer.start();
        }
    }

    //----------------------------------------------------NEXT LEVEL--------------------------------------------------------------//
    public final void openNextLevel(int totalScore) {
        // Stores the total under the key score, which is separate from the totalScore key that
        // onCreate keeps.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("score", totalScore);
        editor.apply();

        // The total also travels as the score extra, the same extra this class reads in its own
        // onCreate.
        Intent intent = new Intent(this, Level45.class);
        intent.putExtra("score", totalScore);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    // Reset the game
    public final void resetLevel() {
        // Stop the countdown timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        newLevelSound.start();
        // Reset the time limit to the initial value
        timeLimitMillis = 330000;
        // 330000 / 1000 is 330 seconds, which updateTimerText shows as 05:30.
        updateTimerText(timeLimitMillis / 1000); // Update timer display

        // Repopulate the card list
        cards = DialogUtils.shuffle(cards);
        // resetList returns the list emptied, and the loop below refills it.
        Random random = new Random();

        // Repopulate yellow and red cards
        for (int i = 0; i < 660; i++) {
            // The list is refilled with the same count of 660 and the same odds as onCreate, so a
            // retry gets a new random layout.
            int randomValue = random.nextInt(2);
            if (randomValue == 0) {
                DialogUtils.addCard("Yellow", cards);
            } else {
                DialogUtils.addCard("Red", cards);
            }
        }

        // Set up the layout manager and RecyclerView
        RecyclerView.LayoutManager layoutManager = new NonScrollingLayoutManager6(1);
        RecyclerView recyclerView = findViewById(R.id.recycler44);
        cardAdapter = new BarAdapter(this, cards, 8);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // Attach the touch helper for interaction
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Refresh the adapter with updated data
        cardAdapter.notifyDataSetChanged();

        // Reset score
        score = 0;
        updateScoreText();

        // With timerPending cleared, a later onResume starts no timer until the flag is set again.
        timerPending = false;
    }

    /**
     * Dialog shown when the level is complete. It is not cancelable, so only its next and
     * retry_mood buttons can act on it.
     */
    public static void showNextLevelDialog(Level44 gameActivity) {
        Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog.getWindow(), 0, dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        gameActivity.levelCompleteSound.start();

        // Cancelling here keeps the timer from running out while this dialog is open.
        if (gameActivity.countDownTimer != null) {
            gameActivity.countDownTimer.cancel();
        }

        dialog.findViewById(R.id.next).setOnClickListener(new LevelActionListener(8, gameActivity));
        dialog.findViewById(R.id.retry_mood).setOnClickListener(new LevelDialogClickListenerB(gameActivity, dialog, 3));

        dialog.show();
    }

    /**
     * Game-over counterpart of showNextLevelDialog and also not cancelable. It calls cancel
     * without a null check and relies on onCreate having set countDownTimer.
     */
    public static void showRestartDialog(Level44 gameActivity) {
        Dialog dialog = new Dialog(gameActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog.getWindow(), 0, dialog, params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        gameActivity.gameOverSound.start();
        gameActivity.countDownTimer.cancel();

        // retry_fail and watch_ad use the same listener class, told apart by codes 1 and 2.
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new LevelDialogClickListenerB(gameActivity, dialog, 1));
        dialog.findViewById(R.id.watch_ad).setOnClickListener(new LevelDialogClickListenerB(gameActivity, dialog, 2));

        dialog.show();
    }

    //------------------------------------------TEXTS-----------------------------------------//
    public final void updateScoreText() {
        // A new StringBuilder is made on each call; turning score into text and setting the view
        // is left to DialogUtils.appendScoreText.
        TextView scoreTextView = findViewById(R.id.Score_Text44);
        StringBuilder scoreText = new StringBuilder();
        DialogUtils.appendScoreText(scoreText, score, scoreTextView);
    }

    /**
     * Splits whole seconds into minutes and seconds: 330 gives 5 and 30, shown as 05:30, and 59
     * gives 00:59. Minutes above 99 print with more than two digits.
     */
    public final void updateTimerText(long secondsLeft) {
        long minutes = secondsLeft / 60;
        long seconds = secondsLeft % 60;
        // %02d pads to two digits. DefaultLocale is suppressed, so the digits follow the device's
        // default locale.
        @SuppressLint("DefaultLocale") String formattedTime = String.format("%02d:%02d", minutes, seconds);
        ((TextView) findViewById(R.id.timerText44)).setText(formattedTime);
    }

    //---------------------------------------MEDIAPLAYER---------------------------------------------
    @Override
    public final void onDestroy() {
        // The how-to-play dialog is dismissed before super.onDestroy so its window does not stay
        // attached to a destroyed activity.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Each player is released and then set to null, so the null check skips any that is
        // already gone.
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
