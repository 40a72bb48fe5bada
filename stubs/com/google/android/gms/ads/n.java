/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial ad: a blank ad that loads a moment after c(), and closes right after i() shows it. */
public class n {
    /** A load arrives this long after it is asked for, as over a network. */
    private static final long LOAD_DELAY_MS = 500;
    private boolean loaded;
    private c_2 listener;

    public n(Context context) {
    }

    /** Sets the ad unit id; the blank ad is the same for every unit. */
    public void f(String adUnitId) {
    }

    public void c(f request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> loaded = true, LOAD_DELAY_MS);
    }

    public boolean b() {
        return loaded;
    }

    public void i() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.A();
            }
        });
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }
}
