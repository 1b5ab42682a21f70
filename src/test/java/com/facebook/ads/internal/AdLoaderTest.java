/*
 * Robolectric tests that build the ad library's internal classes br and bx directly with the
 * application context and check their return values, exceptions and listener calls.
 * interstitialConfig supplies the bl that every br test uses. rewarded wraps a bx whose listener
 * appends "loaded" or the AdError to a list, so the order of events can be checked. Timing is
 * driven by idling Robolectric's main looper.
 */
package com.facebook.ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.protocol.AdPlacementType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Ad ad = new Ad() {};

    private static bl interstitialConfig() {
        // Each call returns a new bl, so a test that changes its fields, as the clear-text test
        // does with i, affects no other test.
        return new bl("placement", if_.INTERSTITIAL, AdPlacementType.INTERSTITIAL, ie.INTERSTITIAL, 1);
    }

    @Test
    public void brRefusesAShowWhenItsAdapterIsNotReady() {
        br loader = new br(app, interstitialConfig());
        loader.b("placement");
        ((v) loader.f).z();
        try {
            // Must throw IllegalStateException with exactly this message; returning normally
            // reaches fail().
            loader.e();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("ad is not ready or already displayed", e.getMessage());
        }
    }

    @Test
    public void brDropsAnAdapterThatTimesOutAndLoadsTheNext() {
        final List<AdAdapter> loaded = new ArrayList<AdAdapter>();
        final ae[] stuckListener = new ae[1];
        // Overrides a(...) only to keep the listener it is given and never calls it, so br gets no
        // answer from this adapter until the test calls it.
        v stuck = new v() {
            @Override
            public void a(Context context, ae listener, String placementId, Map<String, Object> extras, boolean testMode) {
                stuckListener[0] = listener;
            }
        };
        br loader = new br(app, interstitialConfig());
        loader.a(new o() {
            @Override
            public void a(AdAdapter adAdapter) {
                loaded.add(adAdapter);
            }
        });
        // Added before b(...) so this request includes it.
        loader.adapters.add(stuck);

        loader.b("placement");
        // One millisecond short of gb.TIMEOUT_MS nothing has been handed on; one more millisecond
        // reaches the timeout and exactly one adapter arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gb.TIMEOUT_MS - 1));
        assertTrue(loaded.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, loaded.size());
        // A late answer from the stuck adapter adds nothing: the count stays 1 and the adapter
        // handed on is not the stuck one.
        stuckListener[0].a(stuck);
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) != stuck);
    }

    @Test
    public void brNeedsClearTextOnlyWhenTheModeAsksForItAndItIsNotPermitted() {
        final boolean[] permitted = {false};
        bl config = interstitialConfig();
        // The override makes d() return permitted[0], so the test can flip that value without any
        // platform network policy.
        br loader = new br(app, config) {
            @Override
            boolean d() {
                return permitted[0];
            }
        };
        // c() is null for the default config and for hr.NONE; with hr.CLEAR_TEXT it returns
        // CLEAR_TEXT_SUPPORT_NOT_ALLOWED while d() is false, and null once d() is true.
        assertNull(loader.c());
        config.i = hr.NONE;
        assertNull(loader.c());
        config.i = hr.CLEAR_TEXT;
        assertEquals(AdErrorType.CLEAR_TEXT_SUPPORT_NOT_ALLOWED, loader.c().a());
        permitted[0] = true;
        assertNull(loader.c());
    }

    /** A rewarded-video controller whose listener records what it is told. */
    private bx rewarded(cc adData, final List<Object> events) {
        // The listener only records what it receives, so tests read the order of calls from
        // events.
        return new bx(adData, new cf() {
            @Override
            public void onAdLoaded(Ad ad) {
                events.add("loaded");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                events.add(adError);
            }
        }, "rewarded");
    }

    @Test
    public void bxShowsOncePerLoad() {
        List<Object> events = new ArrayList<Object>();
        bx controller = rewarded(new cc(app, "placement", ad), events);

        // Before any load a(0) returns false and reports SHOW_CALLED_BEFORE_LOAD_ERROR as the
        // first event.
        assertFalse(controller.a(0));
        assertEquals(AdError.SHOW_CALLED_BEFORE_LOAD_ERROR, events.get(0));

        // After a("", false) the second event is "loaded"; a(0) then succeeds once and fails on
        // the next call, one show per load.
        controller.a("", false);
        assertEquals("loaded", events.get(1));
        assertTrue(controller.a(0));
        assertFalse(controller.a(0));
    }

    @Test
    public void bxHandsRewardDataSetBeforeALoadToTheAdapter() {
        cc adData = new cc(app, "placement", ad);
        bx controller = rewarded(adData, new ArrayList<Object>());
        RewardData reward = new RewardData("user", "coins");

        // Set before the load, and assertSame requires adData.i to hold this same RewardData
        // instance, not an equal copy.
        controller.a(reward);
        controller.a("", false);

        assertSame(reward, adData.i);
    }
}
