// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the callbacks of a
// rewarded video; each event is ignored unless overridden.
package com.facebook.ads.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;

public abstract class cf implements S2SRewardedVideoAdExtendedListener {
    public void onAdLoaded(Ad ad) {}

    public void onError(Ad ad, AdError adError) {}

    public void onLoggingImpression(Ad ad) {}

    public void onAdClicked(Ad ad) {}

    public void onRewardedVideoCompleted() {}

    public void onRewardedVideoClosed() {}

    public void onRewardServerFailed() {}

    public void onRewardServerSuccess() {}

    public void onRewardedVideoActivityDestroyed() {}
}
