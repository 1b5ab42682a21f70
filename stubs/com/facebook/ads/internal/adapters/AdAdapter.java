// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: an ad of one network.
package com.facebook.ads.internal.adapters;

public interface AdAdapter {
}
