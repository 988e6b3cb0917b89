// Stand-in for the Google Mobile Ads SDK, which no registry here serves and the consent it asks for: initialising does nothing, and ads may be requested.
package adsinit;

import android.content.Context;

public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();
    public boolean initialized;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Object listener) {
        initialized = true;
    }

    public boolean canRequestAds() {
        return true;
    }
}
