/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads.j0;

import com.google.android.gms.ads.o;

/** Told whether a rewarded ad loaded. */
public abstract class b_2 {
    public void a(o loadAdError) {
    }

    public void b(a rewardedAd) {
    }
}
