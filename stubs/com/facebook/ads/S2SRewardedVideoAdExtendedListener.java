// Stand-in for the Audience Network SDK, which is not rebuilt here: what a rewarded video reports.
package com.facebook.ads;

public interface S2SRewardedVideoAdExtendedListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onLoggingImpression(Ad ad);

    void onAdClicked(Ad ad);

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onRewardServerFailed();

    void onRewardServerSuccess();

    void onRewardedVideoActivityDestroyed();
}
