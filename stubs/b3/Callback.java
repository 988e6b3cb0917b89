// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the "user earned the reward" listener of a rewarded ad.
package b3;

public interface Callback {
    void onComplete();
}
