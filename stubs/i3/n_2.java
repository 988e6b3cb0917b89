// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the ad client factory.
package i3;

public class n_2 {
}
