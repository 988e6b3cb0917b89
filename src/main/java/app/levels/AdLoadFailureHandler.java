/*
 * Handles a failed ad load for First_screen. It logs the error when one is given, then may start
 * ad initialization through AdsInitializer.
 */
package app.levels;

import android.util.Log;

import adsinit.AdsInitializer;
import com.zenvatra.stackbar.First_screen;
import com.google.android.gms.internal.ads.es0;

public final class AdLoadFailureHandler {
    public final First_screen activity;

    public AdLoadFailureHandler(First_screen first_screen) {
        this.activity = first_screen;
    }

    public final void onAdLoadFailed(es0 error) {
        First_screen first_screen = this.activity;
        if (error != null) {
            Log.w("FadeMove", String.format("%s: %s", new Object[]{Integer.valueOf(error.k), error.l}));
        }
        // Initialization runs only when adGate allows requests and getAndSet(true) reports
        // adRequested was still false. Once the flag is set, later failures skip initialization.
        if (first_screen.adGate.canRequestAds() && !first_screen.adRequested.getAndSet(true)) {
            AdsInitializer.getInstance().initialize(first_screen, null);
        }
    }
}
