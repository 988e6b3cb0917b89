/*
 * Runs one timed level: onCreate shows a how-to-play dialog, loads four sounds, adds the incoming
 * score to a running total in SharedPreferences and fills a RecyclerView with 240 random "Yellow"
 * or "Red" entries handled by one swipe callback. Public fields hold state shared with the timer,
 * listener and callback objects built with this activity. A single ItemTouchHelper, made in
 * onCreate, serves the whole life of the screen, while restartLevel refills the list, swaps the
 * adapter and zeroes the score. The static dialog methods stop the timer and offer retry, ad or
 * next-level buttons, and goToNextLevel passes the score to Level17.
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

import app.levels.Level16ButtonListener;
import app.levels.Level16Timer;
import app.levels.NonScrollingLayoutManager;
import app.levels.SwipeRemoveCallbackB;
import app.levels.LevelClickListener;
import app.levels.BarLevelAdapter;

import java.util.ArrayList;
import java.util.Random;

public class Level16 extends AppCompatActivity {

    public int score = 0;
    public boolean finished = false;
    public BarLevelAdapter cardAdapter;
    public ArrayList cards;
    public MediaPlayer clickSound;
    public MediaPlayer levelCompleteSound;
    public MediaPlayer gameOverSound;
    public MediaPlayer newLevelSound;
    public Vibrator vibrator;
    public final int adInterval = 2;
    /**
     * Built during field initialization with this activity, before onCreate runs; the one
     * ItemTouchHelper in itemHelper uses it.
     */
    public final SwipeRemoveCallbackB swipeCallback= new SwipeRemoveCallbackB(this);
    public Level16Timer timer;
    /**
     * Only read in onResume, where true builds and starts a new timer from totalTime; restartLevel
     * sets it to false, and nothing in this class sets it to true.
     */
    public boolean timerPending = false;
    /**
     * Countdown value given to the timer built in onResume; it equals the 120000 onCreate gives
     * the first timer, and restartLevel restores it.
     */
    public long totalTime = 120000;
    public int retryCount =0;
    /**
     * Created once in onCreate and reused by restartLevel instead of building a new helper.
     */
    private ItemTouchHelper itemHelper;

    public static final int BASE_VALUE = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // The previous timer was cancelled in onPause, so a new one is built from totalTime with
        // third argument 0; onCreate passes 1.
        if (timerPending) {
            long timeToUse = totalTime ;
            timer = new Level16Timer(this,timeToUse,0);

            timer.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Cancelling stops the countdown while the screen is not in front; onResume then decides
        // whether a replacement starts.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Plays the click, stops the timer and opens MainActivity with a fade; super.onBackPressed is
     * not called, so this path does not finish the activity.
     */
    @Override
    public final void onBackPressed() {
        clickSound.start();
        timer.cancel();
        Intent main = new Intent(Level16.this, MainActivity.class);
        startActivity(main);
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    private Dialog howToPlayDialog;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_level16);

        // Kept in howToPlayDialog so onDestroy can dismiss it.
        Dialog  dialog = new Dialog(this);
        howToPlayDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.how_play5);
        WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(dialog, false);
        DialogUtils.setupWindow(dialog.getWindow(), 0, dialog, layoutParams);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so both sizes are set to wrap
        // content after setupWindow has received the params.
        layoutParams.width = -2;
        layoutParams.height = -2;
        // In this class the how-to-play button gets code 2; the restart dialog uses 0 and 1 and
        // the next-level retry 3.
        dialog.findViewById(R.id.howtoplay5).setOnClickListener(new Level16ButtonListener(this,dialog,2));
        dialog.show();


        long countdownTime =  120000;
        // The first timer is built with third argument 1 but is not started in this method.
        timer = new Level16Timer(this, countdownTime,1);
        clickSound = MediaPlayer.create(this, R.raw.click);
        levelCompleteSound = MediaPlayer.create(this, R.raw.levelcomplete);
        gameOverSound = MediaPlayer.create(this, R.raw.gameovermp);
        newLevelSound = MediaPlayer.create(this, R.raw.newlevel);
        newLevelSound.start();

        Intent iScore = getIntent();
        // Only a fresh start reads the extra; a recreated activity (non-null savedInstanceState)
        // adds 0, and a missing extra also gives 0.
        int currentScore = savedInstanceState == null ? iScore.getIntExtra("score", 0) : 0;

