/*
 * Loads one ad through a v adapter, races the load against a timeout posted through j(), and
 * reports the request, impression and click to the URLs tracker.a returns for each gd kind, each
 * kind at most once per load. Before loading, a(String) lets bp.a stop the request with an error.
 * a() shows the loaded adapter through c after checking y(). c() yields a
 * CLEAR_TEXT_SUPPORT_NOT_ALLOWED error unless h.i is null or hr.NONE or d() is true.
 */
package com.facebook.ads.internal;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class br extends bn {

    public br(Context context, bl loaderConfig) {
        super(context, loaderConfig);
    }

    @Override
    protected void a(String str) {
        // When bp.a returns an error, it goes to a(ib) and the superclass load is skipped.
        ib error = bp.a(b, 0, 1);
        if (error != null) {
            a(error);
        } else {
            super.a(str);
        }
    }

    @Override
    protected void a() {
        final v adapter = (v) this.f;
        // Only an adapter whose y() is true is shown; otherwise this throws, so callers must wait
        // for the load and not show the same ad twice.
        if (!adapter.y()) {
            throw new IllegalStateException("ad is not ready or already displayed");
        }
        c.a(adapter);
    }

    @Override
    protected void a(final AdAdapter adAdapter, final gb config, final fz tracker, Map<String, Object> map) {
        final v adapter = (v) adAdapter;
        // Start time of the load; each report's delay is now minus this, so a load finishing 850
        // ms later sends delay=850.
        final long currentTimeMillis = System.currentTimeMillis();
        // On timeout the adapter goes to a(v), the REQUEST URLs get error -1 with msg timeout, and
        // i() runs last.
        final Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                br.this.a(adapter);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("delay", String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                hashMap.put("error", "-1");
                hashMap.put("msg", "timeout");
                List<String> urls = tracker.a(gd.REQUEST);
                if (urls != null && !urls.isEmpty()) {
                    for (String url : urls) {
                        new lu(br.this.b, hashMap).execute(url);
                    }
                }
                br.this.i();
            }
        };
        // The delay comes from config.a().j(); the load and failure callbacks remove this runnable
        // when they match e, so it fires only if neither matching callback arrives first.
        j().postDelayed(timeoutRunnable, config.a().j());
        adapter.a(this.b, new ae() {
            // These flags belong to this listener, so each kind of URL report goes out at most
            // once even if the adapter calls back repeatedly.
            boolean requestReported = false;
            boolean impressionReported = false;
            boolean clickReported = false;

            @Override
            public void a(v loaded) {
                // Callbacks from any adapter other than the current e are ignored, so a stale load
                // cannot overwrite f.
                if (loaded == br.this.e) {
                    br.this.j().removeCallbacks(timeoutRunnable);
                    // Storing the loaded adapter in f is what a() later casts and shows.
                    br.this.f = loaded;
                    br.this.c.a(loaded);
                    if (!this.requestReported) {
                        this.requestReported = true;
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("delay", String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        List<String> urls = tracker.a(gd.REQUEST);
                        if (urls != null && !urls.isEmpty()) {
                            Iterator<String> it = urls.iterator();
                            while (it.hasNext()) {
                                new lu(br.this.b, hashMap).execute(it.next());
                            }
                        }
                    }
                }
            }

            @Override
            public void a(v failed, ib error) {
                if (failed == br.this.e) {
                    br.this.j().removeCallbacks(timeoutRunnable);
                    // On failure the adapter goes to a(v) and i() runs after the report, like the
                    // timeout path but with the error's code and message in place of -1 and
                    // timeout.
                    br.this.a(failed);
                    if (!this.requestReported) {
                        this.requestReported = true;
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("delay", String.valueOf(System.currentTimeMillis() - currentTimeMillis));
                        hashMap.put("error", String.valueOf(error.a().getErrorCode()));
                        hashMap.put("msg", String.valueOf(error.b()));
                        List<String> urls = tracker.a(gd.REQUEST);
                        if (urls != null && !urls.isEmpty()) {
                            Iterator<String> it = urls.iterator();
                            while (it.hasNext()) {
                                new lu(br.this.b, hashMap).execute(it.next());
                            }
                        }
                    }
                    br.this.i();
                }
            }

            @Override
            public void b(v shown) {
                if (!this.impressionReported) {
                    this.impressionReported = true;
                    List<String> urls = tracker.a(gd.IMPRESSION);
                    if (urls != null && !urls.isEmpty()) {
                        Iterator<String> it = urls.iterator();
                        while (it.hasNext()) {
                            // Impression and click reports pass null instead of a parameter map,
                            // so they carry no delay or error fields.
                            new lu(br.this.b, null).execute(it.next());
                        }
                    }
                }
            }

            @Override
            public void c(v clicked) {
                if (!this.clickReported) {
                    this.clickReported = true;
                    List<String> urls = tracker.a(gd.CLICK);
                    if (urls != null && !urls.isEmpty()) {
                        Iterator<String> it = urls.iterator();
                        while (it.hasNext()) {
                            new lu(br.this.b, null).execute(it.next());
                        }
                    }
                }
                // c is notified on every click, unlike the once-only URL report above.
                if (br.this.c != null) {
                    br.this.c.a();
                }
            }
        }, this.g, map, ht.P());
    }

    @Override
    @Nullable
    ib c() {
        // With h.i null or hr.NONE, or d() true, there is no error; any other h.i with d() false
        // produces the error below with an empty message.
        if (this.h.i == null || this.h.i == hr.NONE || d()) {
            return null;
        }
        return new ib(AdErrorType.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, "");
    }
}
