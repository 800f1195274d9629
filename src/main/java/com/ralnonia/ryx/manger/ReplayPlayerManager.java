/*
 * Keeps the replay controls in step with a MediaPlayer that the caller creates, prepares and
 * frees. Two tasks share one main-looper handler: tick redraws the icon, seek bar and times and
 * posts itself again while the bottom bar is visible, and hideTask hides both bars. showControls
 * cancels both tasks before posting them again, so repeated calls never leave two loops or two
 * hides queued. The prepared flag guards every call on the player; onPrepared sets it and release
 * clears it.
 */
package com.ralnonia.ryx.manger;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonia.ryx.R;

import java.util.Locale;

/**
 * The play controls of the replay screen over a MediaPlayer: back, title, play/pause, position,
 * seek bar, length, speed (1.0x, 1.5x, 2.0x in turn) and full screen. The bars hide 5 s after
 * they were last shown or used, and the position is refreshed twice a second while they show.
 */
public class ReplayPlayerManager {

    /**
     * Both are in milliseconds, the unit Handler.postDelayed takes.
     */
    private static final long HIDE_DELAY = 5000;
    private static final long TICK = 500;
    /**
     * speedIndex indexes this array and starts at 0, so playback starts at 1.0x.
     */
    private static final float[] SPEEDS = {1.0f, 1.5f, 2.0f};

    @BindView(R.id.replay_title)
    TextView mTitle;
    @BindView(R.id.replay_play_control_bottom)
    LinearLayout playControlBottom;
    @BindView(R.id.replay_play_control_top)
    LinearLayout playControlTop;
    @BindView(R.id.replay_play_control_top_left)
    LinearLayout playControlTopLeftLayout;
    @BindView(R.id.replay_current_time)
    TextView currentTime;
    @BindView(R.id.replay_duration)
    TextView durationTextView;
    @BindView(R.id.replay_sign)
    TextView replaySign;
    @BindView(R.id.replay_back)
    ImageView back;
    @BindView(R.id.replay_play_icon)
    ImageView playIcon;
    @BindView(R.id.replay_progressbar)
    SeekBar playSeekBar;
    @BindView(R.id.replay_speed)
    Button playSpeed;
    @BindView(R.id.replay_full_screen)
    ImageView fullScreen;

    private final Activity activity;
    private final MediaPlayer player;
    /**
     * The main looper makes both tasks run on the UI thread, whatever thread builds this object,
     * so they may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean prepared;
    /**
     * True while the thumb is held; update then leaves the bar and time alone so the tick does not
     * pull the thumb back under the finger.
     */
    private boolean dragging;
    private int speedIndex;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            showControls(false);
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
            // Once the bars are hidden the loop ends; showControls(true) starts it again.
            if (playControlBottom.getVisibility() == View.VISIBLE) {
                handler.postDelayed(this, TICK);
            }
        }
    };

    /**
     * root is the control layout; its views are bound here.
     */
    public ReplayPlayerManager(Activity activity, View root, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
        ButterKnife.bind(this, root);
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag rewrites the time here; update already writes it when it sets the
                // progress itself.
                if (fromUser) {
                    currentTime.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // The bars must not hide under the finger; the timer is armed again when the drag
                // ends.
                handler.removeCallbacks(hideTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                if (prepared) {
                    // Seeking only on release makes one seek per drag instead of one per progress
                    // step.
                    player.seekTo(seekBar.getProgress());
                }
                handler.postDelayed(hideTask, HIDE_DELAY);
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The video is ready and playing: the length is known and the bars show.
     */
    public void onPrepared() {
        prepared = true;
        // A speed picked before the video was ready is applied now.
        applySpeed();
        showControls(true);
    }

    public void toggleControls() {
        showControls(playControlBottom.getVisibility() != View.VISIBLE);
    }

    private void showControls(boolean show) {
        handler.removeCallbacks(hideTask);
        // Removing tick before posting it again keeps at most one refresh loop.
        handler.removeCallbacks(tick);
        playControlTop.setVisibility(show ? View.VISIBLE : View.GONE);
        playControlBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            handler.post(tick);
            handler.postDelayed(hideTask, HIDE_DELAY);
        }
    }

    @OnClick({R.id.replay_back, R.id.replay_play_icon, R.id.replay_speed, R.id.replay_full_screen})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.replay_back) {
            // In landscape, back first returns to portrait; only in portrait does it close the
            // screen.
            if (isLandscape()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                activity.finish();
            }
            return;
        }
        if (id == R.id.replay_play_icon) {
            if (prepared) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                    // applySpeed skips a player that is not playing, so a speed picked while
                    // paused takes effect here.
                    applySpeed();
                }
            }
        } else if (id == R.id.replay_speed) {
            // From index 2 (2.0x), (2 + 1) % 3 = 0 wraps back to 1.0x.
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            applySpeed();
        } else if (id == R.id.replay_full_screen) {
            activity.setRequestedOrientation(isLandscape()
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Every click redraws at once and restarts the 5 s hide timer.
        update();
        showControls(true);
    }

    private boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The speed can only be set while playing (setting it starts playback), and only from
     * Android 6 on; older devices play at normal speed.
     */
    private void applySpeed() {
        float speed = SPEEDS[speedIndex];
        // Float to string gives labels such as "1.0x", "1.5x" and "2.0x".
        playSpeed.setText(speed + "x");
        if (prepared && player.isPlaying() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
        }
    }

    private void update() {
        boolean playing = prepared && player.isPlaying();
        playIcon.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (!prepared || dragging) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        // The maximum is set first because the seek bar clamps progress to its current maximum.
        playSeekBar.setMax(duration);
        playSeekBar.setProgress(position);
        currentTime.setText(format(position));
        durationTextView.setText(format(duration));
    }

    /**
     * The screen is leaving: playback pauses.
     */
    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        update();
    }

    /**
     * Stops the refresh and the auto-hide; call before the player is released.
     */
    public void release() {
        handler.removeCallbacks(hideTask);
        handler.removeCallbacks(tick);
        // Afterwards clicks, drags and update leave the player alone.
        prepared = false;
    }

    private static String format(int millis) {
        // Negative values count as 0. 3725000 ms gives 3725 s, shown as 1:02:05 (3725 / 60 = 62,
        // 62 % 60 = 2); 65000 ms gives 01:05.
        int seconds = Math.max(0, millis) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
