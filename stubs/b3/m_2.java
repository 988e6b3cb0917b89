// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the error a failed ad load reports.
package b3;

public class m_2 {
}
