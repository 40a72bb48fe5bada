/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads;

/** Told of an interstitial ad's events. */
public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
