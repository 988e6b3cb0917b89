package androidx.activity;

import android.content.Intent;

import com.zenvatra.stackbar.First_screen;
import com.zenvatra.stackbar.R;
import com.zenvatra.stackbar.Splash_screen;

/**
 * The splash screen's delayed task (kind 7): opens First_screen with the fade every screen uses,
 * and closes the splash, which releases its music.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Splash_screen splash = (Splash_screen) this.target;
        splash.startActivity(new Intent(splash, First_screen.class));
        splash.overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        splash.finish();
    }
}
