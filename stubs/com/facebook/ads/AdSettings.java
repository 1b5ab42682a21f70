// Stand-in for the Audience Network SDK, which is not rebuilt here: keeps the test devices that it is given.
package com.facebook.ads;

import com.facebook.ads.internal.ht;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
        ht.a.add(deviceIdHash);
    }
}
