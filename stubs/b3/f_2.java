// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the ad request builder.
package b3;

public class f_2 {
}
