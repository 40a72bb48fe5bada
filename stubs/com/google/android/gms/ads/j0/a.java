/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads.j0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.s;

/** A rewarded ad: a blank ad that, shown, reports itself shown, rewards 1 and is dismissed. */
public class a {
    /** A load arrives this long after it is asked for, as over a network. */
    private static final long LOAD_DELAY_MS = 500;
    private static final int REWARD_AMOUNT = 1;
    private m callback;

    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadCallback.b(new a()), LOAD_DELAY_MS);
    }

    public void b(m callback) {
        this.callback = callback;
    }

    public void c(Activity activity, s rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
            }
            rewardListener.i(new com.google.android.gms.ads.i0.a(REWARD_AMOUNT));
            if (callback != null) {
                callback.a();
            }
        });
    }
}
