/*
 * Plays one downloaded lesson after another in a Polyv video view and keeps a play button, a seek
 * bar and two time labels in step with it. loadData checks the lesson position from the intent,
 * and play loads that lesson into the view. The view's play, pause and completion callbacks start
 * and stop a self-repeating main-thread task that copies the playback position to the seek bar.
 * When a lesson completes, playNext moves on to the next lesson that has not expired. While the
 * user drags the seek bar, the flag seeking holds these updates back. onPause and onResume stop
 * and restart playback around the page's own pause.
 */
package com.ralnonia.ryx.ui.activity.course;

import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.DownloadCourseInfo;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.utils.TimeUtils;
import com.ralnonia.ryx.utils.download.DownloadItem;

import java.util.List;

/**
 * 离线播放: plays a downloaded lesson of a course from the local files.
 * <p>
 * Navigator.openPolyvPlayer passes the course under "model" (its lessons are getSubItem), the
 * lesson's position in that list under "index", "from_local" (true) and "no_network" (false).
 * When a lesson ends, the next lesson that has not expired plays.
 */
public class PolyvPlayerActivity extends BaseActivity<Presenter> {

    /**
     * How often the time and the seek bar follow the playback.
     */
    private static final long PROGRESS_INTERVAL_MILLIS = 500;

    /**
     * Left package-private because the generated ButterKnife binding assigns these fields
     * directly.
     */
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mVideoView;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingView;
    @BindView(R.id.replay_play_icon)
    ImageView mPlayIv;
    @BindView(R.id.replay_current_time)
    TextView mCurrentTimeTv;
    @BindView(R.id.replay_progressbar)
    SeekBar mSeekBar;
    @BindView(R.id.replay_duration)
    TextView mDurationTv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    private DownloadCourseInfo courseInfo;
    /**
     * The position of the lesson now loaded; play updates it, so playNext always searches onward
     * from the current lesson.
     */
    private int index;
    /**
     * Defaults to true when the extra is absent, and is passed through to setVid for every lesson.
     */
    private boolean fromLocal;
    /**
     * Set when onPause stopped a lesson that was playing, so onResume plays it on.
     */
    private boolean pausedByPage;
    /**
     * True while a finger is on the seek bar, so the progress task does not pull the thumb back
     * under it.
     */
    private boolean seeking;
    /**
     * The handler is bound to the main looper, so progressTask runs on the UI thread and may touch
     * the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again every 500 ms, about 20 updates in 10 s of playback, until a
     * removeCallbacks in the pause, completion or destroy paths stops it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL_MILLIS);
        }
    };

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_polyv_player);
    }

    @Override
    public void initExtras() {
        // If "model" is missing, courseInfo stays null and loadData rejects the intent.
        courseInfo = (DownloadCourseInfo) getIntent().getSerializableExtra("model");
        index = getIntent().getIntExtra("index", 0);
        fromLocal = getIntent().getBooleanExtra("from_local", true);
    }

    /**
     * After initExtras, so the title is the course's name.
     */
    @Override
    public void initPage() {
        setNavLeft(true, "返回");
        setNavTitle(true, courseInfo != null && !StringUtils.isEmpty(courseInfo.getName())
                ? courseInfo.getName() : "离线播放", R.color.common_black);
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mVideoView.setPlayerBufferingIndicator(mLoadingView);
        mVideoView.setAutoContinue(true);
    }

