/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads.i0;

/** A reward. */
public class a {
    private final int amount;

    public a(int amount) {
        this.amount = amount;
    }

    public int w() {
        return amount;
    }
}
