// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: an interstitial adapter. With no ad server it is a local blank ad that loads at once.
package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.Map;

public class v implements AdAdapter {
    private ae listener;
    private boolean ready;

    public void a(Context context, ae listener, String placementId, Map<String, Object> extras, boolean testMode) {
        this.listener = listener;
        ready = true;
        listener.a(this);
    }

    /** Loaded and not shown yet. */
    public boolean y() {
        return ready;
    }

    /** Shows the ad, once. */
    public void z() {
        ready = false;
        listener.b(this);
    }
}
