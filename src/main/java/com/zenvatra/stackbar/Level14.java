/*
 * Runs one timed level in which 210 randomly yellow or red cards are shown in a RecyclerView and
 * handled by a swipe callback, with a running score and a stored total. onCreate shows a
 * how-to-play dialog, builds the timer without starting it, adds the incoming score to the
 * "totalScore" preference and wires the list. Helper classes receive this activity and can reach
 * its public fields (timer, adapter, cards, score, needsTimerRestart). restartLevel rebuilds the
 * cards, adapter and touch helper in place, while the static dialog methods cancel the timer and
 * offer retry, an ad button or the next level.
 */
package com.zenvatra.stackbar;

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

import app.levels.LevelClickListener;
import app.levels.Level14DialogClickListener;
import app.levels.Level14Timer;
import app.levels.BarLevelAdapter;
import app.levels.NonScrollVerticalLayoutManager;
import app.levels.LevelSwipeCallback14;

import java.util.ArrayList;
import java.util.Random;

public class Level14 extends AppCompatActivity {

    public BarLevelAdapter adapter;
    /**
     * addCard appends to this list, and restartLevel replaces it with whatever resetCards returns
     * before refilling it.
     */
    public ArrayList<app.levels.TileColor> cards;


    public MediaPlayer clickSound, levelCompleteSound, gameOverSound, newLevelSound;
    public Level14Timer timer;
    /**
     * 105 × 1000 = 105000 ms; restartLevel restores this value and shows it as 105 s, "01:45".
     */
    public long timeLimitMillis = 105 * 1000; // 105 seconds
    public boolean completed = false;
    /**
     * onResume starts a fresh timer only while this is true, and restartLevel sets it back to
     * false; nothing in this class sets it to true.
     */
    public boolean needsTimerRestart = false;
    public int score = 0;

    public Vibrator vibrator;

    public static final int ZERO = 0;
    public int counter = ZERO;

    public final int adInterval = 2;
    public final LevelSwipeCallback14 touchCallback = new LevelSwipeCallback14(this);

    /**
     * Holds the helper currently attached to the list so restartLevel can detach it before
     * attaching a new one.
     */
    private ItemTouchHelper attachedTouchHelper;
    /**
     * Kept in a field so onDestroy can dismiss it.
     */
    private Dialog howToPlayDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level14);
        Dialog dialog = new Dialog(this);
        howToPlayDialog = dialog;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play9);

        WindowManager.LayoutParams params = DialogUtils.newDialogParams(dialog, false);
        Window window = dialog.getWindow();
        DialogUtils.applyDialogWindow(window,0,dialog,params);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Show the dialog
        dialog.findViewById(R.id.howtoplay9).setOnClickListener(new Level14DialogClickListener(this, dialog, 0));
        dialog.show();

        // Built with the full limit but not started here; only onResume calls start in this class,
        // and only when needsTimerRestart is true.
        timer = new Level14Timer(this, timeLimitMillis, 1);

        // Initialize MediaPlayer for sounds
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();


        // Initialize score
        int addedScore = savedInstanceState == null ? getIntent().getIntExtra("score", 0) : 0;
        // 0 is MODE_PRIVATE, the same file goToNextLevel uses. A first onCreate adds the incoming
        // "score" extra to "totalScore", a recreated one adds 0, and a missing extra adds 0.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", 0);
        int totalScore = sharedPreferences.getInt("totalScore", 0);
        totalScore += addedScore; // Increment the total score with the level score
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore", totalScore);
        editor.apply();

        // Display the updated total score
        TextView totalScoreLvl1 = findViewById(R.id.Score_Total14);
        // Shows the stored total after this level's incoming score has been added.
        totalScoreLvl1.setText(String.valueOf(totalScore));
        // score is still 0 at this point, so the level score shows its starting value.
        updateScoreText();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Initialize data
        cards = new ArrayList<>();
        Random random = new Random();

        // Adding 210 randomly coloured cards
        for (int i = 0; i < 210; i++) {
            // nextInt(2) returns 0 or 1, so each card is yellow on 0 and red on 1.
            int randomColor = random.nextInt(2);
            if (randomColor == ZERO) {
                DialogUtils.addCard("Yellow",cards);
            } else {
                DialogUtils.addCard("Red",cards);
            }
        }


        // Initialize manager
        NonScrollVerticalLayoutManager layoutManager = new NonScrollVerticalLayoutManager(1);

        // Init recyclerview
        RecyclerView recyclerView = findViewById(R.id.recycler14);
        adapter = new BarLevelAdapter(this, cards, 5);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

// Attach the swipe callback to the RecyclerView
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Stored so restartLevel can detach this exact helper later.
        attachedTouchHelper = itemTouchHelper;

