/* Stand-in for the Google Mobile Ads SDK (not rebuilt here): only the members that the app calls. */
package com.google.android.gms.ads.rewarded;

/** A reward. */
public class RewardItem {
    private final int amount;

    /**
     * The real reward is an interface that also has a type.
     */
    public RewardItem(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
