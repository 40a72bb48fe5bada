/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

/** An ad request. */
public class f {
    /** Builds an ad request. */
    public static class a {
        public f d() {
            return new f();
        }
    }
}
