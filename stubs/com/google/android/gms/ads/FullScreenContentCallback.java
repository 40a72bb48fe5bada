/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads;

/** Told of a full-screen ad's events. */
public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
