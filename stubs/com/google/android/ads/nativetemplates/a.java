/* Stand-in for the native templates of the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.ads.nativetemplates;

/** A native template's style. */
public class a {
    /** Builds a style. */
    public static class a_2 {
        public a a() {
            return new a();
        }
    }
}
