/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads.initialization;

/** The ads' initialisation status. */
public class InitializationStatus {
}
