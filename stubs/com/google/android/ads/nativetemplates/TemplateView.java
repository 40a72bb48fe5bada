/* Stand-in for the native templates of the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Shows a native ad: a plain placeholder with the word "Ad" once it has one. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The blank ads have no parts to style. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * The real template fills its views from the ad; this one ignores the ad and shows one label.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setBackgroundColor(0xFFFFF59D);
        placeholder.setTextColor(0xFF212121);
        addView(placeholder);
    }
}
