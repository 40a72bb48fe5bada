/* Stand-in for the native templates of the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.ads.nativetemplates;

/** A native template's style. */
public class NativeTemplateStyle {
    /** Builds a style. */
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
