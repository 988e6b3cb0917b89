package helpers;

import android.content.Context;

import app.levels.AdLoadCallback2;
import com.google.android.gms.internal.ads.du;

/**
 * Holds the one loaded rewarded ad, which the "watch ad" button of every level shows.
 */
public final class LevelHelper {
    public static du rewardedAd;

    private LevelHelper() {
    }

    /** The first request, made when the app starts. */
    public static void init(Context context) {
        loadAd(context);
    }

    public static void loadAd(Context context) {
        du.load(context, "YOUR_AD_UNIT_ID", new AdLoadCallback2());
    }
}
