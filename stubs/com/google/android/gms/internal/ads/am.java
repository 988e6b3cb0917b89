// Stand-in for the Google Mobile Ads SDK, which no registry here serves: wraps the native-ad-loaded listener for the loader.
package com.google.android.gms.internal.ads;

public class am {
    public final r3.b_2 listener;

    public am(int kind, r3.b_2 listener) {
        this.listener = listener;
    }
}
