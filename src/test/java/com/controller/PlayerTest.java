/*
 * Robolectric tests of Player's static helpers, run against a real zip written to the app's OBB
 * folder. writeObb builds that zip and resetPlayer clears the shared static player state;
 * PlayerActivityTest reuses both. Each test covers one behaviour: starting from a saved position,
 * a missing entry, saving the position on stop, pause toggling, time formatting and the
 * notification title.
 */
package com.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.model.MAMConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Writes the app's main expansion file holding the given recordings, stored as expansion audio is. */
    public static void writeObb(Context context, String... files) throws Exception {
        // Robolectric mounts no external storage, where the OBB folder lies, until a test adds it.
        ShadowEnvironment.addExternalDir("storage");
        // Follows the main.<version>.<package>.obb name that APKExpansionSupport opens in the OBB
        // folder.
        File obb = new File(context.getObbDir(), "main.9.tr.solvizo.obb");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            for (String file : files) {
                // The bytes are never decoded, because the shadow media player takes duration and
                // timing from the provider set in resetPlayer.
                byte[] data = ("audio of " + file).getBytes();
                // Entry names carry the EXPANSION_FILE_NAME prefix, so a lookup for "001.mp3"
                // matches prefix plus name.
                ZipEntry entry = new ZipEntry(MAMConstant.EXPANSION_FILE_NAME + file);
                CRC32 crc = new CRC32();
                crc.update(data);
                // A STORED entry needs its size and CRC set before putNextEntry, or
                // ZipOutputStream throws; ZipResourceFile returns null for any entry that is not
                // stored.
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(data);
            }
        }
    }

    /** Player keeps one static player across tests; each test starts with none and a media-info provider. */
    public static void resetPlayer() {
        Player.mediaPlayer = null;
        Player.cur_position = 0;
        // Every data source reports a 60000 ms duration with no preparation delay, which is why
        // PlayerActivityTest expects "00:01:00".
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(60000, 0));
    }

    @Before
    public void setUp() {
        resetPlayer();
    }

    @Test
    public void startPlayerPlaysAStoredEntryFromItsSavedPosition() throws Exception {
        writeObb(app, "001.mp3");
        Player.cur_position = 5000;

        assertTrue(Player.startPlayer(app, "001.mp3"));
        // Runs the callbacks that the shadow player posts to the main looper, so playback and the
        // seek have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Player.mediaPlayer.isPlaying());
        // Compares whole seconds: 5000 ms / 1000 = 5.
        assertEquals(5, Player.mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void startPlayerIsFalseWithoutTheEntryOrTheExpansionFile() throws Exception {
        // First with no OBB file at all, then with a file that holds only 001.mp3.
        assertFalse(Player.startPlayer(app, "001.mp3"));
        writeObb(app, "001.mp3");
        assertFalse(Player.startPlayer(app, "002.mp3"));
    }

    @Test
    public void stopPlayerSavesThePositionUnderThePlayUrl() throws Exception {
        writeObb(app, "001.mp3");
        Player.cur_position = 7000;
        Player.startPlayer(app, "001.mp3");
        shadowOf(Looper.getMainLooper()).idle();
        // stopPlayer keys the saved position by MAMConstant.play_url, while startPlayer received
        // the name directly, so it is set here.
        MAMConstant.play_url = "001.mp3";

        Player.stopPlayer(app);

        assertNull(Player.mediaPlayer);
        // 7000 ms saved, read back as 7 whole seconds.
        assertEquals(7, MAMConstant.getIntPref("001.mp3", app) / 1000);
    }

    @Test
    public void pausePlayerToggles() throws Exception {
        writeObb(app, "001.mp3");
        Player.startPlayer(app, "001.mp3");

        Player.pausePlayer();
        assertFalse(Player.mediaPlayer.isPlaying());
        Player.pausePlayer();
        assertTrue(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void getTimeStringWritesHoursMinutesSeconds() {
        // 3725000 ms = 3725 s = 1 h, 2 min, 5 s, each padded to two digits.
        assertEquals("01:02:05", Player.getTimeString(3725000));
    }

    @Test
    public void playerNotificationPostsThePlayingTitle() {
        MAMConstant.play_title = "Yâsîn";

        Player.playerNotification(app);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(MAMConstant.not_id);
        assertEquals("Yâsîn", shadowOf(notification).getContentTitle());
    }
}
