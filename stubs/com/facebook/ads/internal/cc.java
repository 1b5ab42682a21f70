// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: a rewarded video's data.
package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardData;

public class cc {
    final Context a;
    final String b;
    private final Ad ad;
    String d;
    String e;
    /** The reward asked for. */
    RewardData f;
    /** The reward of the loaded ad. */
    RewardData i;

    public cc(Context context, String placementId, Ad ad) {
        a = context;
        b = placementId;
        this.ad = ad;
    }

    public Ad a() {
        return ad;
    }
}
