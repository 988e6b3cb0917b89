// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request. No network: every request is answered at once on the main looper,
// with an ad while fill is true, else with a load error (a test sets it to reach the no-ad paths).
package b3;

import android.os.Handler;
import android.os.Looper;

public class g_2 {
    public static boolean fill = true;

    public g_2(f_2 builder) {
    }

    public static void answer(Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(fill ? loaded : failed);
    }
}
