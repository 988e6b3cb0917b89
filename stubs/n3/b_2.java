// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the interstitial load callback (G: failed, H: loaded).
package n3;

public abstract class b_2 {
    public abstract void G(b3.m_2 error);

    public abstract void H(Object ad);
}
