// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the size of a placement.
package com.facebook.ads.internal;

public enum ie {
    INTERSTITIAL
}
