// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a loaded rewarded ad. Showing it grants the reward at once, then runs the dismiss
// callback (c.j) that the reward listener set, on the main looper.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adloading.AdLoadListener;
import aderrors.AdLoadError;
import b3.Callback;
import r6.AdAction;

public class du {
    public static class Content {
        public AdAction j;
    }

    public final Content c = new Content();

    public static void load(Context context, String adUnitId, AdLoadListener loadCallback) {
        b3.g_2.answer(() -> loadCallback.onLoaded(new du()), () -> loadCallback.onLoadFailed(new AdLoadError()));
    }

    public void b(Activity activity, Callback rewardListener) {
        rewardListener.onComplete();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c.j != null) c.j.onAdDismissed();
        });
    }
}
