// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: what an interstitial adapter reports to its loader.
package com.facebook.ads.internal;

public interface ae {
    void a(v loaded);

    void a(v failed, ib error);

    void b(v shown);

    void c(v clicked);
}
