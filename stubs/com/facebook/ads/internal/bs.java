// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the rewarded-video
// loader, on the base loader bn, loading the local rewarded adapter ag.
package com.facebook.ads.internal;

import android.content.Context;

import com.facebook.ads.RewardData;
import com.facebook.ads.internal.adapters.AdAdapter;

import java.util.Map;

public class bs extends bn {
    private long loadedAt;

    public bs(Context context, bl loaderConfig) {
        super(context, loaderConfig);
    }

    @Override
    protected void a() {
        ((ag) f).z();
    }

    @Override
    protected void a(AdAdapter adAdapter, gb config, fz tracker, Map<String, Object> map) {
        ((ag) adAdapter).a(b, new ae() {
            @Override
            public void a(v loaded) {
                if (loaded == e) {
                    f = loaded;
                    loadedAt = System.currentTimeMillis();
                    c.a(loaded);
                }
            }

            @Override
            public void a(v failed, ib error) {
                if (failed == e) {
                    bs.this.a((AdAdapter) failed);
                    i();
                }
            }

            @Override
            public void b(v shown) {
                c.b();
            }

            @Override
            public void c(v clicked) {
                c.a();
            }
        }, g, map, ht.P());
    }

    public void a(RewardData rewardData) {
        ((ag) f).a(rewardData);
    }

    /** When the last ad loaded, 0 before. */
    public long h() {
        return loadedAt;
    }
}
