/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d0.b_2;
import com.google.android.gms.ads.d0.c_2;

/** Initialises the ads: completion is reported at once. */
public class q {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
