/*
 * Holds app-wide preference keys, database table and column names, billing and expansion-file
 * settings, and mutable static state shared across the process, plus helpers that read and write
 * the default SharedPreferences. Each put helper opens an editor, changes one key and commits
 * synchronously, so the change is stored before the call returns. Each get helper reads the same
 * default preferences with a fixed fallback. Non-final static fields live only in memory and
 * return to their initial values when the process restarts, unlike the preference-backed values.
 */
package com.model;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MAMConstant {
    public static final String ARE_ADS_REMOVED_NAME = "areAdsRemoved";
    public static final String ST_PDF_READER_FULL_SCREEN = "pdfReaderFullScreenName";
    public static final String SCROLL_VIEW_POSITION_NAME = "scrollViewBeforePosition";

    public static final String SKU_NON_CONSUMABLE = "tr.solvizo.tr_solvizo_nc";
    /**
     * Process-wide flag held only in memory; this class never writes it to preferences.
     */
    public static boolean areAdsRemoved = false;


    public static final int RC_REQUEST = 20119;
    public static String DATABASE_INTERNAL_PATH;
    public static boolean dbExist;
    /**
     * Shared mutable lists that start empty; any code that fills them changes what every other
     * caller sees.
     */
    public static List<String> sureNo = new ArrayList<String>();
    public static List<String> sureAdi = new ArrayList<String>();
    public static int apk_version_code = 9;
    /**
     * Built once during class initialization from apk_version_code, which is declared above and so
     * already holds 9, giving "main.9.tr.solvizo.obb/". Changing apk_version_code later does not
     * rebuild this string.
     */
    public static String EXPANSION_FILE_NAME = "main." + MAMConstant.apk_version_code + ".tr.solvizo.obb/";
    public static int adsCount = 0;
    public static final int TV_DEFAULT_FONT_SIZE = 30;

    public static String REPLAY_CHECKBOX = "REPLAY";
    public static String AUTOPLAYNEXT_CHECKBOX = "AUTOPLAYNEXT";
    public static final String TV_FONT_SIZE = "textViewFontSize";
    public static final String TV_FONT_TYPE = "selectedFontType";
    public static final String TV_BACKGROUND_TYPE = "selectedBackgroundType";


    public static int not_id = 1384;
    public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    public static final long APK_OBB_FILE_LENGTH = 566787683L;


    public static String play_url, play_title;


    public static String DATABASE_NAME = "kkhqv1.png";
    public static String TABLE_NAME = "kkhq";
    public static String SUR_NAME = "name";
    public static String TR_MEANING = "tr";
    public static String EN_MEANING = "en";
    public static String ELMALILI = "elmali";
    public static String TABLE_ID = "ID";
    public static String LATIN = "latin";
    public static String ARABIC = "arabic";
    public static String ALBENIAN = "ALBENIAN";
    public static String AZERBAIJANI = "AZERBAIJANI";
    public static String BOSNIAN = "BOSNIAN";
    public static String CHINESE = "CHINESE";
    public static String DUTCH = "DUTCH";
    public static String FINNISH = "FINNISH";
    public static String FRENCH = "FRENCH";
    public static String INDONESIAN = "INDONESIAN";
    public static String ITALIAN = "ITALIAN";
    public static String JAPANESE = "JAPANESE";
    public static String KOREAN = "KOREAN";
    public static String MALAY = "MALAY";
    public static String PERSIAN = "PERSIAN";
    public static String POLISH = "POLISH";
    public static String SWAHILI = "SWAHILI";
    public static String GERMAN = "GERMAN";
    public static String PORTUGAL = "PORTUGAL";
    public static String RUSSIAN = "RUSSIAN";
    public static String SPANNISH = "SPANNISH";
    public static String URDU = "URDU";
    public static final String YENI = "yeni";
    public static String SAVED_LANG_TYPE = "l_type";


    /**
     * Returns false when the key has never been written.
     */
    public static boolean getBooleanValue(String str, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(str, false);
    }

    public static void putBooleanValue(String str, boolean bn, Context context) {
        Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putBoolean(str, bn);
        // commit writes to disk on the calling thread, so the new value is visible to every later
        // read.
        ed.commit();
    }


    /**
     * Writes exactly like putBooleanValue. The two reads differ only in their default:
     * getBooleanValue gives false and getPref gives true for a missing key, so a key must be read
     * with the getter whose default the caller expects.
     */
    public static void putPref(String key, boolean value, Context context) {
        Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putBoolean(key, value);
        ed.commit();
    }

    public static boolean getPref(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
    }

    public static void putPrefText(String key, String value, Context context) {
        Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putString(key, value);
        ed.commit();
    }

    public static String getPrefText(String key, Context context) {
        // A missing key yields YENI ("yeni"), which callers can tell apart from a stored value
        // only while "yeni" itself is never stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, YENI);
    }

    public static void putIntPref(String key, int value, Context context) {
        Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.putInt(key, value);
        ed.commit();
    }

    /**
     * After removal, every getter returns its fallback for this key again.
     */
    public static void removeKeyPref(String key, Context context) {
        Editor ed = PreferenceManager.getDefaultSharedPreferences(context).edit();
        ed.remove(key);
        ed.commit();
    }

    /**
     * Returns 0 for a missing key; SharedPreferences throws ClassCastException if the key holds a
     * non-int value.
     */
    public static int getIntPref(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(key, 0);
    }

    public static final int getColor(int id, Context context) {
        // On API 23 and above the color is resolved through ContextCompat. Below that, the older
        // Resources.getColor(int) is used. Both return a packed ARGB int and throw
        // Resources.NotFoundException for an unknown id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }
}
