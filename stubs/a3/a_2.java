// Stand-in for the native templates' style (part of the ads SDK's samples, not served here).
package a3;

public class a_2 {
}
