// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// Decodes nothing: prepare() reports the player prepared (and a 1280x720 video size) on a
// main-thread Handler, and start/pause/stop only change the playing state.
package com.bokecc.sdk.mobile.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DWLivePlayer implements IMediaPlayer {

    private static final long PREPARE_DELAY_MILLIS = 300;
    private static final int VIDEO_WIDTH = 1280;
    private static final int VIDEO_HEIGHT = 720;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnPreparedListener onPreparedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private boolean prepared;
    private boolean playing;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(DWLivePlayer.this);
            }
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(DWLivePlayer.this, VIDEO_WIDTH, VIDEO_HEIGHT, 1, 1);
            }
        }
    };

    public DWLivePlayer(Context context) {
    }

    public void setKeepInBackground(boolean keepInBackground) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    /**
     * The surface is ignored in this stub, so nothing is drawn on it; a real media player renders
     * the stream onto it.
     */
    public void setSurface(Surface surface) {
    }

    /**
     * Volume is ignored, since this stub plays no sound.
     */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    /** Opens the room's stream; DWLive calls this. */
    void prepareAsync() {
        handler.removeCallbacks(prepareTask);
        prepared = false;
        playing = false;
        handler.postDelayed(prepareTask, PREPARE_DELAY_MILLIS);
    }

    public void start() {
        if (prepared) {
            playing = true;
        }
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        handler.removeCallbacks(prepareTask);
        playing = false;
        prepared = false;
    }

    public void reset() {
        stop();
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onVideoSizeChangedListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * A fixed 1280 once prepared and 0 before; a real player reports the decoded stream's size
     * instead.
     */
    public int getVideoWidth() {
        return prepared ? VIDEO_WIDTH : 0;
    }

    public int getVideoHeight() {
        return prepared ? VIDEO_HEIGHT : 0;
    }
}
