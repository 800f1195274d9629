// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// "Plays" a lesson by its vid without decoding anything: the view is a black area. After setVid
// the lesson is prepared on a main-thread Handler (its length comes from PolyvSDKUtil, made up
// from the vid); while playing, the position follows the uptime clock and completion is posted
// on the Handler when the end is reached. Pause, resume and seek act on that clock. Touch
// gestures, screen brightness and music-stream volume are real.
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {

    private static final long PREPARE_DELAY_MILLIS = 500;
    /** Reported to the status listener when a lesson is loaded; values of 60 and up are normal. */
    private static final int STATUS_NORMAL = 60;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_HORIZONTAL = 1;
    private static final int GESTURE_LEFT = 2;
    private static final int GESTURE_RIGHT = 3;

    private static final int MOVE_SWIPE_LEFT = 1;
    private static final int MOVE_SWIPE_RIGHT = 2;
    private static final int MOVE_LEFT_UP = 3;
    private static final int MOVE_LEFT_DOWN = 4;
    private static final int MOVE_RIGHT_UP = 5;
    private static final int MOVE_RIGHT_DOWN = 6;

    /** Where each lesson was left, for setAutoContinue(true). Kept for the life of the process. */
    private static final Map<String, Integer> watchedPositions = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private String vid;
    private int state = STATE_IDLE;
    private boolean playWhenPrepared;
    private int durationMillis;
    private int positionMillis;
    private long positionSince;

    private View bufferingIndicator;
    private boolean autoContinue;
    private boolean needGestureDetector;
    private int volumePercent = -1;

    private int gesture = GESTURE_NONE;
    private int lastMove;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            onLessonPrepared();
        }
    };

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            positionMillis = durationMillis;
            state = STATE_COMPLETED;
            watchedPositions.remove(vid);
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onCompletion();
            }
        }
    };

    public PolyvVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- settings ----

    public void setMediaController(View mediaController) {
    }

    /** Shown while a lesson is being prepared. */
    public void setPlayerBufferingIndicator(View indicator) {
        this.bufferingIndicator = indicator;
        showBuffering(state == STATE_PREPARING);
    }

    /** There are no adverts, teasers, questions, subtitles or marquees to show. */
    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int count) {
    }

    public void setOpenMarquee(boolean open) {
    }

    /** With true, a lesson loaded again starts where it was left earlier in this process. */
    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setNeedGestureDetector(boolean need) {
        this.needGestureDetector = need;
    }

    // ---- loading and playback ----

    public void setVid(String vid, boolean mustFromLocal) {
        // The mustFromLocal flag is ignored in this overload, so any non-empty vid loads; in the
        // SDK it limits playback to a local copy, which only the three-argument overload imitates
        // here.
        load(vid);
    }

    /** With mustFromLocal, only a lesson the downloader has written in full plays; else an error. */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        load(mustFromLocal && !isDownloaded(vid, bitrate) ? null : vid);
    }

    private static boolean isDownloaded(String vid, int bitrate) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        return dir != null && new File(dir, vid + "_" + bitrate + ".mp4").isFile();
    }

    public String getCurrentVid() {
        return vid;
    }

    private void load(String newVid) {
        stopClock();
        handler.removeCallbacks(prepareTask);
        if (TextUtils.isEmpty(newVid)) {
            state = STATE_IDLE;
            vid = null;
            if (onErrorListener != null) {
                onErrorListener.onError();
            }
            return;
        }
        vid = newVid;
        durationMillis = 0;
        positionMillis = 0;
        state = STATE_PREPARING;
        showBuffering(true);
        // Preparing always takes a fixed half second here, whereas in the SDK it waits on fetching
        // or opening the lesson.
        handler.postDelayed(prepareTask, PREPARE_DELAY_MILLIS);
    }

    private void onLessonPrepared() {
        durationMillis = parseMillis(PolyvSDKUtil.loadVideoJSON2Video(vid).getDuration());
        Integer watched = watchedPositions.get(vid);
        positionMillis = autoContinue && watched != null ? Math.min(watched, durationMillis) : 0;
        state = STATE_PREPARED;
        showBuffering(false);
        if (onVideoStatusListener != null) {
            onVideoStatusListener.onStatus(STATUS_NORMAL);
        }
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (playWhenPrepared && state == STATE_PREPARED) {
            start();
        }
    }

    public void start() {
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            if (state == STATE_COMPLETED && positionMillis >= durationMillis) {
                positionMillis = 0;
            }
            playWhenPrepared = false;
            state = STATE_PLAYING;
            positionSince = SystemClock.uptimeMillis();
            scheduleCompletion();
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onPlay();
            }
        } else if (state == STATE_IDLE || state == STATE_PREPARING) {
            playWhenPrepared = true;
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (state != STATE_PLAYING) {
            return;
        }
        positionMillis = getCurrentPosition();
        stopClock();
        state = STATE_PAUSED;
        watchedPositions.put(vid, positionMillis);
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    public void seekTo(int millis) {
        if (!isInPlaybackState()) {
            return;
        }
        positionMillis = Math.max(0, Math.min(millis, durationMillis));
        if (state == STATE_PLAYING) {
            positionSince = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    public int getCurrentPosition() {
        if (state == STATE_PLAYING) {
            long now = SystemClock.uptimeMillis();
            return (int) Math.min(durationMillis, positionMillis + (now - positionSince));
        }
        return positionMillis;
    }

    /** Milliseconds; 0 until the lesson is prepared. */
    public int getDuration() {
        return durationMillis;
    }

    public boolean isInPlaybackState() {
        return state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED
                || state == STATE_COMPLETED;
    }

    public boolean isPausState() {
        return state == STATE_PAUSED;
    }

    public boolean isCompletedState() {
        return state == STATE_COMPLETED;
    }

    /** Pauses playback; true if it was playing. */
    public boolean onActivityStop() {
        if (state == STATE_PLAYING) {
            pause();
            return true;
        }
        return false;
    }

    public void onActivityResume() {
        if (state == STATE_PAUSED) {
            start();
        }
    }

    /** Unloads the lesson; listeners and settings stay. */
    public void release() {
        if (vid != null && (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_PREPARED)) {
            watchedPositions.put(vid, getCurrentPosition());
        }
        stopClock();
        handler.removeCallbacks(prepareTask);
        state = STATE_IDLE;
        vid = null;
        durationMillis = 0;
        positionMillis = 0;
        playWhenPrepared = false;
        showBuffering(false);
    }

    public void destroy() {
        release();
        gesture = GESTURE_NONE;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        handler.postDelayed(completionTask, Math.max(0, durationMillis - positionMillis));
    }

    private void stopClock() {
        handler.removeCallbacks(completionTask);
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private static int parseMillis(String hhmmss) {
        String[] parts = hhmmss.split(":");
        int seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds * 1000;
    }

    // ---- brightness and volume ----

    /** The window's brightness, 0..100; the system setting while the window uses the default. */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            int system = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255);
            return Math.round(system * 100f / 255f);
        }
        return Math.round(brightness * 100f);
    }

    public void setBrightness(Activity activity, int brightness) {
        int value = Math.max(0, Math.min(100, brightness));
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = value / 100f;
        activity.getWindow().setAttributes(params);
    }

    /** The music stream's volume, 0..100. */
    public int getVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volumePercent >= 0 && toStreamVolume(volumePercent, max) == current) {
            return volumePercent;
        }
        return max == 0 ? 0 : Math.round(current * 100f / max);
    }

    public void setVolume(int volume) {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        volumePercent = Math.max(0, Math.min(100, volume));
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, toStreamVolume(volumePercent, max), 0);
    }

    private static int toStreamVolume(int percent, int max) {
        return Math.round(percent * max / 100f);
    }

    // ---- gestures ----

    /** Forgets a gesture in progress. */
    public void clearGestureInfo() {
        gesture = GESTURE_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                gesture = GESTURE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean first = false;
                if (gesture == GESTURE_NONE) {
                    float dx = x - downX;
                    float dy = y - downY;
                    if (Math.max(Math.abs(dx), Math.abs(dy)) < touchSlop) {
                        return true;
                    }
                    if (Math.abs(dx) >= Math.abs(dy)) {
                        gesture = GESTURE_HORIZONTAL;
                    } else {
                        gesture = downX < getWidth() / 2f ? GESTURE_LEFT : GESTURE_RIGHT;
                    }
                    first = true;
                }
                float step = gesture == GESTURE_HORIZONTAL ? x - lastX : y - lastY;
                if (first || Math.abs(step) >= touchSlop) {
                    if (gesture == GESTURE_HORIZONTAL) {
                        lastMove = step < 0 ? MOVE_SWIPE_LEFT : MOVE_SWIPE_RIGHT;
                    } else if (gesture == GESTURE_LEFT) {
                        lastMove = step < 0 ? MOVE_LEFT_UP : MOVE_LEFT_DOWN;
                    } else {
                        lastMove = step < 0 ? MOVE_RIGHT_UP : MOVE_RIGHT_DOWN;
                    }
                    report(lastMove, first, false);
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (gesture == GESTURE_NONE) {
                    performClick();
                    if (onGestureClickListener != null) {
                        onGestureClickListener.callback(true, true);
                    }
                } else {
                    report(lastMove, false, true);
                }
                gesture = GESTURE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (gesture != GESTURE_NONE) {
                    report(lastMove, false, true);
                }
                gesture = GESTURE_NONE;
                return true;
            default:
                return true;
        }
    }

    private void report(int move, boolean start, boolean end) {
        switch (move) {
            case MOVE_SWIPE_LEFT:
                if (onGestureSwipeLeftListener != null) {
                    onGestureSwipeLeftListener.callback(start, end);
                }
                break;
            case MOVE_SWIPE_RIGHT:
                if (onGestureSwipeRightListener != null) {
                    onGestureSwipeRightListener.callback(start, end);
                }
                break;
            case MOVE_LEFT_UP:
                if (onGestureLeftUpListener != null) {
                    onGestureLeftUpListener.callback(start, end);
                }
                break;
            case MOVE_LEFT_DOWN:
                if (onGestureLeftDownListener != null) {
                    onGestureLeftDownListener.callback(start, end);
                }
                break;
            case MOVE_RIGHT_UP:
                if (onGestureRightUpListener != null) {
                    onGestureRightUpListener.callback(start, end);
                }
                break;
            case MOVE_RIGHT_DOWN:
                if (onGestureRightDownListener != null) {
                    onGestureRightDownListener.callback(start, end);
                }
                break;
            default:
                break;
        }
    }
}
