// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: a loader's listener; each event is ignored unless overridden.
package com.facebook.ads.internal;

import com.facebook.ads.internal.adapters.AdAdapter;

public abstract class o {
    /** An adapter loaded; an interstitial's loader hands it over again when it shows. */
    public void a(AdAdapter adAdapter) {}

    public void a(ib error) {}

    /** Clicked. */
    public void a() {}

    /** Impression. */
    public void b() {}

    // Rewarded video: completed, closed, reward server failed, reward server succeeded, its activity destroyed.
    public void g() {}

    public void h() {}

    public void i() {}

    public void j() {}

    public void k() {}
}
