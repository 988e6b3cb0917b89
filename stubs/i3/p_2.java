// Stand-in for the Google Mobile Ads SDK, which no registry here serves: holds the ad client factory.
package i3;

public class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
