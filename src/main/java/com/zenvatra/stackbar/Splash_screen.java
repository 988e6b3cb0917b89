/*
 * Runs the launch splash screen. It initialises AdManager and LevelHelper, starts the splash
 * sound, posts a task that runs after two seconds, and starts three image animations, each with
 * its own listener. onDestroy cancels the pending task and releases the sound.
 */
package com.zenvatra.stackbar;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.activity.d_2;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import helpers.LevelHelper;

import app.levels.AnimationVisibilityListener;

public class Splash_screen extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public MediaPlayer splashMusic;

    private Handler splashHandler;


    /**
     * Calls super.onCreate, so it must be the first call in onCreate, before setContentView.
     */
    public final void setupScreen(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.initialize(this);
        LevelHelper.init(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupScreen(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        splashMusic = MediaPlayer.create(this, R.raw.gameopn);
        splashMusic.start();

        splashHandler = new Handler();
        // The task runs after 2000 ms on the thread that created the Handler.
        splashHandler.postDelayed(new d_2(7, Splash_screen.this), 2000L);

        ImageView swipe = findViewById(R.id.swipe);
        Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade);
        fadeInAnim.setAnimationListener(new AnimationVisibilityListener(swipe, 0));
        swipe.startAnimation(fadeInAnim);

        ImageView leftslCompat = findViewById(R.id.leftsl);
        Animation fadeInAnimLeft = AnimationUtils.loadAnimation(this, R.anim.left_fade);
        fadeInAnimLeft.setAnimationListener(new AnimationVisibilityListener(leftslCompat, 1));
        leftslCompat.startAnimation(fadeInAnimLeft);

        ImageView rightslCompat = findViewById(R.id.rightsl);
        Animation fadeInAnimRight = AnimationUtils.loadAnimation(this, R.anim.right_fade);
        fadeInAnimRight.setAnimationListener(new AnimationVisibilityListener(rightslCompat, 2));
        rightslCompat.startAnimation(fadeInAnimRight);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops the delayed task from running once the screen has
        // been destroyed.
        splashHandler.removeCallbacksAndMessages(null);
        if (splashMusic != null) {
            splashMusic.release();
            splashMusic = null;
        }
    }

}
