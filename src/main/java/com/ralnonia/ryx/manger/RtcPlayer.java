package com.ralnonia.ryx.manger;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * The chime played when a voice connect (连麦) starts. create() loads the given sound, or the
 * device's notification sound when none is given. A sound that cannot be loaded leaves a player
 * that plays nothing, so the connect itself never fails on it. The player frees itself when the
 * chime has played to its end.
 */
public class RtcPlayer {

    private MediaPlayer mediaPlayer;

    private RtcPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                }
            });
        }
    }

    public static RtcPlayer create(Context context, Uri sound) {
        Uri uri = sound != null ? sound : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer player = null;
        if (uri != null) {
            try {
                player = MediaPlayer.create(context, uri);
            } catch (RuntimeException e) {
                player = null;
            }
        }
        return new RtcPlayer(player);
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Frees the player; the object plays nothing afterwards.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
