// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a loaded interstitial ad. Showing it closes it at once: the dismiss callback runs
// on the main looper afterwards, since callers set it right after show().
package n3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import r6.AdAction;

public class InterstitialAd {
    public AdAction callback;

    public static void load(Context context, String adUnitId, b_2 loadCallback) {
        b3.g_2.answer(() -> loadCallback.H(new InterstitialAd()), () -> loadCallback.G(new b3.m_2()));
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onAdDismissed();
        });
    }

    public void setCallback(AdAction callback) {
        this.callback = callback;
    }
}
