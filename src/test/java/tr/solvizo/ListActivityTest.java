/*
 * Robolectric tests of the main list screen, launched fresh in each test: its rows, first-run
 * defaults and folder, where databases are opened, and the ads. Preferences written before launch
 * stand in for an earlier run. The ad tests read the private facebookInterstitialAd field by
 * reflection through interstitial.
 */
package tr.solvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ListAdapter;

import com.controller.DatabaseHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.model.MAMConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ListActivity launch() {
        return Robolectric.buildActivity(ListActivity.class).setup().get();
    }

    @Test
    public void startListsTheSurahsAndWritesTheFirstRunDefaults() {
        ListAdapter rows = launch().listViewMain.getAdapter();

        // 114 rows: index 0 shows fatiha01 and index 113 shows nas114.
        assertEquals(114, rows.getCount());
        assertEquals(app.getString(R.string.fatiha01), rows.getItem(0));
        assertEquals(app.getString(R.string.nas114), rows.getItem(113));
        // Startup points DATABASE_INTERNAL_PATH at an "icons" folder inside the app's data
        // directory and creates that folder.
        File icons = new File(app.getApplicationInfo().dataDir, "icons");
        assertEquals(icons.getPath(), MAMConstant.DATABASE_INTERNAL_PATH);
        assertTrue(icons.isDirectory());
        // First-run defaults: font size "30" and the second entry (index 1) of font_type.
        assertEquals("30", MAMConstant.getPrefText("textViewFontSize", app));
        assertEquals(app.getResources().getStringArray(R.array.font_type)[1], MAMConstant.getPrefText("selectedFontType", app));
    }

    @Test
    public void startKeepsSavedSettings() {
        // Values saved before launch must survive it, so the defaults are written only when no
        // value is stored.
        MAMConstant.putPrefText("textViewFontSize", "25", app);
        MAMConstant.putPrefText("selectedFontType", "Varsayılan", app);

        launch();

        assertEquals("25", MAMConstant.getPrefText("textViewFontSize", app));
        assertEquals("Varsayılan", MAMConstant.getPrefText("selectedFontType", app));
    }

    @Test
    public void aDatabaseOpenedByNameIsNewUnderTheIconsFolder() {
        launch();
        // Set to true first, so the assert below shows that opening a new database sets it back to
        // false.
        MAMConstant.dbExist = true;

        // Opened by name with a null cursor factory at the current version; the file must appear
        // under DATABASE_INTERNAL_PATH and not in the default databases folder.
        new DatabaseHelper(app, "test.db", null, DatabaseHelper.DATABASE_VERSION).getWritableDatabase().close();

        assertTrue(new File(MAMConstant.DATABASE_INTERNAL_PATH, "test.db").isFile());
        assertFalse(MAMConstant.dbExist);
    }

    @Test
    public void adsLoadTheBannerAndShowTheInterstitialAfterThreeSeconds() throws Exception {
        ListActivity list = launch();
        // One child view in the banner shows that an ad view was added.
        assertEquals(1, ((AdView) list.findViewById(R.id.adViewPlayerActivity)).getChildCount());

        InterstitialAd interstitial = interstitial(list);
        final boolean[] displayed = {false};
        interstitial.setAdListener(new InterstitialAdListener() {
            public void onError(Ad ad, AdError adError) {}
            public void onAdLoaded(Ad ad) {}
            public void onAdClicked(Ad ad) {}
            public void onInterstitialDismissed(Ad ad) {}
            public void onInterstitialDisplayed(Ad ad) { displayed[0] = true; }
            public void onLoggingImpression(Ad ad) {}
        });
        // After 2900 ms the interstitial has not been displayed; 100 ms more, 3000 ms in all,
        // displays it. The listener is set after launch but before the delay runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(displayed[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(displayed[0]);
    }

    @Test
    public void noAdsLoadOnceRemoved() throws Exception {
        // Setting the flag before launch gives a banner with no child and leaves the interstitial
        // field null.
        MAMConstant.putBooleanValue("areAdsRemoved", true, app);

        ListActivity list = launch();

        assertEquals(0, ((AdView) list.findViewById(R.id.adViewPlayerActivity)).getChildCount());
        assertNull(interstitial(list));
    }

    private static InterstitialAd interstitial(ListActivity list) throws Exception {
        // getDeclaredField finds the private field declared on ListActivity itself; setAccessible
        // is needed to read it.
        Field field = ListActivity.class.getDeclaredField("facebookInterstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(list);
    }
}
