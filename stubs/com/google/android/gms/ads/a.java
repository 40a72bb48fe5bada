/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads;

/** An ad error. */
public class a {
    private final String message;

    public a(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
