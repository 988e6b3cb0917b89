// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the native-ad-loaded listener.
package r3;

import com.google.android.gms.internal.ads.hr;

public interface b_2 {
    void b(hr nativeAd);
}