// Load previous total score from SharedPreferences
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // A fresh (not recreated) run of onCreate adds the incoming "score" extra, here the value
        // Level15.goToNextLevel passes, to the stored "totalScore".
        int previousTotal = prefs.getInt("totalScore", 0);

// Add current score to previous total
        int newTotal = previousTotal + currentScore;

// Save the new total
        SharedPreferences.Editor editor = prefs.edit();
        // Worked example: a stored totalScore of 55 and an extra of 20 give 75, written and shown;
        // after recreation previousTotal is 75 and currentScore 0, so 75 is written again.
        editor.putInt("totalScore", newTotal);
        editor.apply();
        TextView totalScoreText = findViewById(R.id.Score_Total16);
        totalScoreText.setText("" + newTotal);
        updateScoreText();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        cards = new ArrayList<>();

        Random random = new Random();
        // nextInt(2) returns 0 or 1 with equal chance, so each of the 240 entries is "Yellow" for
        // 0 and "Red" for 1, about half of each, in a new order on every start.
        for (int i = 0; i < 240; i++) {
            boolean isYellow = random.nextInt(2) == 0;
            DialogUtils.addColor(isYellow ? "Yellow" : "Red", cards);
        }


        NonScrollingLayoutManager nSLayoutManager = new NonScrollingLayoutManager(1);


        RecyclerView recycler_view = findViewById(R.id.recycler16);
        // The adapter gets this activity and the list; the same 7 goes to LevelClickListener in
        // showNextLevelDialog.
        cardAdapter = new BarLevelAdapter(this, cards, 7);
        recycler_view.setAdapter(cardAdapter);

        recycler_view.setLayoutManager(nSLayoutManager);



        // Stored in the itemHelper field so restartLevel can reach the same helper again.
        itemHelper = new ItemTouchHelper(swipeCallback);
        itemHelper.attachToRecyclerView(recycler_view);
        cardAdapter.notifyDataSetChanged();

    }

    /**
     * Resets the level in place without recreating the activity: the timer is stopped first, then
     * the list is refilled, a new adapter and layout manager go in, and the score returns to 0.
     */
    public final void restartLevel() {
        if (timer != null) {
            timer.cancel();
        }
        newLevelSound.start();

        // Restores the countdown to the 120000 used in onCreate, so a timer built later in
        // onResume gets the full time.
        totalTime = 120000;
        // Shows the full time at once: 120 / 60 = 2 and 120 % 60 = 0, so the text reads "02:00".
        updateTimerText(120);
        // The list goes through DialogUtils.resetList and the returned list is kept, then the loop
        // adds 240 fresh random entries.
        cards = DialogUtils.resetList(cards);


        Random random = new Random();
        for (int i = 0; i < 240; i++) {
            boolean isYellow = random.nextInt(2) == 0;
            DialogUtils.addColor(isYellow ? "Yellow" : "Red", cards);
        }



        NonScrollingLayoutManager nSLayoutManager = new NonScrollingLayoutManager(1);


        RecyclerView recycler_view = findViewById(R.id.recycler16);
        // A new adapter wraps the refilled list and replaces the previous one on the same
        // RecyclerView.
        cardAdapter = new BarLevelAdapter(this, cards, 7);
        recycler_view.setAdapter(cardAdapter);

        recycler_view.setLayoutManager(nSLayoutManager);



        // The ItemTouchHelper from onCreate stays attached on every restart, with its one
        // swipeCallback.
        itemHelper.attachToRecyclerView(recycler_view);
        cardAdapter.notifyDataSetChanged();

        // Reset score
        score = 0;
        // The score is zeroed first so the text shows 0; timerPending is then cleared, so onResume
        // will not start a timer until something sets it true.
        updateScoreText();

        // Reset timer
        timerPending = false;
    }

    /**
     * The parameter shadows the score field; its value is written under "score" and sent as the
     * "score" extra, which Level17.onCreate adds to "totalScore" on a fresh start.
     */
    public final void goToNextLevel(int score) {
        // Store score in SharedPreferences
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor =prefs.edit();

        editor.putInt("score", score); // Store score under key "score"
        editor.apply();

        // Navigate to the next level and pass score
        Intent intent = new Intent(Level16.this, Level17.class);
        intent.putExtra("score", score);
        startActivity(intent);

        // Smooth fade transition
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Called from onCreate and restartLevel; it hands the current score field, with an empty
     * StringBuilder, to DialogUtils.showNumber for Score_Text16.
     */
    public final void updateScoreText() {
        TextView scoreText = findViewById(R.id.Score_Text16);
        DialogUtils.showNumber(new StringBuilder(""), score, scoreText);
    }

    @SuppressLint("DefaultLocale")
    public final void updateTimerText(long seconds) {
        TextView tv = findViewById(R.id.timerText16);
        // Minutes are the quotient and seconds the remainder, each padded to two digits: 90 gives
        // "01:30", 9 gives "00:09".
        tv.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }


    /**
     * Static and given the activity, it plays the game-over sound, stops the timer and shows a
     * dialog that back and outside taps cannot close.
     */
    public static void showRestartDialog(Level16 activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.restart);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog.getWindow(), 0, dialog, layoutParams);
        layoutParams.width = -2;
        layoutParams.height = -2;
        activity.gameOverSound.start();
        activity.timer.cancel();
        View retryFail = dialog.findViewById(R.id.retry_fail);
        View watchAd =  dialog.findViewById(R.id.watch_ad);

        // Codes differ from the how-to-play button: here retry gets 0 and the ad button 1, both
        // with this dialog.
        retryFail.setOnClickListener(new Level16ButtonListener(activity,dialog,0));
        watchAd.setOnClickListener(new Level16ButtonListener(activity,dialog,1));

        dialog.show();
    }

    /**
     * Plays the level-complete sound, stops the timer if one exists and wires the next-level and
     * retry buttons of a non-cancellable dialog.
     */
    public static void showNextLevelDialog(Level16 activity) {
        Dialog dialog= new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.next_level);
        dialog.setCancelable(false); // Prevent dialog from closing by touching outside or back button

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        DialogUtils.setupWindow(dialog.getWindow(), 0, dialog, layoutParams);
        layoutParams.width = -2;
        layoutParams.height = -2;
        activity.levelCompleteSound.start();
        if (activity.timer != null) {
            activity.timer.cancel();}
        View retryMood = dialog.findViewById(R.id.retry_mood);
        View nextLevel = dialog.findViewById(R.id.next);
        // LevelClickListener gets the activity and 7 but not the dialog; the retry button below
        // gets Level16ButtonListener code 3.
        nextLevel.setOnClickListener(new LevelClickListener(activity, 7));;
        retryMood.setOnClickListener(new Level16ButtonListener(activity,dialog,3));
        dialog.show();
    }

    // Clean up MediaPlayer resources
    @Override
    public final void onDestroy() {
        // Dismisses the how-to-play dialog before the activity is torn down; each MediaPlayer is
        // then released and its field nulled, and the null checks skip any already cleared.
        howToPlayDialog.dismiss();
        super.onDestroy();
        if (clickSound != null) {
            clickSound.release();
            clickSound = null;
        }
        if (levelCompleteSound != null) {
            levelCompleteSound.release();
            levelCompleteSound = null;
        }if (gameOverSound != null) {
            gameOverSound.release();
            gameOverSound = null;
        }if (newLevelSound != null) {
            newLevelSound.release();
            newLevelSound = null;
        }
    }

}