    @Override
    public void initListener() {
        mVideoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // The bar's maximum is the duration, so setting the progress to getCurrentPosition
                // places the thumb in proportion to it.
                mSeekBar.setMax(mVideoView.getDuration());
                mDurationTv.setText(TimeUtils.formatDuration(mVideoView.getDuration()));
                showProgress();
            }
        });
        mVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                mPlayIv.setImageResource(android.R.drawable.ic_media_pause);
                // Removing the task before posting it keeps a repeated onPlay from starting a
                // second loop, which would double the update rate.
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }

            @Override
            public void onPause() {
                mPlayIv.setImageResource(android.R.drawable.ic_media_play);
                handler.removeCallbacks(progressTask);
                // One final update shows the exact position where playback stopped.
                showProgress();
            }

            @Override
            public void onCompletion() {
                mPlayIv.setImageResource(android.R.drawable.ic_media_play);
                handler.removeCallbacks(progressTask);
                showProgress();
                // The loop is already stopped here; if another lesson starts, onPlay starts it
                // again.
                playNext();
            }
        });
        mVideoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                ToastUtils.show("视频播放失败");
                mPlayIv.setImageResource(android.R.drawable.ic_media_play);
                return true;
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the text here, because showProgress sets the label itself when
                // it moves the bar.
                if (fromUser) {
                    mCurrentTimeTv.setText(TimeUtils.formatDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // The player seeks once, on release, to the position where the thumb was dropped.
                mVideoView.seekTo(seekBar.getProgress());
                showProgress();
            }
        });
    }

    @Override
    public void loadData() {
        List<DownloadItem> lessons = courseInfo == null ? null : courseInfo.getSubItem();
        // Bounds check on the intent data: with 3 lessons, index 3 or -1 is refused and nothing
        // plays.
        if (lessons == null || index < 0 || index >= lessons.size()) {
            ToastUtils.show("视频不存在");
            onInvalidIntent();
            return;
        }
        play(index);
    }

    /**
     * Loads the lesson at position and plays it once it is prepared.
     */
    private void play(int position) {
        index = position;
        DownloadItem lesson = courseInfo.getSubItem().get(position);
        mTitleTv.setText(lesson.getTitle());
        // The old lesson's time is cleared until onPrepared supplies the new duration.
        mSeekBar.setProgress(0);
        mCurrentTimeTv.setText(TimeUtils.formatDuration(0));
        mDurationTv.setText(TimeUtils.formatDuration(0));
        mVideoView.setVid(lesson.getVid(), lesson.getBitrate(), fromLocal);
        mVideoView.start();
    }

    /**
     * Plays the next lesson that can still be watched; after the last one playback just stops.
     */
    private void playNext() {
        List<DownloadItem> lessons = courseInfo.getSubItem();
        // Expired lessons are skipped: from index 0, with lesson 1 at "0" days and lesson 2 at
        // "-2", lesson 2 plays. If none qualifies, the play icon left by onCompletion remains.
        for (int i = index + 1; i < lessons.size(); i++) {
            if (isPlayable(lessons.get(i))) {
                play(i);
                return;
            }
        }
    }

    /**
     * The same test as MyDownloadedDetailActivity: days left above 0, or -2 (never expires).
     */
    private static boolean isPlayable(DownloadItem lesson) {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for text, so a
            // missing expiry value counts as not playable. For example, "5" and "-2" pass, while
            // "0" and "-1" do not.
            int days = Integer.parseInt(lesson.getExpireDay());
            return days > 0 || days == -2;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void showProgress() {
        // Skips the update while the user drags, and whenever the view reference is null.
        if (mVideoView == null || seeking) {
            return;
        }
        int position = mVideoView.getCurrentPosition();
        mSeekBar.setProgress(position);
        mCurrentTimeTv.setText(TimeUtils.formatDuration(position));
    }

    /**
     * Plays or pauses; after the end of a lesson it plays the lesson again.
     */
    @OnClick(R.id.replay_play_icon)
    public void playClick() {
        // Pauses only when a lesson is actually playing; in a paused, completed or not-yet-ready
        // state start is called, and after a completion this replays the lesson.
        if (mVideoView.isInPlaybackState() && !mVideoView.isPausState() && !mVideoView.isCompletedState()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only when onPause actually stopped a lesson, so a lesson the user paused stays
        // paused.
        if (pausedByPage) {
            pausedByPage = false;
            mVideoView.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        // The return value of onActivityStop is kept as the signal for onResume.
        pausedByPage = mVideoView.onActivityStop();
        super.onPause();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The progress loop is stopped before the player is destroyed, so no update can read from
        // a destroyed view.
        handler.removeCallbacks(progressTask);
        mVideoView.destroy();
        super.onDestroy();
    }
}
