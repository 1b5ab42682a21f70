// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the kind of a placement.
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
    INTERSTITIAL, REWARDED_VIDEO
}
