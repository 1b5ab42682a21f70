// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the integration check made before a load. With no ad server there is nothing to check against.
package com.facebook.ads.internal;

import android.content.Context;

public class bp {

    static ib a(Context context, Integer minAds, Integer maxAds) {
        return null;
    }
}
