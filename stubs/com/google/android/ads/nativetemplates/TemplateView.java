// Stand-in for the native templates' view (part of the ads SDK's samples, not served here):
// a plain frame that keeps the ad and style it is given.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.hr;

public class TemplateView extends FrameLayout {
    public hr nativeAd;
    public a3.a_2 styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a3.a_2 styles) {
        this.styles = styles;
    }

    public void setNativeAd(hr nativeAd) {
        this.nativeAd = nativeAd;
    }
}
