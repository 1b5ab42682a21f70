// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the events that an ad has tracking URLs for.
package com.facebook.ads.internal;

public enum gd {
    REQUEST, IMPRESSION, CLICK
}
