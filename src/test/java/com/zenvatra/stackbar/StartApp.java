/*
 * Runs the app from its launcher intent and follows the screens a user passes through: the first
 * activity, the one it starts after about two seconds, the one the Play button opens and the one
 * tile 1 opens. show builds each activity from the intent the previous screen started, lets it
 * settle for a second, draws it into a bitmap and writes the bitmap as a PNG under target/screens/
 * named after the class. It draws a dialog over the screen only when that dialog belongs to the
 * activity just built. The next screen is always read from the started-activity queue of the one
 * before, so the steps must run in this order.
 */
package com.zenvatra.stackbar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the program: mvn -q test -Dtest=StartApp
 * Launches the launcher activity and follows each started activity as Android would (the splash,
 * the home screen, Play, tile 1), printing the screen that shows and writing a screenshot of each
 * to target/screens/. It asserts nothing; its name keeps it out of a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The package manager resolves the activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch);
        // Runs two seconds of main-looper work, long enough for the first screen to start the next
        // activity.
        LevelDriver.idleFor(2000);
        screen = show(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.play).performClick();
        screen = show(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.level1).performClick();
        show(shadowOf(screen).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume with the intent it was started
        // with.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // A second of main-looper time lets posted work, such as a dialog shown on start, run
        // before the screenshot.
        LevelDriver.idleFor(1000);
        View view = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        File png = new File("target/screens/" + cls.getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The bitmap matches the decor view's laid-out size; Bitmap.createBitmap throws
        // IllegalArgumentException if either side is zero.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        // The latest dialog may belong to an earlier screen. It is drawn only if it is showing and
        // its theme wrapper wraps this very activity.
        if (dialog != null && dialog.isShowing() && dialog.getContext() instanceof android.view.ContextThemeWrapper
                && ((android.view.ContextThemeWrapper) dialog.getContext()).getBaseContext() == activity) {
            View d = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog take its own size, capped at the screen's.
            d.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.AT_MOST));
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            Canvas c = new Canvas(bmp);
            // Centres the dialog: on a 320 × 480 screen a 280 × 200 dialog is moved by 20 and 140.
            c.translate((view.getWidth() - d.getWidth()) / 2f, (view.getHeight() - d.getHeight()) / 2f);
            d.draw(c);
        }
        try (FileOutputStream os = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Showing " + cls.getSimpleName() + ", screenshot: " + png.getAbsolutePath());
        return activity;
    }
}
