// Stand-in for the Audience Network SDK, which is not rebuilt here: who is rewarded, and in what.
package com.facebook.ads;

public class RewardData {
    final String userId;
    final String currency;

    public RewardData(String userId, String currency) {
        this.userId = userId;
        this.currency = currency;
    }
}
