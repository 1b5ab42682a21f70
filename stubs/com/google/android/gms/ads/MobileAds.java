// Stand-in for the banner ad SDK, which is not rebuilt here: keeps the app id that it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String appId;

    /**
     * Only stores the id, unlike the SDK, which starts itself up here.
     */
    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
