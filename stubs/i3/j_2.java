// Stand-in for the Google Mobile Ads SDK, which no registry here serves: makes the native ad loader's builder.
package i3;

import android.content.Context;

import com.google.android.gms.internal.ads.fp;

public class j_2 {
    public j_2(n_2 factory, Context context, String adUnitId, fp adapterCreator) {
    }

    public Object d(Context context, boolean flag) {
        return new f0_2();
    }
}
