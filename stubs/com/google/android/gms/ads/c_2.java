/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

/** Told of an interstitial ad's events. */
public abstract class c_2 {
    /** The ad was closed. */
    public void A() {
    }
}
