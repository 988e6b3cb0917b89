// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a loaded native ad.
package com.google.android.gms.internal.ads;

public class hr {
}
