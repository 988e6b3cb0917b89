// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the native ad loader; it hands one native ad to the listener wrapped in its loader.
package b3;

import android.content.Context;

import com.google.android.gms.internal.ads.am;
import com.google.android.gms.internal.ads.hr;

public class e_2 {
    public final Object loader;

    public e_2(Context context, Object loader) {
        this.loader = loader;
    }

    public void a(g_2 request) {
        if (loader instanceof am) {
            r3.b_2 listener = ((am) loader).listener;
            g_2.answer(() -> listener.b(new hr()), () -> { });
        }
    }
}
