// Stand-in for the Audience Network SDK's internals, which are not rebuilt here: the base ad loader.
// With no ad server, a request is answered by one local blank adapter of the placement's kind,
// which the subclass loads.
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public abstract class bn {
    protected final Context b;
    protected o c = new o() {};
    /** The adapter that is loading. */
    protected AdAdapter e;
    /** The adapter that loaded. */
    protected AdAdapter f;
    protected final String g;
    protected final bl h;
    /** Adapters of the answer still to try. */
    final LinkedList<AdAdapter> adapters = new LinkedList<AdAdapter>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean invalidated;

    public bn(Context context, bl loaderConfig) {
        b = context;
        h = loaderConfig;
        g = loaderConfig.placementId;
    }

    public void a(o listener) {
        c = listener;
    }

    /** Loads an ad. */
    public void b(String str) {
        a(str);
    }

    protected void a(String str) {
        ib error = c();
        if (error != null) {
            a(error);
            return;
        }
        adapters.add(h.placementType == AdPlacementType.REWARDED_VIDEO ? new ag() : new v());
        i();
    }

    void a(ib error) {
        c.a(error);
    }

    /** Drops an adapter: its later callbacks are ignored. */
    void a(AdAdapter adAdapter) {
        if (e == adAdapter) {
            e = null;
        }
    }

    /** Loads the next adapter, or reports no fill when none is left. */
    void i() {
        e = adapters.poll();
        if (e == null) {
            a(new ib(AdErrorType.NO_FILL, "No fill"));
            return;
        }
        a(e, new gb(), new fz(), new HashMap<String, Object>());
    }

    /** Shows the loaded ad. */
    public void e() {
        a();
    }

    public boolean g() {
        return invalidated;
    }

    /** Tears the loader down; it is invalidated. */
    public void a(boolean z) {
        handler.removeCallbacksAndMessages(null);
        adapters.clear();
        e = null;
        f = null;
        invalidated = true;
    }

    Handler j() {
        return handler;
    }

    /** An error that stops a load before it starts, or null. */
    ib c() {
        return null;
    }

    /** Whether this app may use clear-text traffic. */
    boolean d() {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    protected abstract void a();

    protected abstract void a(AdAdapter adAdapter, gb config, fz tracker, Map<String, Object> map);
}