// Initialize adapter
        adapter.notifyDataSetChanged();


    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restart the timer if needed
        if (needsTimerRestart) {
            // Each restart builds a new timer from timeLimitMillis, which is public and could be
            // changed by other code, so it is not always the full 105000 ms.
            timer = new Level14Timer(this, timeLimitMillis, ZERO);
            timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stop the timer when the activity is paused
        if (timer != null) {
            // timer is assigned in onCreate, so after creation this check only matters if other
            // code clears it.
            timer.cancel(); // Stop the timer
        }
    }

    // Method to update the timer text view
    public final void updateTimerText(long timeLeftInSeconds) {
        TextView timerText = findViewById(R.id.timerText14);
        // Integer division splits the seconds, so 105 gives 1 and 45, printed "01:45", and 9 gives
        // "00:09".
        long minutes = timeLeftInSeconds / 60;
        long seconds = timeLeftInSeconds % 60;
        timerText.setText(String.format("%02d:%02d", minutes, seconds));
    }

    /**
     * Resets the level in place without recreating the activity: it cancels the timer, restores
     * the time and text, rebuilds the cards, adapter and touch helper, and zeroes the score. The
     * timer is not restarted here; that waits for onResume with needsTimerRestart set.
     */
    public final void restartLevel() {
        // Cancel any existing timer
        if (timer != null) {
            timer.cancel();
        }

        // Start the newLevelSound
        newLevelSound.start();

        // Reset the time limit
        timeLimitMillis = 105 * 1000;
        updateTimerText(105);
        // The returned list becomes cards, and the 210 new cards below are appended to it.
        cards = DialogUtils.resetCards(cards);

        // Initialize data
        Random random = new Random();

        // Adding 210 randomly coloured cards
        for (int i = 0; i < 210; i++) {
            int randomColor = random.nextInt(2);
            if (randomColor == ZERO) {
                DialogUtils.addCard("Yellow",cards);
            } else {
                DialogUtils.addCard("Red",cards);
            }
        }


        // RecyclerView layout manager
        NonScrollVerticalLayoutManager layoutManager= new NonScrollVerticalLayoutManager(1);

        // Init recyclerview
        RecyclerView recyclerView = findViewById(R.id.recycler14);
        // A new adapter over the rebuilt list replaces the old one, so nothing keeps pointing at
        // the previous adapter through this field.
        adapter = new BarLevelAdapter(this, cards, 5);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

// Attach the swipe callback to the RecyclerView
        attachedTouchHelper.attachToRecyclerView(null);
        // The old helper was detached on the line above, so only this new helper handles swipes;
        // it is then stored for the next restart.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        attachedTouchHelper = itemTouchHelper;

// Initialize adapter
        adapter.notifyDataSetChanged();

        // Reset the score
        score = 0;
        // Shows the zeroed score; the stored "totalScore" is left unchanged.
        updateScoreText();

        // Reset the timer
        needsTimerRestart = false;
    }

    /**
     * Shows a non-cancelable game-over dialog, plays the game-over sound and stops the timer. The
     * retry button gets code 1 and the ad button code 2 on the same listener class.
     */
    public static void showRestartDialog(Level14 activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        DialogUtils.applyDialogWindow(window, 0, dialog, params);


        params.width = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired width
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired height

        // Play gameOverSound
        activity.gameOverSound.start();
        // timer has no null check here, unlike showNextLevelDialog, so it relies on onCreate
        // having assigned it.
        activity.timer.cancel();

        // Set up onClickListeners for retry and ad buttons
        dialog.findViewById(R.id.retry_fail).setOnClickListener(new Level14DialogClickListener(activity, dialog,1));

        dialog.findViewById(R.id.watch_ad).setOnClickListener(new Level14DialogClickListener(activity, dialog, 2));

        // Show the dialog
        dialog.show();
    }

    /**
     * Shows a non-cancelable level-complete dialog, plays its sound and cancels the timer if one
     * exists. "next" uses the shared LevelClickListener and retry uses code 3.
     */
    public static void showNextLevelDialog(Level14 activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        DialogUtils.applyDialogWindow(window, 0, dialog, params);


        params.width = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired width
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // Set to desired height

        // Play levelCompleteSound
        activity.levelCompleteSound.start();
        if (activity.timer != null) {
            activity.timer.cancel();
        }

        // Set up onClickListeners for next and retry buttons
        dialog.findViewById(R.id.next).setOnClickListener(new LevelClickListener(activity, 5));

        dialog.findViewById(R.id.retry_mood).setOnClickListener(new Level14DialogClickListener(activity, dialog, 3));

        // Show the dialog
        dialog.show();
    }


    // Method to update the score TextView
    public final void updateScoreText() {
        TextView scoreText = findViewById(R.id.Score_Text14);
        StringBuilder builder = new StringBuilder();
        builder.append("");
        DialogUtils.setScoreText(builder, score, scoreText);
    }

    /**
     * Writes the value under "score", not "totalScore", and also passes it as the "score" extra.
     * In the level activities shown, onCreate adds that extra to "totalScore".
     */
    public final void goToNextLevel(int totalScore) {
        // Save the score to SharedPreferences
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putInt("score", totalScore);
        editor.apply();

        // Start the next level activity and pass the total score
        Intent intent = new Intent(Level14.this, Level15.class);
        intent.putExtra("score", totalScore);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public final void onBackPressed() {
        // Play click sound
        clickSound.start();
        // MainActivity is started without finish, so this activity stays on the back stack with
        // its timer cancelled.
        timer.cancel();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);

    }
    @Override
    public final void onDestroy() {
        // The how-to-play dialog is dismissed before the activity goes away so its window is not
        // left attached to a destroyed activity.
        howToPlayDialog.dismiss();
        super.onDestroy();
        // Release MediaPlayer instances when the activity is destroyed
        if (clickSound != null) {
            // Each player is released once and then nulled, so the null checks skip it if this
            // code runs again.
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
