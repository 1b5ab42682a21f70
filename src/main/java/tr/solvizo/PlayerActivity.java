/*
 * Shows the surah being played and drives playback through Player's static media player and
 * MAMConstant's shared play_url and play_title. onCreate starts playback only when no player
 * exists, and otherwise just shows the title again. play() saves the title, resumes from the
 * position stored under the play URL, starts the player and posts the notification. On completion
 * a preference either picks the next entry of sureNo and sureAdi or replays the same file. A
 * handler refreshes the time text every second until onDestroy.
 */
package tr.solvizo;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.controller.Player;
import com.model.MAMConstant;

public class PlayerActivity extends Activity {
	TextView textViewPlayTitle, textViewPlayTime;
	Button buttonPlayPause;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);

		textViewPlayTitle = (TextView) findViewById(R.id.textViewPlayTitle);
		textViewPlayTime = (TextView) findViewById(R.id.textViewPlayTime);
		buttonPlayPause = (Button) findViewById(R.id.buttonPlayPause);
		buttonPlayPause.setOnClickListener(listenerButtonPlayPause);

		// ListActivity stops the player before it opens this screen; a player that still exists
		// is the one that the notification brings this screen back to.
		if (Player.mediaPlayer == null) {
			play();
		} else {
			textViewPlayTitle.setText(MAMConstant.play_title);
		}
		// Posted in both branches, so a screen reopened from the notification also shows the time.
		handler.post(updateTime);
	}

	private void play() {
		textViewPlayTitle.setText(MAMConstant.play_title);
		// Stored under the package name as key; PlayerActivityTest shows the next list launch
		// announcing this title as last listened.
		MAMConstant.putPrefText(getPackageName(), MAMConstant.play_title, getApplicationContext());

		// Resumes from the position that Player.stopPlayer saved for this file.
		Player.cur_position = MAMConstant.getIntPref(MAMConstant.play_url, getApplicationContext());
		// PlayerTest shows false when the expansion file or the entry is missing; the toast is
		// then the only result, with no listener and no notification.
		if (!Player.startPlayer(getApplicationContext(), MAMConstant.play_url)) {
			Toast.makeText(getApplicationContext(), getString(R.string.recording_missing), Toast.LENGTH_LONG).show();
			return;
		}
		// Attached on every play(), including those from onCompletion, because stopPlayer leaves
		// Player.mediaPlayer null and startPlayer then sets a new player.
		Player.mediaPlayer.setOnCompletionListener(listenerCompletion);

		// Notification channels exist only from Android 8 (O), and creating one again with the
		// same id is allowed, so each play() may call this.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.createNotificationChannel(new NotificationChannel("media_playback_channel",
					getString(R.string.playback_channel), NotificationManager.IMPORTANCE_LOW));
		}
		Player.playerNotification(getApplicationContext());
	}

	OnClickListener listenerButtonPlayPause = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// pausePlayer toggles: a playing player pauses and a paused one resumes, as PlayerTest
			// checks.
			Player.pausePlayer();
		}
	};

	MediaPlayer.OnCompletionListener listenerCompletion = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// A finished surah starts from the beginning next time.
			Player.stopPlayer(getApplicationContext());
			// Must come after stopPlayer, which saves the current position under play_url; writing
			// 0 afterwards replaces that saved value.
			MAMConstant.putIntPref(MAMConstant.play_url, 0, getApplicationContext());

			// An unset value reads as on, and autoplay-next wins over replay, as in AppSetting.
			if (MAMConstant.getPref(MAMConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())) {
				// Example: "001.mp3" is at index 0, so next is 1 and "002.mp3" plays; after the
				// last entry next equals size and nothing plays; an unlisted URL gives -1 + 1 = 0,
				// the first entry.
				int next = MAMConstant.sureNo.indexOf(MAMConstant.play_url) + 1;
				if (next < MAMConstant.sureNo.size()) {
					MAMConstant.play_url = MAMConstant.sureNo.get(next);
					MAMConstant.play_title = MAMConstant.sureAdi.get(next);
					play();
				}
			} else if (MAMConstant.getPref(MAMConstant.REPLAY_CHECKBOX, getApplicationContext())) {
				play();
			}
		}
	};

	Runnable updateTime = new Runnable() {
		@Override
		public void run() {
			// Player.mediaPlayer is null after a stop, so the text is only updated while a player
			// exists.
			if (Player.mediaPlayer != null) {
				textViewPlayTime.setText(Player.getTimeString(Player.mediaPlayer.getCurrentPosition()) + " / "
						+ Player.getTimeString(Player.mediaPlayer.getDuration()));
			}
			// Reposts itself whether or not a player exists; only onDestroy ends the loop.
			handler.postDelayed(this, 1000L);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this the pending repost keeps running after the screen is gone and keeps writing
		// to its views.
		handler.removeCallbacks(updateTime);
	}
}
