/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.i0.a;

/** Told when the user has earned a rewarded ad's reward. */
public interface s {
    void i(a reward);
}
