/*
 * Drives one shared MediaPlayer that plays audio entries from the APK expansion zip, toggles
 * pause, saves the position on stop and posts an ongoing notification that reopens PlayerActivity.
 * All state is in static fields, so every caller shares one player and one resume position.
 * startPlayer either builds the player or resets the existing one, then loads the entry, seeks to
 * cur_position and starts; stopPlayer releases it and nulls the field so the next startPlayer
 * builds a fresh one. getTimeString turns a millisecond count into a display string.
 */
package com.controller;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.model.MAMConstant;

import java.io.IOException;

import tr.solvizo.PlayerActivity;
import tr.solvizo.R;

public class Player {

    /**
     * Null whenever no player exists; stopPlayer sets it back to null after release.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Resume point in milliseconds used by startPlayer; zero or less starts from the beginning.
     */
    public static int cur_position = 0;

    public static void pausePlayer() {

        // Works as a toggle: pauses when playing, calls start otherwise, and does nothing when no
        // player exists.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }

    public static void stopPlayer(Context context) {
        if (mediaPlayer != null) {
            try {
                // Saves the current position through MAMConstant.putIntPref with
                // MAMConstant.play_url as its first argument; any failure is only printed so the
                // player is still released below.
                MAMConstant.putIntPref(MAMConstant.play_url, mediaPlayer.getCurrentPosition(), context);
            } catch(Exception e) { e.printStackTrace(); }

            // Release frees the player; nulling the field afterwards is what makes startPlayer
            // take the create branch next time.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }


    /**
     * Returns false only when the entry is missing from the expansion zip; an IOException or
     * IllegalStateException is printed and the method still returns true.
     */
    public static boolean startPlayer(Context context, String play_url) {

        boolean isPlayed = true;

        try {
            // The entry name is MAMConstant.EXPANSION_FILE_NAME with play_url appended directly,
            // with no separator added.
            String entry_path = MAMConstant.EXPANSION_FILE_NAME + play_url;

            if(mediaPlayer == null) {
                // Passing 0 as the patch version asks only for the main expansion file of version
                // MAMConstant.apk_version_code.
                ZipResourceFile apkExpansion = APKExpansionSupport.getAPKExpansionZipFile(context, MAMConstant.apk_version_code, 0);
                AssetFileDescriptor stream = apkExpansion.getAssetFileDescriptor(entry_path);

                if(stream != null) {

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(stream.getFileDescriptor(), stream.getStartOffset(), stream.getLength());

                    stream.close();

                    mediaPlayer.prepare();

                    // Seeking after prepare and before start resumes playback at cur_position; the
                    // value is not cleared here, so later calls seek to it too unless a caller
                    // resets it.
                    if(cur_position > 0) {
                        mediaPlayer.seekTo(cur_position);
                    }

                    mediaPlayer.start();

                } else {
                    isPlayed = false;
                }
            }
            else if(mediaPlayer != null) {
                // Reset returns the existing player to idle so a new data source can be set
                // without allocating another player; if the entry is then missing, the player
                // stays reset and non-null.
                mediaPlayer.reset();
                ZipResourceFile apkExpansion = APKExpansionSupport.getAPKExpansionZipFile(context, MAMConstant.apk_version_code, 0);
                AssetFileDescriptor stream = apkExpansion.getAssetFileDescriptor(entry_path);

                if(stream != null) {

                    mediaPlayer.setDataSource(stream.getFileDescriptor(), stream.getStartOffset(), stream.getLength());

                    stream.close();

                    mediaPlayer.prepare();

                    if(cur_position > 0) {
                        mediaPlayer.seekTo(cur_position);
                    }

                    mediaPlayer.start();

                } else {
                    isPlayed = false;
                }
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isPlayed;
    }



    /**
     * Splits millis into hours, minutes and seconds, each zero-padded to two digits; for 3725000
     * ms, hours is 1, the remaining 125000 gives 2 minutes and the remaining 5000 gives 5 seconds,
     * so "01:02:05". Hours do not wrap at 24 and can exceed two digits.
     */
    public static String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf
                .append(String.format("%02d", hours))
                .append(":")
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();

    }

    public static void playerNotification(Context context) {

        Intent notificationIntent = new Intent(context, PlayerActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing PlayerActivity forward instead of stacking
        // a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setAction(Intent.ACTION_MAIN);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder nc = new NotificationCompat.Builder(context.getApplicationContext(), "media_playback_channel");
        // Ongoing and not auto-cancelled, so the notification stays while playback runs and
        // tapping it does not remove it.
        nc
                .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.holoDarkGreen))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setContentIntent(intent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(MAMConstant.play_title)
                .setContentText(context.getResources().getString(R.string.app_name))
                .setOngoing(true)
                .setAutoCancel(false);

        // Posting with the same MAMConstant.not_id each time replaces the earlier notification
        // instead of adding another.
        notificationManager.notify(MAMConstant.not_id, nc.build());
    }
}
