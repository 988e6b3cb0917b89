// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the SDK's initialiser, the same as adsinit.AdsInitializer.
package i3;

import android.content.Context;

import adsinit.AdsInitializer;

public class j2_2 {
    private static final j2_2 INSTANCE = new j2_2();

    public static j2_2 c() {
        return INSTANCE;
    }

    public void d(Context context, Object listener) {
        AdsInitializer.getInstance().initialize(context, listener);
    }
}
