// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the rewarded-ad load callback.
package adloading;

import aderrors.AdLoadError;

public abstract class AdLoadListener {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdLoadError error);
}
