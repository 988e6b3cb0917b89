/*
 * Keeps LevelHelper.rewardedAd in step with ad loading: a loaded ad is stored there cast to du,
 * and a failed load sets it to null.
 */
package app.levels;

import com.google.android.gms.internal.ads.du;

import aderrors.AdLoadError;
import adloading.AdLoadListener;
import helpers.LevelHelper;

public final class AdLoadCallback2 extends AdLoadListener {
   @Override
   public final void onLoaded(Object ad) {
      LevelHelper.rewardedAd = (du)ad;
   }

   @Override
   public final void onLoadFailed(AdLoadError error) {
      LevelHelper.rewardedAd = null;
   }
}
