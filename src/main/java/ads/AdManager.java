package ads;

import android.content.Context;

import app.levels.AdLoadCallback;
import n3.InterstitialAd;

/**
 * Holds the one loaded interstitial ad. Callers drop it after showing it and call loadAd for the next.
 */
public final class AdManager {
    public static InterstitialAd interstitialAd;

    private AdManager() {
    }

    /** The first request, made when the app starts. */
    public static void initialize(Context context) {
        loadAd(context);
    }

    public static void loadAd(Context context) {
        InterstitialAd.load(context, "YOUR_AD_UNIT_ID", new AdLoadCallback());
    }
}
