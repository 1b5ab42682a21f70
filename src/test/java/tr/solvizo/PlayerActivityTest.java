/*
 * End-to-end Robolectric tests of playback reached from the list. tapRow clicks a row, checks that
 * the started intent targets PlayerActivity and builds that screen with it. setUp reuses
 * PlayerTest to clear the static player and write an expansion file holding only 001.mp3 and
 * 002.mp3, so row 2 has no recording. The tests cover title, time and notification, resuming, a
 * missing recording, the button and both completion modes.
 */
package tr.solvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.controller.Player;
import com.controller.PlayerTest;
import com.model.MAMConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PlayerTest.resetPlayer();
        PlayerTest.writeObb(app, "001.mp3", "002.mp3");
    }

    /** Launches the app, taps a row of the list, and opens the screen that the tap starts. */
    private PlayerActivity tapRow(int row) {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Clicks with a null view, passing the row as both position and id.
        list.listViewMain.performItemClick(null, row, row);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        // Runs the callbacks the shadow player and the screen posted, so playback has started and
        // the first time text is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void tapPlaysTheRowAndTheNextLaunchShowsItAsLastListened() {
        PlayerActivity player = tapRow(0);

        assertEquals("Fâtiha", player.textViewPlayTitle.getText().toString());
        assertEquals("001.mp3", MAMConstant.play_url);
        assertTrue(Player.mediaPlayer.isPlaying());
        // Position 0 of the 60000 ms duration from resetPlayer's provider gives "00:00:00 /
        // 00:01:00".
        assertEquals("00:00:00 / 00:01:00", player.textViewPlayTime.getText().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Fâtiha", shadowOf(shadowOf(notifications).getNotification(MAMConstant.not_id)).getContentTitle());

        // A later list launch shows the title that play() saved as last listened.
        Robolectric.buildActivity(ListActivity.class).setup();
        assertEquals("Son dinlenen: Fâtiha", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSurahLeftMidwayResumesFromItsSavedPosition() {
        // 4000 ms saved under "002.mp3"; row 1 plays that file and resumes at 4 s.
        MAMConstant.putIntPref("002.mp3", 4000, app);

        tapRow(1);

        assertEquals(4, Player.mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void aRowThatTheExpansionFileLacksSaysTheRecordingIsMissing() {
        // Row 2's recording is not in the expansion file, so startPlayer fails and the toast shows
        // the missing-recording text.
        tapRow(2);

        assertEquals(app.getString(R.string.recording_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonPausesAndResumes() {
        PlayerActivity player = tapRow(0);

        player.buttonPlayPause.performClick();
        assertFalse(Player.mediaPlayer.isPlaying());
        player.buttonPlayPause.performClick();
        assertTrue(Player.mediaPlayer.isPlaying());
    }

    @Test
    public void atTheEndAutoplayNextPlaysTheFollowingSurah() {
        PlayerActivity player = tapRow(0);

        // Calls PlayerActivity's completion listener directly. With the default autoplay-next
        // setting it moves to 002.mp3 and "Bakara" and sets the saved position of 001.mp3 to 0.
        shadowOf(Player.mediaPlayer).invokeCompletionListener();

        assertEquals("002.mp3", MAMConstant.play_url);
        assertEquals("Bakara", player.textViewPlayTitle.getText().toString());
        assertTrue(Player.mediaPlayer.isPlaying());
        assertEquals(0, MAMConstant.getIntPref("001.mp3", app));
    }

    @Test
    public void atTheEndReplayRestartsTheSameSurah() {
        // Autoplay-next off and replay on, with 3000 ms saved for 001.mp3, so playback first
        // resumes at 3 s.
        MAMConstant.putPref(MAMConstant.AUTOPLAYNEXT_CHECKBOX, false, app);
        MAMConstant.putPref(MAMConstant.REPLAY_CHECKBOX, true, app);
        MAMConstant.putIntPref("001.mp3", 3000, app);
        tapRow(0);

        shadowOf(Player.mediaPlayer).invokeCompletionListener();
        // Lets the replayed player start; since completion stored 0, it begins at 0 s, not 3 s.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("001.mp3", MAMConstant.play_url);
        assertTrue(Player.mediaPlayer.isPlaying());
        assertEquals(0, Player.mediaPlayer.getCurrentPosition() / 1000);
    }
}
