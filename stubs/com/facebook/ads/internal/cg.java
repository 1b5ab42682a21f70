// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the listener of a
// rewarded-video controller, handing each event on to its callbacks.
package com.facebook.ads.internal;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;

public class cg implements S2SRewardedVideoAdExtendedListener {
    private final cf callbacks;

    public cg(String str, cf callbacks, bx controller, cc adData) {
        this.callbacks = callbacks;
    }

    public void onAdLoaded(Ad ad) { callbacks.onAdLoaded(ad); }

    public void onError(Ad ad, AdError adError) { callbacks.onError(ad, adError); }

    public void onLoggingImpression(Ad ad) { callbacks.onLoggingImpression(ad); }

    public void onAdClicked(Ad ad) { callbacks.onAdClicked(ad); }

    public void onRewardedVideoCompleted() { callbacks.onRewardedVideoCompleted(); }

    public void onRewardedVideoClosed() { callbacks.onRewardedVideoClosed(); }

    public void onRewardServerFailed() { callbacks.onRewardServerFailed(); }

    public void onRewardServerSuccess() { callbacks.onRewardServerSuccess(); }

    public void onRewardedVideoActivityDestroyed() { callbacks.onRewardedVideoActivityDestroyed(); }
}
