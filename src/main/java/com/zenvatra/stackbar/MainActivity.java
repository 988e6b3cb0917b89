/*
 * Shows the level-selection screen. onCreate inflates the layout, starts an ad request, starts the
 * background music, looks up fifty level tiles and reads a saved completed flag for levels 1 to
 * 49. Level 1 gets its own listener. Each later tile N is wired either through a
 * LevelButtonListener or through DialogUtils.setupLevelLayout, given the saved flag of level N-1
 * and a per-level integer. The two MediaPlayer fields are shared by onCreate, onBackPressed and
 * onDestroy. onDestroy releases both and sets them to null, so nothing may use them after that.
 */
package com.zenvatra.stackbar;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import b3.e_2;
import b3.f_2;

import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.fp;

import androidx.appcompat.app.AppCompatActivity;

import i3.f0_2;
import i3.j2_2;
import i3.j_2;
import i3.n_2;
import i3.o2_2;
import i3.p2_2;
import i3.p_2;

import app.levels.LevelActionListener;
import app.levels.LevelButtonListener;

import m3.g_2;

import app.levels.NativeAdListener;

import util.DialogUtils;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreate and played only when back is pressed; it stays null before onCreate and
     * after onDestroy.
     */
    public MediaPlayer clickSound;
    /**
     * Started as soon as the screen is created and released in onDestroy.
     */
    public MediaPlayer levelsMusic;

    /**
     * The fifty tile fields are null until onCreate looks them up by id, and each is then given
     * exactly one click wiring below.
     */
    public RelativeLayout level1Layout;
    public RelativeLayout level2Layout;
    public RelativeLayout level3Layout;
    public RelativeLayout level4Layout;
    public RelativeLayout level5Layout;
    public RelativeLayout level6Layout;
    public RelativeLayout level7Layout;
    public RelativeLayout level8Layout;
    public RelativeLayout level9Layout;
    public RelativeLayout level10Layout;
    public RelativeLayout level11Layout;
    public RelativeLayout level12Layout;
    public RelativeLayout level13Layout;
    public RelativeLayout level14Layout;
    public RelativeLayout level15Layout;
    public RelativeLayout level16Layout;
    public RelativeLayout level17Layout;
    public RelativeLayout level18Layout;
    public RelativeLayout level19Layout;
    public RelativeLayout level20Layout;
    public RelativeLayout level21Layout;
    public RelativeLayout level22Layout;
    public RelativeLayout level23Layout;
    public RelativeLayout level24Layout;
    public RelativeLayout level25Layout;
    public RelativeLayout level26Layout;
    public RelativeLayout level27Layout;
    public RelativeLayout level28Layout;
    public RelativeLayout level29Layout;
    public RelativeLayout level30Layout;
    public RelativeLayout level31Layout;
    public RelativeLayout level32Layout;
    public RelativeLayout level33Layout;
    public RelativeLayout level34Layout;
    public RelativeLayout level35Layout;
    public RelativeLayout level36Layout;
    public RelativeLayout level37Layout;
    public RelativeLayout level38Layout;
    public RelativeLayout level39Layout;
    public RelativeLayout level40Layout;
    public RelativeLayout level41Layout;
    public RelativeLayout level42Layout;
    public RelativeLayout level43Layout;
    public RelativeLayout level44Layout;
    public RelativeLayout level45Layout;
    public RelativeLayout level46Layout;
    public RelativeLayout level47Layout;
    public RelativeLayout level48Layout;
    public RelativeLayout level49Layout;
    public RelativeLayout level50Layout;


    /**
     * Plays a short bounce-and-shrink animation on the given layout.
     *
     * @param layout The layout to animate.
     */
    public static void animateBounce(RelativeLayout layout) {
        // All three animators share the 500 ms duration and the ease-in-out curve. At the 250 ms
        // midpoint the layout sits 50 px lower at half its size, and at 500 ms it is back at its
        // start position and full scale. Translation and scale are drawn on top of the layout
        // position, so the view's layout bounds and its neighbours do not move.
        ObjectAnimator translate = ObjectAnimator.ofFloat(layout, "translationY", 0.0F, 50.0F, 0.0F);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        translate.setDuration(500L);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(layout, "scaleX", 1.0F, 0.5F, 1.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(layout, "scaleY", 1.0F, 0.5F, 1.0F);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleX.setDuration(500L);
        scaleY.setDuration(500L);
        AnimatorSet set = new AnimatorSet();
        // playTogether starts the three animators at the same moment. Changing only one duration
        // would make the drop and the shrink end at different times.
        set.playTogether(translate, scaleX, scaleY);
        set.start();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and any window or view access.
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_main);
        // FLAG_LAYOUT_NO_LIMITS lets the window draw outside the normal screen bounds, such as
        // behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Set up the native ad loader and request an ad
        j2_2.c().d(this, null);
        n_2 clientFactory = p_2.f.b;
        fp adapterCreator = new fp();
        f0_2 adLoader = (f0_2) new j_2(clientFactory, this, "YOUR_AD_UNIT_ID", adapterCreator).d(this, false);
        NativeAdListener nativeAdCallback = new NativeAdListener(this);
        // A RemoteException while registering the NativeAdListener is only logged. Setup carries
        // on, so the level screen still opens without that listener.
        try {
            adLoader.m3(new am(1, nativeAdCallback));
        } catch (RemoteException e) {
            g_2.h("Failed to add google native ad listener", e);
        }
        e_2 nativeAdLoader;
        // If building fails, the catch makes a fallback from o2_2 and p2_2, so nativeAdLoader is
        // always assigned before it is used below.
        try {
            nativeAdLoader = new e_2(this, adLoader.d());
        } catch (RemoteException e) {
            g_2.e("Failed to build AdLoader.", e);
            nativeAdLoader = new e_2(this, new o2_2(new p2_2()));
        }
        f_2 adView = new f_2();
        // The f_2 instance is passed straight into this call and not kept in a field, so the
        // activity holds no reference to it after onCreate.
        nativeAdLoader.a(new b3.g_2(adView));

        // Initialize MediaPlayer objects
        clickSound = MediaPlayer.create(this, R.raw.click);
        // The music starts right away and keeps playing until it ends or onDestroy releases it.
        levelsMusic = MediaPlayer.create(this, R.raw.levels);
        levelsMusic.start();

        // Initialize layout references
        level1Layout = findViewById(R.id.level1);
        level2Layout = findViewById(R.id.level2);
        level3Layout = findViewById(R.id.level3);
        level4Layout = findViewById(R.id.level4);
        level5Layout = findViewById(R.id.level5);
        level6Layout = findViewById(R.id.level6);
        level7Layout = findViewById(R.id.level7);
        level8Layout = findViewById(R.id.level8);
        level9Layout = findViewById(R.id.level9);
        level10Layout = findViewById(R.id.level10);
        level11Layout = findViewById(R.id.level11);
        level12Layout = findViewById(R.id.level12);
        level13Layout = findViewById(R.id.level13);
        level14Layout = findViewById(R.id.level14);
        level15Layout = findViewById(R.id.level15);
        level16Layout = findViewById(R.id.level16);
        level17Layout = findViewById(R.id.level17);
        level18Layout = findViewById(R.id.level18);
        level19Layout = findViewById(R.id.level19);
        level20Layout = findViewById(R.id.level20);
        level21Layout = findViewById(R.id.level21);
        level22Layout = findViewById(R.id.level22);
        level23Layout = findViewById(R.id.level23);
        level24Layout = findViewById(R.id.level24);
        level25Layout = findViewById(R.id.level25);
        level26Layout = findViewById(R.id.level26);
        level27Layout = findViewById(R.id.level27);
        level28Layout = findViewById(R.id.level28);
        level29Layout = findViewById(R.id.level29);
        level30Layout = findViewById(R.id.level30);
        level31Layout = findViewById(R.id.level31);
        level32Layout = findViewById(R.id.level32);
        level33Layout = findViewById(R.id.level33);
        level34Layout = findViewById(R.id.level34);
        level35Layout = findViewById(R.id.level35);
        level36Layout = findViewById(R.id.level36);
        level37Layout = findViewById(R.id.level37);
        level38Layout = findViewById(R.id.level38);
        level39Layout = findViewById(R.id.level39);
        level40Layout = findViewById(R.id.level40);
        level41Layout = findViewById(R.id.level41);
        level42Layout = findViewById(R.id.level42);
        level43Layout = findViewById(R.id.level43);
        level44Layout = findViewById(R.id.level44);
        level45Layout = findViewById(R.id.level45);
        level46Layout = findViewById(R.id.level46);
        level47Layout = findViewById(R.id.level47);
        level48Layout = findViewById(R.id.level48);
        level49Layout = findViewById(R.id.level49);
        level50Layout = findViewById(R.id.level50);

        // Retrieve level completion status from SharedPreferences
        boolean level1Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level1Completed", false);
        boolean level2Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level2Completed", false);
        boolean level3Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level3Completed", false);
        boolean level4Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level4Completed", false);
        boolean level5Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level5Completed", false);
        boolean level6Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level6Completed", false);
        boolean level7Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level7Completed", false);
        boolean level8Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level8Completed", false);
        boolean level9Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level9Completed", false);
        boolean level10Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level10Completed", false);
        boolean level11Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level11Completed", false);
        boolean level12Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level12Completed", false);
        boolean level13Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level13Completed", false);
        boolean level14Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level14Completed", false);
        boolean level15Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level15Completed", false);
        boolean level16Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level16Completed", false);
        boolean level17Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level17Completed", false);
        boolean level18Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level18Completed", false);
        boolean level19Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level19Completed", false);
        boolean level20Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level20Completed", false);
        boolean level21Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level21Completed", false);
        boolean level22Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level22Completed", false);
        boolean level23Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level23Completed", false);
        boolean level24Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level24Completed", false);
        boolean level25Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level25Completed", false);
        boolean level26Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level26Completed", false);
        boolean level27Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level27Completed", false);
        boolean level28Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level28Completed", false);
        boolean level29Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level29Completed", false);
        boolean level30Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level30Completed", false);
        boolean level31Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level31Completed", false);
        boolean level32Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level32Completed", false);
        boolean level33Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level33Completed", false);
        boolean level34Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level34Completed", false);
        boolean level35Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level35Completed", false);
        boolean level36Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level36Completed", false);
        boolean level37Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level37Completed", false);
        boolean level38Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level38Completed", false);
        boolean level39Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level39Completed", false);
        boolean level40Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level40Completed", false);
        boolean level41Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level41Completed", false);
        boolean level42Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level42Completed", false);
        boolean level43Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level43Completed", false);
        boolean level44Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level44Completed", false);
        boolean level45Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level45Completed", false);
        boolean level46Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level46Completed", false);
        boolean level47Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level47Completed", false);
        boolean level48Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level48Completed", false);
        boolean level49Completed = getSharedPreferences("MyPrefs", MODE_PRIVATE).getBoolean("level49Completed", false);

        // Level 1 is not gated by any flag. It gets a LevelActionListener with the value 20 and
        // this activity.
        level1Layout.setOnClickListener(new LevelActionListener(20, MainActivity.this));
        // From here on, tile N receives the flag of level N-1; for example, level2Layout gets
        // level1Completed. What the flag changes is decided inside setupLevelLayout or
        // LevelButtonListener, not here.
        DialogUtils.setupLevelLayout(this, level1Completed, 20, level2Layout);
        // Tiles 3 to 9 and 39 to 50 get a LevelButtonListener directly. Tile 2 and tiles 10 to 38
        // are handed to DialogUtils.setupLevelLayout, which receives the tile itself instead of
        // having a listener set here.
        level3Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level2Completed, 1));
        // The integers for tiles 3 to 9 run 1, 12, 14, 15, 16, 17, 18, so they do not follow the
        // level number.
        level4Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level3Completed, 12));
        level5Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level4Completed, 14));
        level6Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level5Completed, 15));
        level7Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level6Completed, 16));
        level8Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level7Completed, 17));
        level9Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level8Completed, 18));
        // The integer runs 0 to 19 for tiles 10 to 29, skips 20 (used by tiles 1 and 2), then runs
        // 21 to 29 for tiles 30 to 38. Because the values do not track the level number, keep each
        // pairing exactly as it is when adding or reordering tiles.
        DialogUtils.setupLevelLayout(this, level9Completed, 0, level10Layout);
        DialogUtils.setupLevelLayout(this, level10Completed, 1, level11Layout);
        DialogUtils.setupLevelLayout(this, level11Completed, 2, level12Layout);
        DialogUtils.setupLevelLayout(this, level12Completed, 3, level13Layout);
        DialogUtils.setupLevelLayout(this, level13Completed, 4, level14Layout);
        DialogUtils.setupLevelLayout(this, level14Completed, 5, level15Layout);
        DialogUtils.setupLevelLayout(this, level15Completed, 6, level16Layout);
        DialogUtils.setupLevelLayout(this, level16Completed, 7, level17Layout);
        DialogUtils.setupLevelLayout(this, level17Completed, 8, level18Layout);
        DialogUtils.setupLevelLayout(this, level18Completed, 9, level19Layout);
        DialogUtils.setupLevelLayout(this, level19Completed, 10, level20Layout);
        DialogUtils.setupLevelLayout(this, level20Completed, 11, level21Layout);
        DialogUtils.setupLevelLayout(this, level21Completed, 12, level22Layout);
        DialogUtils.setupLevelLayout(this, level22Completed, 13, level23Layout);
        DialogUtils.setupLevelLayout(this, level23Completed, 14, level24Layout);
        DialogUtils.setupLevelLayout(this, level24Completed, 15, level25Layout);
        DialogUtils.setupLevelLayout(this, level25Completed, 16, level26Layout);
        DialogUtils.setupLevelLayout(this, level26Completed, 17, level27Layout);
        DialogUtils.setupLevelLayout(this, level27Completed, 18, level28Layout);
        DialogUtils.setupLevelLayout(this, level28Completed, 19, level29Layout);
        DialogUtils.setupLevelLayout(this, level29Completed, 21, level30Layout);
        DialogUtils.setupLevelLayout(this, level30Completed, 22, level31Layout);
        DialogUtils.setupLevelLayout(this, level31Completed, 23, level32Layout);
        DialogUtils.setupLevelLayout(this, level32Completed, 24, level33Layout);
        DialogUtils.setupLevelLayout(this, level33Completed, 25, level34Layout);
        DialogUtils.setupLevelLayout(this, level34Completed, 26, level35Layout);
        DialogUtils.setupLevelLayout(this, level35Completed, 27, level36Layout);
        DialogUtils.setupLevelLayout(this, level36Completed, 28, level37Layout);
        DialogUtils.setupLevelLayout(this, level37Completed, 29, level38Layout);
        // The integers for tiles 39 to 50 are 0, then 2 to 11, then 13. The values 1 and 12 are
        // used by tiles 3 and 4 instead.
        level39Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level38Completed, 0));
        level40Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level39Completed, 2));
        level41Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level40Completed, 3));
        level42Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level41Completed, 4));
        level43Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level42Completed, 5));
        level44Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level43Completed, 6));
        level45Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level44Completed, 7));
        level46Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level45Completed, 8));
        level47Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level46Completed, 9));
        level48Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level47Completed, 10));
        level49Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level48Completed, 11));
        level50Layout.setOnClickListener(new LevelButtonListener(MainActivity.this, level49Completed, 13));
    }

    @Override
    public final void onBackPressed() {
        // The click sound plays first, then First_screen opens with the fade enter and exit pair.
        // super.onBackPressed is not called, so the back press does not finish this activity; it
        // stays below First_screen with levelsMusic still loaded.
        clickSound.start();
        startActivity(new Intent(MainActivity.this, First_screen.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }


    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, then each player is released to free its native resources.
        super.onDestroy();
        // Each check guards against a player that was never created. Setting the field to null
        // afterwards means any later use fails at once instead of touching a released player.
        if (clickSound != null) {
            clickSound.release();
            clickSound = null;
        }
        if (levelsMusic != null) {
            levelsMusic.release();
            levelsMusic = null;
        }
    }

}
