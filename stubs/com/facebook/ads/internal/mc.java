// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: an error to log.
package com.facebook.ads.internal;

public class mc {
    final Throwable a;

    public mc(Throwable error) {
        a = error;
    }
}
