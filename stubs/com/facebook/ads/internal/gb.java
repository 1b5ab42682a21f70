// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: a placement's config; a() gives its settings, whose j() is how long an adapter may take to load.
package com.facebook.ads.internal;

public class gb {
    public static final long TIMEOUT_MS = 10000;

    public gb a() {
        return this;
    }

    public long j() {
        return TIMEOUT_MS;
    }
}
