/*
 * A composite player view that inflates its layout, binds a Polyv video view together with overlay
 * panels (buy, login, no network, no Wi-Fi), a media controller and gesture indicator views, and
 * wires the SDK listeners to them in the constructor. Playback begins at setupVideo, which either
 * shows the no-Wi-Fi panel or calls reloadVideo; reloadVideo releases the current player and posts
 * a delayed setVid. Gestures change brightness and volume and build up a shared seekPosition
 * across swipe callbacks until the gesture ends. Unless fullVideo is set, seeks at or past
 * trialLimitMillis are refused. The host activity forwards its lifecycle calls and must hand
 * itself in through setmActivity, because toasts, dialogs, ad clicks and the Wi-Fi check use that
 * reference.
 */
package com.ralnonia.ryx.ui.view.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.neo.duan.util.Logger;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.callback.VideoSelectListener;
import com.ralnonia.ryx.utils.error.ErrorMessageHelper;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Holds the player state for one video at a time: vid, trial flag, local flag and swipe
 * accumulator are overwritten by each setupVideo call.
 */
public class CustomPolyvView extends RelativeLayout {


    /**
     * 3 * 60 * 1000 = 180000 ms. It is public, static and not final, so a change applies to every
     * instance.
     */
    public static int trialLimitMillis = 3 * 60 * 1000;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.polyv_need_buy_view)
    NeedBuyView needBuyView;
    @BindView(R.id.polyv_need_login_view)
    NeedLoginView needloginView;
    @BindView(R.id.no_network_view)
    NoNetworkView noNetworkView;
    @BindView(R.id.no_wifi_view)
    NoWifiView noWifiView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mediaController;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView progressView;

    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView lightView;

    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView volumeView;
    @BindView(R.id.polyv_player_play_view)
    PolyvPlayerPlayView playerPlayView;
    @BindView(R.id.view_layout)
    RelativeLayout viewLayout;
    @BindView(R.id.pb_video_progress)
    ProgressBar pb_video_progress;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView videoView;
    VideoSelectListener loadFinishListener;

    private String vid;
    String title;
    /**
     * Result of videoView.onActivityStop from the last pause or stop; onActivityResume resumes the
     * video only when this is true.
     */
    private boolean pausedByActivity = false;
    /**
     * False marks a trial video: setupVideo turns auto-continue off and the swipe handlers refuse
     * targets at or past trialLimitMillis.
     */
    private boolean fullVideo;
    /**
     * Swipe accumulator in milliseconds; 0 means no swipe is in progress, so the first callback of
     * a swipe seeds it from the current position and each end resets it to 0.
     */
    private int seekPosition = 0;
    private View inflatedView;
    private NeedBuyView.BuyCallback needBuyListener;
    private CompleteVideoListener completeVideoListener;
    private Activity activity;
    /**
     * Set only by markLocalPlayback; read by the no-network retry and by the error dialog, which
     * finishes the activity on dismiss when true.
     */
    private boolean fromLocal;
    /**
     * Read only by setupVideo; when true the Wi-Fi check is skipped and the video loads directly.
     */
    private boolean noNetwork;
    /** The load that reloadVideo posts for a second after release; releasePlayer drops it. */
    private Runnable pendingLoad;


    /**
     * Called from the play/pause listener's onCompletion when a listener has been registered.
     */
    public interface CompleteVideoListener {
        public void _onVideoComplete();
    }

    public final String tag = "CustomPolyView";

    /**
     * Order matters: the layout must be inflated before ButterKnife looks views up in it, and
     * bindListeners dereferences the bound fields.
     */
    public CustomPolyvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        //初始化控件
        ButterKnife.bind(this, inflatedView);
        //绑定监听器
        bindListeners();
    }

    private void inflateLayout() {
        // With this view as root, inflate attaches the layout and returns the root, so
        // inflatedView is this view itself.
        inflatedView = inflate(getContext(), R.layout.custom_poly_v_view, this);
    }

    private void bindListeners() {
        // Retry on the no-network panel: on mobile data it hands over to the no-Wi-Fi panel;
        // otherwise it starts playback and sets the vid with the fromLocal field.
        noNetworkView.setCallback(new NoNetworkView.NoNetworkCallback() {
            @Override
            public void onRetry() {
                noNetworkView.hide();
                ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    showNoWifi();
                } else {
                    videoView.start();
                    videoView.setVid(vid, fromLocal);
                }

            }
        });
        noWifiView.setCallback(new NoWifiView.NoWifiCallback() {
            @Override
            public void onRetry() {
                // Starting and loading here bypass the check in setupVideo, so the user's retry
                // counts as consent, recorded on the application.
                videoView.start();
                // The vid is set only when it is not the one loaded, so that a retry does not reload
                // a video that is already there.
                if (!TextUtils.equals(vid, videoView.getCurrentVid())) {
                    videoView.setVid(vid, fromLocal);
                }
                noWifiView.hide();
                RyxApplication.getInstance().setProtocolAgreed(true);
            }
        });

        // Forwards both actions to the callback given through setmNeedBuyCallback, which must be
        // set before the panel can be tapped.
        needBuyView.setCallback(new NeedBuyView.BuyCallback() {
            @Override
            public void onBuy() {
                needBuyListener.onBuy();
            }

            @Override
            public void playNextSection() {
                needBuyListener.playNextSection();

            }
        });

        //配置播放器
        mediaController.attachLayout(viewLayout);
        playerPlayView.setOnPolyvPlayerPlayListener(new PolyvPlayerPlayView.OnPolyvPlayerPlayListener() {

            @Override
            public void onPlayerPlay() {
                mediaController.togglePlay();
            }
        });
        videoView.setMediaController(mediaController);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);

        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {

            @Override
            public void onPrepared() {
                mediaController.onVideoPrepared();
                //设置视频最大时长
                progressView.setViewMaxValue(videoView.getDuration());
                //开始播放视频
                videoView.start();
                needloginView.hide();
            }
        });
        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {

            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user with their number; others are only
                // logged.
                if (status < 60) {
                    Toast.makeText(activity, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(tag, String.format("状态正常 %d", status));
                }
            }
        });
        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // Codes 30017 and 20003 go to the no-network panel, which pauses the video;
                // returning true marks the error as handled.
                if (playErrorReason == 30017) {
                    showNoNetwork();
                    return true;
                }
                if (playErrorReason == 20003) {
                    ToastUtils.show("网络连接失败，请检查网络");
                    showNoNetwork();
                    return true;
                }

                // Any other code gets a dialog with the helper's message plus the code. The dialog
                // is shown only if the video view has a window token or playback is local.
                String message = ErrorMessageHelper.getErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
                Logger.e("错误", message);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // In local mode, dismissing the error dialog also closes the activity.
                        if (fromLocal) {
                            activity.finish();
                        }
                    }
                });
                if (videoView.getWindowToken() != null || fromLocal) {
                    builder.show();
                }
                return true;
            }
        });

        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {


            @Override
            public boolean onError() {
                // Returns true after the toast, marking the error as handled.
                Toast.makeText(activity, "当前视频无法播放，请向管理员反馈(error code 20001)", Toast.LENGTH_SHORT).show();
                return true;
            }
        });


        //广告事件监听
        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {


            @Override
            public void onShow(PolyvADMatterVO adMatter) {
                Log.i(tag, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO adMatter) {
                // The address is parsed with java.net.URL first: a malformed one is logged and
                // ignored, and a valid one is opened with an ACTION_VIEW intent.
                if (!TextUtils.isEmpty(adMatter.getAddrUrl())) {
                    try {
                        new URL(adMatter.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(tag, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adMatter.getAddrUrl()));
                    activity.startActivity(intent);
                }
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(tag, String.format("提升亮度 %b %b brightness %d", start, end, videoView.getBrightness(activity)));
                // Each callback raises brightness by 3, capped at 100; for example 99 becomes 102
                // and is clamped to 100.
                int brightness = videoView.getBrightness(activity) + 3;
                if (brightness > 100) {
                    brightness = 100;
                }
                videoView.setBrightness(activity, brightness);
                lightView.showLevel(brightness, end);
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(tag, String.format("降低亮度 %b %b brightness %d", start, end, videoView.getBrightness(activity)));
                // Each callback lowers brightness by 3 with a floor of 0; for example 2 becomes -1
                // and is clamped to 0.
                int brightness = videoView.getBrightness(activity) - 3;
                if (brightness < 0) {
                    brightness = 0;
                }
                videoView.setBrightness(activity, brightness);
                lightView.showLevel(brightness, end);
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(tag, String.format("提升音量 %b %b volume %d", start, end, videoView.getVolume()));
                // Volume moves in steps of 8, capped at 100; for example 96 becomes 104 and is
                // clamped to 100.
                int volume = videoView.getVolume() + 8;
                if (volume > 100) {
                    volume = 100;
                }
                videoView.setVolume(volume);
                volumeView.showLevel(volume, end);

            }
        });


        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(tag, String.format("降低音量 %b %b volume %d", start, end, videoView.getVolume()));
                // Floor of 0; for example 5 becomes -3 and is clamped to 0.
                int volume = videoView.getVolume() - 8;
                if (volume < 0) {
                    volume = 0;
                }
                videoView.setVolume(volume);
                volumeView.showLevel(volume, end);
            }
        });

        // Each non-final callback moves the target back by one step and redraws the preview; the
        // final callback clamps the target, checks the trial limit and seeks.
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(tag, String.format("SwipeLeft %b %b", start, end));
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }
                if(end) {
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    // A refused seek redraws the bar at the real current position, so the preview
                    // offset is discarded and playback stays where it was.
                    if (seekPosition >= trialLimitMillis && !fullVideo) {
                        ToastUtils.show("超出试看时间");
                        progressView.showProgress(
                                videoView.getCurrentPosition(),
                                videoView.getDuration(),
                                true,
                                false
                        );
                        return;
                    } else {
                        videoView.seekTo(seekPosition);
                        // A video that had completed is restarted after the seek.
                        if (videoView.isCompletedState()) {
                            videoView.start();
                        }
                        seekPosition = 0;
                    }
                } else {
                    int duration = videoView.getDuration();
                    // Videos longer than 20 minutes step 30000 ms. Shorter ones step in
                    // proportion: a 10-minute video (600000 ms) steps 25000 * 0.5 = 12500 ms, and
                    // the compound assignment truncates the float to int.
                    if(duration > 20 * 60 * 1000) {
                        seekPosition -= 30000;
                    } else {
                        seekPosition -= 25000 * (duration / (20.0f * 60 * 1000));
                    }

                    // A target at or below zero becomes -1 rather than 0, so the next callback
                    // does not read it as "no swipe" and reseed from the current position. The end
                    // branch turns -1 back into 0.
                    if(seekPosition <= 0) {
                        seekPosition = -1;
                    }
                }
                Log.e("进度位置", "左滑：" + seekPosition);
                progressView.showProgress(seekPosition, videoView.getDuration(), end, false);
            }
        });

        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onCompletion() {
                if (completeVideoListener != null) {
                    completeVideoListener._onVideoComplete();
                }
            }

            @Override
            public void onPause() {
                Logger.d("VideoView", "Pause");
            }

            @Override
            public void onPlay() {
                Logger.d("VideoView", "Play");
            }
        });

        // Mirrors the left swipe, moving forward and clamping to the duration instead of zero.
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean start, boolean end) {
                Log.d(tag, String.format("SwipeRight %b %b", start, end));
                if (seekPosition == 0) {
                    seekPosition = videoView.getCurrentPosition();
                }

                // Clamping to the duration means a swipe past the end of a trial video is still
                // tested against the trial limit.
                if(end) {
                    if (seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                    if (seekPosition >= trialLimitMillis && !fullVideo) {
                        ToastUtils.show("超出试看时间");
                        progressView.showProgress(
                                videoView.getCurrentPosition(),
                                videoView.getDuration(),
                                true,
                                true
                        );
                        return;
                    } else {
                        // For a completed video, a target equal to the duration causes no seek and
                        // no restart, so swiping to the end leaves it finished.
                        if (!videoView.isCompletedState()) {
                            videoView.seekTo(seekPosition);
                        } else if (videoView.isCompletedState() && seekPosition != videoView.getDuration()) {
                            videoView.seekTo(seekPosition);
                            videoView.start();
                        }
                        seekPosition = 0;
                    }
                } else {
                    // The duration is a float here, so the ratio is float division; for example a
                    // 30-minute video steps 30000 ms and a 6-minute one steps 25000 * 0.3 = 7500
                    // ms.
                    float duration = videoView.getDuration();
                    if(duration > 20 * 60 * 1000) {
                        seekPosition += 30000;
                    } else {
                        seekPosition += 25000 * (duration / (20 * 60 * 1000));
                    }

                    if(seekPosition > videoView.getDuration()) {
                        seekPosition = videoView.getDuration();
                    }
                }
                Log.e("进度位置", "右滑：" + seekPosition);
                progressView.showProgress(seekPosition, videoView.getDuration(), end, true);
            }
        });

        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean start, boolean end) {
                // The first tap starts a 300 ms timer. A second tap before it fires cancels the
                // timer and toggles play, so a double tap plays or pauses and a single tap toggles
                // the controller.
                tapPending = !tapPending;
                if (tapPending) {
                    hideControllerTimer.start();
                } else {
                    hideControllerTimer.cancel();
                    mediaController.togglePlay();
                }
            }
        });
    }

    /**
     * Shared between the click callback and the timer: true while a first tap is waiting for a
     * possible second one.
     */
    private boolean tapPending = false;
    /**
     * The trailing start() runs once at construction. Its onFinish changes the controller only if
     * playback is already under way by then, and the same timer is restarted on each first tap.
     */
    CountDownTimer hideControllerTimer = new CountDownTimer(300, 300) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            tapPending = false;
            // Taps before the video is in a playback state clear the pending flag without showing
            // or hiding the controller.
            if (videoView.isInPlaybackState()) {
                if (mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        }
    }.start();

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public PolyvPlayerMediaController getMediaController() {
        return mediaController;
    }

    /**
     * Stops through the same SDK call as the lifecycle methods but does not record
     * pausedByActivity.
     */
    public boolean stopPlayback() {
        return videoView.onActivityStop();
    }

    /**
     * Clears the activity reference, so setmActivity must be called again before setupVideo.
     * Removing pendingLoad keeps a posted setVid from running on the destroyed view.
     */
    public void releasePlayer() {
        activity = null;
        removeCallbacks(pendingLoad);
        videoView.destroy();

        needBuyView.hide();
        noNetworkView.hide();
        noWifiView.hide();
        needloginView.hide();
        mediaController.releaseController();
    }

    /**
     * Clears gesture state and stops the controller, but leaves the video view alive, unlike
     * releasePlayer and destroyVideo.
     */
    public void destroyPlayer() {
        resetGestureViews();
        mediaController.stopController();
    }

    /**
     * When the activity had stopped playback and a network panel is showing, this returns early,
     * so the controller is not resumed and the login panel stays as it is.
     */
    public void onActivityResume() {
        if (pausedByActivity) {
            if(noNetworkView.isShowing() || noWifiView.isShowing()) {
                return;
            }
            videoView.onActivityResume();
        }
        mediaController.resumeController();
        needloginView.hide();
    }

    public void onActivityPause() {
        pausedByActivity = videoView.onActivityStop();
    }

    public void onActivityStop() {
        pausedByActivity = videoView.onActivityStop();
    }

    /**
     * Resumes the video only through onActivityResume, so it depends on pausedByActivity having
     * been set by an earlier pause or stop.
     */
    public void resumeIfPaused() {
        if(videoView != null && videoView.isPausState()) {
            if(!noNetworkView.isShowing() && !noWifiView.isShowing()) {
                onActivityResume();
                needloginView.hide();
            }
        }
    }

    /**
     * The buy panel is shown first and pauses the video; when the user is not logged in, the login
     * panel is shown as well.
     */
    public void checkLoginState() {
        showNeedBuy();
        if (!RyxApplication.getInstance().isLoggedIn()) {
            needloginView.show(vid);
        }
    }

    /**
     * setupVideo takes its own fromLocal argument and does not write this field, so the retry and
     * error-dialog behaviour follow this call.
     */
    public void markLocalPlayback() {
        fromLocal = true;
        if(mediaController != null) {
            mediaController.setFromLocal(true);
        }
    }

    public void showNeedBuy() {
        needBuyView.show(vid);
        videoView.pause();
    }

    public void showNoNetwork() {
        noNetworkView.show(vid);
        videoView.pause();
    }

    public void setNoNetwork(boolean noNetwork) {
        this.noNetwork = noNetwork;
    }

    public void setSpeed(float speed) {
        if(mediaController != null) {
            mediaController.setPlaySpeed(speed);
        }
    }

    public void setmActivity(Activity activity) {
        this.activity = activity;
    }

    public void setmCompleteVideoListener(CompleteVideoListener completeVideoListener) {
        this.completeVideoListener = completeVideoListener;
    }

    public void setmLoadFinishListener(VideoSelectListener loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    public void setmNeedBuyCallback(NeedBuyView.BuyCallback needBuyCallback) {
        this.needBuyListener = needBuyCallback;
    }

    /**
     * Does nothing once the application reports the user has agreed, so on mobile data playback is
     * not interrupted again.
     */
    public void showNoWifi() {
        if (!RyxApplication.getInstance().isAgreed()) {
            noWifiView.show(vid);
            videoView.pause();
        }
    }

    public void updateMediaController() {
        mediaController.updateController();
    }

    public void resetGestureViews() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();
    }

    /**
     * Unlike releasePlayer, this keeps the activity reference and any posted load, and leaves the
     * buy and network panels as they are.
     */
    public void destroyVideo() {
        if(videoView != null) {
            videoView.destroy();
        }
        needloginView.hide();
        mediaController.releaseController();
    }

    public void hideNeedBuyView() {
        if(needBuyView != null && needBuyView.isShowing()) {
            needBuyView.hide();
        }
    }

    public void hideNeedLoginView() {
        if(needloginView != null && needloginView.isShowing()) {
            needloginView.hide();
        }
    }

    public void hideNoWifiView() {
        if(noWifiView != null && noWifiView.isShowing()) {
            noWifiView.hide();
        }
    }

    public boolean isPaused() {
        return videoView.isPausState();
    }

    public boolean isTrialExempt() {
        return fullVideo;
    }


    /**
     * An empty or null vid returns before anything is released. With fix false the player is
     * released and cleared but nothing new is loaded.
     */
    public void reloadVideo(String vid, int position, boolean fix, boolean needReload) {
        if(TextUtils.isEmpty(vid)) {
            return;
        }
        videoView.release();
        mediaController.hide();
        loadingProgress.setVisibility(GONE);
        needloginView.hide();
        progressView.reset();

        if(fix) {
            // setVid is called one second after release, posted so that the UI thread does not wait;
            // a load still pending gives way to this one.
            removeCallbacks(pendingLoad);
            // The runnable captures the parameters, not the fields, so a later setupVideo cannot
            // change what this posted load plays.
            pendingLoad = new Runnable() {
                @Override
                public void run() {
                    videoView.setVid(vid, position, needReload);
                }
            };
            postDelayed(pendingLoad, 1000);
        }
    }

    /**
     * wifi是否已连接
     */
    public static boolean isWifiConnected(Context context) {
        // True only when the active network is Wi-Fi; a null manager or no active network gives
        // false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo wifiNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return wifiNetworkInfo != null && wifiNetworkInfo.getType()
                    == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    public boolean dispatchKey(KeyEvent event) {
        return mediaController.dispatchKeyEvent( event);
    }

    /**
     * Starts from position 0.
     */
    public void setupVideoDefault(String vid, boolean fullVideo, String title, boolean fromLocal) {
        setupVideo(vid, fullVideo, title, fromLocal, 0);
    }

    /**
     * Resets the swipe accumulator and hides the buy panel before loading, so state from the
     * previous video does not carry over.
     */
    public void setupVideo(String vid, boolean fullVideo, String title, boolean fromLocal, int position) {
        this.vid = vid;
        this.fullVideo = fullVideo;
        seekPosition = 0;
        needBuyView.hide();
        if (!fullVideo) {
            videoView.setAutoContinue(false);
        }
        this.title = title;
        mediaController.setTitle(title);
        // Streaming on a non-Wi-Fi connection without prior agreement or a noNetwork flag shows
        // the consent panel; otherwise the video loads at position, with needReload taken from the
        // fromLocal argument.
        if (!isWifiConnected(activity) && !noNetwork && !fromLocal && !RyxApplication.getInstance().isAgreed()) {
            showNoWifi();
        } else {
            reloadVideo(this.vid, position, true, fromLocal);
        }
    }

    public void resetMediaController() {
        mediaController.resetController();
    }
}
