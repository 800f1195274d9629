package com.ralnonia.ryx.ui.view.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.utils.DensityUtils;

/**
 * Play controls over the Polyv video: a top bar with the title and a bottom bar with play/pause,
 * the position, a seek bar, the length and the chosen speed. Shown, the bars hide again after
 * HIDE_DELAY ms and refresh the position twice a second. attachLayout must be called with the
 * layout that holds the video view before anything else. The big play button beside the video
 * (polyv_player_play_view) is shown while the video is paused.
 */
public class PolyvPlayerMediaController extends FrameLayout {

    private static final long HIDE_DELAY = 5000;
    private static final long TICK = 500;

    private PolyvVideoView videoView;
    private final TextView titleText;
    private final ImageView playButton;
    private final TextView positionText;
    private final SeekBar seekBar;
    private final TextView durationText;
    private final TextView speedText;
    private boolean fromLocal;
    private boolean dragging;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateController();
            if (isShowing()) {
                postDelayed(this, TICK);
            }
        }
    };

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = DensityUtils.dp2px(context, 8);

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setSingleLine(true);
        titleText.setBackgroundColor(0x66000000);
        titleText.setPadding(padding, padding, padding, padding);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setPadding(padding, 0, padding, 0);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        bottomBar.addView(playButton, new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 40), DensityUtils.dp2px(context, 40)));
        positionText = timeText(context);
        bottomBar.addView(positionText);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    positionText.setText(PolyvPlayerProgressView.format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                removeCallbacks(hideTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (videoView != null) {
                    videoView.seekTo(bar.getProgress());
                }
                scheduleHide();
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        durationText = timeText(context);
        bottomBar.addView(durationText);
        speedText = timeText(context);
        speedText.setPadding(padding, 0, 0, 0);
        speedText.setVisibility(GONE);
        bottomBar.addView(speedText);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setVisibility(GONE);
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setText("00:00");
        return text;
    }

    /**
     * Finds the video view in the given layout; the controls act on it from then on.
     */
    public void attachLayout(RelativeLayout layout) {
        videoView = layout.findViewById(R.id.polyv_video_view);
    }

    private boolean isPlaying() {
        return videoView != null && videoView.isInPlaybackState() && !videoView.isPausState()
                && !videoView.isCompletedState();
    }

    public void onVideoPrepared() {
        updateController();
        show();
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(tick);
        post(tick);
        scheduleHide();
    }

    private void scheduleHide() {
        removeCallbacks(hideTask);
        postDelayed(hideTask, HIDE_DELAY);
    }

    public void hide() {
        removeCallbacks(hideTask);
        removeCallbacks(tick);
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Pauses a playing video and plays a paused, finished or not yet started one.
     */
    public void togglePlay() {
        if (videoView == null) {
            return;
        }
        if (isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        updateController();
        if (isShowing()) {
            scheduleHide();
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * A downloaded lesson plays from the device; the page tells the controls so.
     */
    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    /**
     * Shows the chosen speed next to the length ("1.5x"); 1x shows nothing. The video view plays
     * at normal speed whatever is chosen: it has no speed setting.
     */
    public void setPlaySpeed(float speed) {
        if (speed == 1f) {
            speedText.setVisibility(GONE);
        } else {
            speedText.setText(speed + "x");
            speedText.setVisibility(VISIBLE);
        }
    }

    /**
     * Brings the icon, the times, the bar and the big play button in line with the video.
     */
    public void updateController() {
        boolean playing = isPlaying();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        ViewParent parent = getParent();
        if (parent instanceof View) {
            View playView = ((View) parent).findViewById(R.id.polyv_player_play_view);
            if (playView != null) {
                playView.setVisibility(videoView != null && videoView.isPausState() ? VISIBLE : GONE);
            }
        }
        if (videoView == null || dragging) {
            return;
        }
        int duration = videoView.getDuration();
        int position = videoView.getCurrentPosition();
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        positionText.setText(PolyvPlayerProgressView.format(position));
        durationText.setText(PolyvPlayerProgressView.format(duration));
    }

    /**
     * For a new video: hidden, back at the start.
     */
    public void resetController() {
        hide();
        seekBar.setProgress(0);
        positionText.setText("00:00");
        durationText.setText("00:00");
    }

    /**
     * Stops the refresh and the auto-hide; the bars stay as they are.
     */
    public void stopController() {
        removeCallbacks(tick);
        removeCallbacks(hideTask);
    }

    public void resumeController() {
        updateController();
        if (isShowing()) {
            post(tick);
            scheduleHide();
        }
    }

    public void releaseController() {
        hide();
    }

    /**
     * The play/pause, space and headset keys toggle playback.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || code == KeyEvent.KEYCODE_SPACE
                || code == KeyEvent.KEYCODE_HEADSETHOOK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                togglePlay();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopController();
        super.onDetachedFromWindow();
    }
}
