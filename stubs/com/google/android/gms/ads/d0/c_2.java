/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads.d0;

/** Told when the ads are initialised. */
public interface c_2 {
    void a(b_2 initializationStatus);
}
