// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the SDK's settings; keeps the test devices given to AdSettings.
package com.facebook.ads.internal;

import java.util.HashSet;
import java.util.Set;

public class ht {
    public static final Set<String> a = new HashSet<String>();

    /** Test mode: on once a test device is set. */
    public static boolean P() {
        return !a.isEmpty();
    }
}
