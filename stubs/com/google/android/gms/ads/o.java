/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

/** An error in loading an ad. */
public class o extends a {
    public o(String message) {
        super(message);
    }
}
