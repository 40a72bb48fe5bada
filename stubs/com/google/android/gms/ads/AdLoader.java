/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads a native ad: a blank one, a moment after loadAd(). */
public class AdLoader {
    /** A load arrives this long after it is asked for, as over a network. */
    private static final long LOAD_DELAY_MS = 500;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real loader, this never fetches or fails: it ignores the request and the unit id
     * and posts a blank ad 500 ms later.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            }
        }, LOAD_DELAY_MS);
    }

    /** Builds a native ad loader. */
    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
