/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

/** Told of a full-screen ad's events. */
public abstract class m {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
