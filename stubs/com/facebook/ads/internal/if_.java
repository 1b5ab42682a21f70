// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the template of a placement.
package com.facebook.ads.internal;

public enum if_ {
    INTERSTITIAL, REWARDED_VIDEO
}
