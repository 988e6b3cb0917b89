// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the error a failed rewarded-ad load reports.
package aderrors;

public class AdLoadError {
}
