/*
 * Runs the load and show cycle of one rewarded video: a(String, boolean) builds a bl config from
 * cc data, creates a bs loader and forwards its callbacks to an S2SRewardedVideoAdExtendedListener
 * built as cg. Field d is true only while a loaded ad is waiting to be shown; the loaded callback
 * sets it, and a new load or a(int) clears it. The private a(boolean) detaches and drops the
 * current loader before each new load, on failure and on a().
 */
package com.facebook.ads.internal;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.S2SRewardedVideoAdExtendedListener;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

public class bx implements bv {
    private static final String a = bx.class.getSimpleName();
    boolean d = false;
    final cc b;
    final S2SRewardedVideoAdExtendedListener e;
    private bs c;

    public bx(cc adData, cf callbacks, String str) {
        this.b = adData;
        this.e = new cg(str, callbacks, this, adData);
    }

    public long b() {
        // -1 means no loader exists.
        return this.c != null ? this.c.h() : -1;
    }

    public boolean c() {
        // True when there is no loader, otherwise whatever c.g() reports.
        return this.c == null || this.c.g();
    }

    public void a(String str, boolean z) {
        try {
            // A loader existing while d is false means an earlier load has not finished; the
            // warning is logged and that loader is still torn down below.
            if (!this.d && this.c != null) {
                Log.w(a, "An ad load is already in progress. You should wait for adLoaded() to be called");
            }
            a(false);
            this.d = false;
            // Each load gets a fresh config and loader, so the flag z and the values b.d and b.e
            // are applied anew every time.
            bl loaderConfig = new bl(this.b.b, if_.REWARDED_VIDEO, AdPlacementType.REWARDED_VIDEO, ie.INTERSTITIAL, 1);
            loaderConfig.a(z);
            loaderConfig.a(this.b.d);
            loaderConfig.b(this.b.e);
            this.c = new bs(this.b.a, loaderConfig);
            this.c.a(new o() {
                @Override
                public void a(AdAdapter adAdapter) {
                    ag rewardedAdapter = (ag) adAdapter;
                    // Reward data set before the load finished is handed to the adapter here;
                    // a(RewardData) handles data set after loading.
                    if (bx.this.b.f != null) {
                        rewardedAdapter.a(bx.this.b.f);
                    }
                    bx.this.b.i = rewardedAdapter.a();
                    bx.this.d = true;
                    bx.this.e.onAdLoaded(bx.this.b.a());
                }

                @Override
                public void a(ib error) {
                    // A failed load tears the loader down with true, the same argument a() uses.
                    bx.this.a(true);
                    bx.this.e.onError(bx.this.b.a(), AdError.getAdErrorFromWrapper(error));
                }

                @Override
                public void b() {
                    bx.this.e.onLoggingImpression(bx.this.b.a());
                }

                @Override
                public void a() {
                    bx.this.e.onAdClicked(bx.this.b.a());
                }

                @Override
                public void g() {
                    bx.this.e.onRewardedVideoCompleted();
                }

                @Override
                public void h() {
                    bx.this.e.onRewardedVideoClosed();
                }

                @Override
                public void i() {
                    bx.this.e.onRewardServerFailed();
                }

                @Override
                public void j() {
                    bx.this.e.onRewardServerSuccess();
                }

                @Override
                public void k() {
                    bx.this.e.onRewardedVideoActivityDestroyed();
                }
            });
            this.c.b(str);
        } catch (Exception e) {
            Log.e(a, "Error loading rewarded video ad", e);
            // Any exception during setup is logged, reported through ma.b and passed to the
            // listener as internal error 2004 instead of being thrown.
            ma.b(this.b.a, "api", mb.i, new mc(e));
            this.e.onError(this.b.a(), AdError.internalError(2004));
        }
    }

    /**
     * Returns true only when an ad is loaded and a loader exists; i goes to c.h before c.e() runs,
     * and d is cleared so the same ad cannot be shown twice.
     */
    public boolean a(int i) {
        if (!this.d) {
            this.e.onError(this.b.a(), AdError.SHOW_CALLED_BEFORE_LOAD_ERROR);
            return false;
        } else if (this.c != null) {
            this.c.h.a(i);
            this.c.e();
            this.d = false;
            return true;
        } else {
            this.d = false;
            return false;
        }
    }

    @Override
    public void a() {
        a(true);
    }

    private void a(boolean z) {
        if (this.c != null) {
            // The old listener is swapped for an o with no overrides before a(z) and dropping the
            // reference, so later callbacks from this loader no longer run the forwarding code
            // above.
            this.c.a(new o() {
            });
            this.c.a(z);
            this.c = null;
        }
    }

    public boolean d() {
        return this.d;
    }

    public void a(RewardData rewardData) {
        this.b.f = rewardData;
        // Only a ready ad gets the data directly; otherwise it waits in b.f until the loaded
        // callback passes it on.
        if (this.d) {
            this.c.a(rewardData);
        }
    }
}
