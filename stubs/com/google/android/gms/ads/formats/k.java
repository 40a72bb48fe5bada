/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads.formats;

/** A native ad. */
public class k {
    /** Told when a native ad has loaded. */
    public interface a {
        void x(k nativeAd);
    }
}
