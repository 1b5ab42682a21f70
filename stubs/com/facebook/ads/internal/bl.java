// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: a loader's config, the placement that it requests.
package com.facebook.ads.internal;

import com.facebook.ads.internal.protocol.AdPlacementType;

public class bl {
    final String placementId;
    final AdPlacementType placementType;
    /** Clear-text mode of the requested ad; null when not set. */
    hr i;

    public bl(String placementId, if_ template, AdPlacementType placementType, ie size, int adsCount) {
        this.placementId = placementId;
        this.placementType = placementType;
    }

    // The request's other settings: with no ad server nothing reads them.
    public void a(boolean z) {}

    public void a(String str) {}

    public void b(String str) {}

    public void a(int i) {}
}
