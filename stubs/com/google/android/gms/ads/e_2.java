/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.k;

/** Loads a native ad: a blank one, a moment after a(f). */
public class e_2 {
    /** A load arrives this long after it is asked for, as over a network. */
    private static final long LOAD_DELAY_MS = 500;
    private final k.a listener;

    private e_2(k.a listener) {
        this.listener = listener;
    }

    public void a(f request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.x(new k());
            }
        }, LOAD_DELAY_MS);
    }

    /** Builds a native ad loader. */
    public static class a {
        private k.a listener;

        public a(Context context, String adUnitId) {
        }

        public a e(k.a listener) {
            this.listener = listener;
            return this;
        }

        public e_2 a() {
            return new e_2(listener);
        }
    }
}
