/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {
    /** Builds an ad request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
