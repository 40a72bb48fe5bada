/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Told whether a rewarded ad loaded. */
public abstract class RewardedAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}
