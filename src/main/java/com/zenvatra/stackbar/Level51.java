/*
 * Shows the next level's layout and plays the new-level sound once, and that player releases
 * itself when playback completes. clickSound is kept as a field for the back press, which opens
 * the main screen with a fade; onDestroy releases it.
 */
package com.zenvatra.stackbar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Level51 extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        clickSound.start();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public MediaPlayer clickSound;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level51);

        clickSound = MediaPlayer.create(Level51.this, R.raw.click);

        MediaPlayer newLevelSound = MediaPlayer.create(Level51.this, R.raw.newlevel);
        newLevelSound.setOnCompletionListener(mp -> mp.release());
        newLevelSound.start();
    }

    @Override
    protected void onDestroy() {
        clickSound.release();
        super.onDestroy();
    }
}
