// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the mediation adapter creator.
package com.google.android.gms.internal.ads;

public class fp {
}
