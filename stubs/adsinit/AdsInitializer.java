// Stand-in for the Google Mobile Ads SDK, which no registry here serves and the consent it asks for: initialising does nothing, and ads may be requested once consent has been asked for.
package adsinit;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.es0;

public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();
    public boolean initialized;
    private boolean consentGathered;

    /** Called when the consent form is done, with its error or null. */
    public interface ConsentListener {
        void onConsentDone(es0 error);
    }

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Object listener) {
        initialized = true;
    }

    /** Asks for consent; the stand-in needs no form, so it answers at once with no error. */
    public void requestConsent(Activity activity, ConsentListener listener) {
        consentGathered = true;
        listener.onConsentDone(null);
    }

    public boolean canRequestAds() {
        return consentGathered;
    }
}
