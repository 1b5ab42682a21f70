// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: a rewarded-video adapter: the local blank ad, with the reward it grants.
package com.facebook.ads.internal;

import com.facebook.ads.RewardData;

public class ag extends v {
    private RewardData rewardData;

    public void a(RewardData rewardData) {
        this.rewardData = rewardData;
    }

    public RewardData a() {
        return rewardData;
    }
}
