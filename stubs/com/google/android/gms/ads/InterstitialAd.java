/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial ad: a blank ad that loads a moment after loadAd() and closes once show() shows it. */
public class InterstitialAd {
    /** A load arrives this long after it is asked for, as over a network. */
    private static final long LOAD_DELAY_MS = 500;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; the blank ad is the same for every unit. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // The real ad tells its listener when it loads or fails; this one never fails and tells no
        // one.
        new Handler(Looper.getMainLooper()).postDelayed(() -> loaded = true, LOAD_DELAY_MS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
