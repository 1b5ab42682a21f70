/*
 * Robolectric tests of the settings screen, opened as a user would open it, through the list
 * screen's menu. Each test acts on the screen's package-visible views and then checks both the
 * widgets and the values stored through MAMConstant's preferences. IabHelper.ownForTest marks a
 * SKU as owned for anOwnedPurchaseRemovesTheAds. tearDown calls it with no SKU after every test.
 */
package tr.solvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;
import com.model.MAMConstant;
import com.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {
    /**
     * The SKU whose ownership the purchase test expects to remove the ads.
     */
    private static final String SKU = "tr.solvizo.tr_solvizo_nc";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        IabHelper.ownForTest();
    }

    /** Launches the app and opens the settings from its menu. */
    private AppSetting openSettings() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // The menu click only records the intent it starts; the test checks that its target is
        // AppSetting and then builds AppSetting with that same intent.
        shadowOf(list).clickMenuItem(R.id.settings);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AppSetting.class.getName(), started.getComponent().getClassName());
        AppSetting settings = Robolectric.buildActivity(AppSetting.class, started).setup().get();
        // Runs work the activities posted to the main looper during setup before the tests read
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private String text(String key) {
        return MAMConstant.getPrefText(key, app);
    }

    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // setSelection does not call the listener at once, so the test calls it directly, passing
        // the position as the id too and null as the view.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    @Test
    public void unpaidTheBuyButtonStaysAndAdsStay() {
        AppSetting settings = openSettings();
        assertTrue(settings.buyButton.isEnabled());
        // The key is present even before any purchase, so the screen stores false explicitly
        // rather than leaving it unset.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("areAdsRemoved"));
        assertFalse(MAMConstant.getBooleanValue("areAdsRemoved", app));

        // A buy click with nothing owned leaves the button enabled and the flag false.
        settings.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings.buyButton.isEnabled());
        assertFalse(MAMConstant.getBooleanValue("areAdsRemoved", app));
    }

    @Test
    public void anOwnedPurchaseRemovesTheAds() {
        IabHelper.ownForTest(SKU);

        AppSetting settings = openSettings();

        // An owned purchase disables the button and stores the flag; a list screen launched
        // afterwards has no child view in its banner, where ListActivityTest expects one.
        assertFalse(settings.buyButton.isEnabled());
        assertTrue(MAMConstant.getBooleanValue("areAdsRemoved", app));
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertEquals(0, ((AdView) list.findViewById(R.id.adViewPlayerActivity)).getChildCount());
    }

    @Test
    public void replayAndAutoplayNextExcludeEachOther() {
        AppSetting settings = openSettings();
        // Defaults: autoplay-next checked, replay unchecked.
        assertTrue(settings.checkBoxAutoplayNext.isChecked());
        assertFalse(settings.checkBoxReplay.isChecked());

        // Clicking either box unchecks the other and stores both preferences, checked in both
        // directions.
        settings.checkBoxReplay.performClick();
        assertFalse(settings.checkBoxAutoplayNext.isChecked());
        assertTrue(MAMConstant.getPref(MAMConstant.REPLAY_CHECKBOX, app));
        assertFalse(MAMConstant.getPref(MAMConstant.AUTOPLAYNEXT_CHECKBOX, app));

        settings.checkBoxAutoplayNext.performClick();
        assertFalse(settings.checkBoxReplay.isChecked());
        assertFalse(MAMConstant.getPref(MAMConstant.REPLAY_CHECKBOX, app));
        assertTrue(MAMConstant.getPref(MAMConstant.AUTOPLAYNEXT_CHECKBOX, app));
    }

    @Test
    public void settingsAreStoredAndShownOnReopen() {
        String[] fonts = app.getResources().getStringArray(R.array.font_type);
        String[] backgrounds = app.getResources().getStringArray(R.array.background_type);
        AppSetting settings = openSettings();
        // Starts at the first-run default of 30; + gives 31, then two - clicks give 29, stored as
        // the text "29".
        assertEquals("30", settings.textViewFontSizeValue.getText().toString());

        settings.buttonTVAddition.performClick();
        assertEquals("31", settings.textViewFontSizeValue.getText().toString());
        settings.buttonTVSubtraction.performClick();
        settings.buttonTVSubtraction.performClick();
        assertEquals("29", text("textViewFontSize"));

        // Position 0 stores MAMConstant.YENI rather than the array's first entry, and position 1
        // stores fonts[1] or backgrounds[1]; after these steps both spinners end at 1, which the
        // reopened screen must show.
        choose(settings.spinnerFontType, 0);
        assertEquals(MAMConstant.YENI, text("selectedFontType"));
        choose(settings.spinnerBackgroundType, 1);
        assertEquals(backgrounds[1], text("selectedBackgroundType"));
        choose(settings.spinnerBackgroundType, 0);
        assertEquals(MAMConstant.YENI, text("selectedBackgroundType"));
        choose(settings.spinnerFontType, 1);
        assertEquals(fonts[1], text("selectedFontType"));
        choose(settings.spinnerBackgroundType, 1);

        // setChecked calls the switch's change listener, which stores false under
        // pdfReaderFullScreenName.
        settings.switchPdfReaderFullSccreen.setChecked(false);
        assertFalse(MAMConstant.getPref("pdfReaderFullScreenName", app));

        // Builds a new list and settings screen, so these values can only come from the stored
        // preferences.
        AppSetting reopened = openSettings();
        assertEquals("29", reopened.textViewFontSizeValue.getText().toString());
        assertEquals(1, reopened.spinnerFontType.getSelectedItemPosition());
        assertEquals(1, reopened.spinnerBackgroundType.getSelectedItemPosition());
        assertFalse(reopened.switchPdfReaderFullSccreen.isChecked());
    }
}
