// Stand-in for the consent form's error (User Messaging Platform, which no registry here serves).
package com.google.android.gms.internal.ads;

public class es0 {
    public int k;
    public String l;
}
