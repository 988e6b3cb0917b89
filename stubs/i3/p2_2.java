// Stand-in for the Google Mobile Ads SDK, which no registry here serves: part of the fallback loader.
package i3;

public class p2_2 {
}
