// Stand-in for the Audience Network SDK's InterstitialAd, which is not rebuilt here: it loads and
// shows through the interstitial loader br, which with no ad server gets one local blank ad.
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.bl;
import com.facebook.ads.internal.br;
import com.facebook.ads.internal.ib;
import com.facebook.ads.internal.ie;
import com.facebook.ads.internal.if_;
import com.facebook.ads.internal.o;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.v;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private br loader;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = false;
        loader = new br(context, new bl(placementId, if_.INTERSTITIAL, AdPlacementType.INTERSTITIAL, ie.INTERSTITIAL, 1));
        loader.a(new o() {
            @Override
            public void a(AdAdapter adAdapter) {
                // br hands the adapter over when it loads, and again once its show check passes.
                if (!loaded) {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    ((v) adAdapter).z();
                    listener.onInterstitialDisplayed(InterstitialAd.this);
                }
            }

            @Override
            public void a(ib error) {
                listener.onError(InterstitialAd.this, AdError.getAdErrorFromWrapper(error));
            }

            @Override
            public void a() {
                listener.onAdClicked(InterstitialAd.this);
            }
        });
        loader.b(placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return loader == null || loader.g();
    }

    /**
     * Always true here, unlike the SDK, which returns false when no ad is loaded.
     */
    public boolean show() {
        loader.e();
        return true;
    }

    public void destroy() {
        if (loader != null) {
            loader.a(true);
        }
    }
}
