// Stand-in for the Google Mobile Ads SDK, which no registry here serves: its logger.
package m3;

import android.util.Log;

public class g_2 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
