// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the fallback loader, which loads nothing.
package i3;

public class o2_2 {
    public o2_2(p2_2 inner) {
    }
}
