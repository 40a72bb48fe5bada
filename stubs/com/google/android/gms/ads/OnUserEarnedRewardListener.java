/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Told when the user has earned a rewarded ad's reward. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
