package app.levels;

import ads.AdManager;

public final class AdLoadCallback extends n3.b_2{

    @Override
    public final void G(b3.m_2 error) {
        // With interstitialAd null, restart taps reset the level without showing an ad.
        AdManager.interstitialAd = null;
    }

    @Override
    public final void H(Object interstitialAd) {
        AdManager.interstitialAd = (n3.InterstitialAd) interstitialAd;
    }

}
