/*
 * Shows a native ad in the given screen's native_template view. b applies a newly built a3.a_2 as
 * styles, attaches the ad and makes the template visible. The screen's layout must contain that
 * view, since findViewById returns null otherwise.
 */
package app.levels;

import android.view.View;

import android.app.Activity;

import com.zenvatra.stackbar.First_screen;
import com.zenvatra.stackbar.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.hr;

public final class NativeAdListener implements r3.b_2 {

    public final Activity screen;

    public NativeAdListener(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void b(hr nativeAd) {
        int value = First_screen.defaultState;
        a3.a_2 styles = new a3.a_2();
        TemplateView template = screen.findViewById(R.id.native_template);
        template.setStyles(styles);
        template.setNativeAd(nativeAd);
        template.setVisibility(View.VISIBLE);
    }
}
