/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): it keeps the names that the app calls. */
package com.google.android.gms.ads.d0;

/** The ads' initialisation status. */
public class b_2 {
}
