// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the full-screen ad's dismiss callback.
package r6;

public abstract class AdAction {
    public abstract void onAdDismissed();
}
