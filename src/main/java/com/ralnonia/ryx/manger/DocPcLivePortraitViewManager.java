/*
 * Drives the portrait-mode controls of a live session. Views are bound in the constructor, and
 * click handlers route by id either to local popups or to the hosting PcLivePlayDocActivity when
 * the context is that activity. The control bars auto-hide: resetHideTimer reposts hideTask five
 * seconds after each interaction, and setLayoutVisible shows or hides the top, left and right
 * layouts with slide animations. initPopups must run before any announcement or line method,
 * because announcePop and linePopup are created there and used without null checks. State shared
 * between calls includes collected, linkingMic and the static toast.
 */
package com.ralnonia.ryx.manger;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayDocActivity;
import com.ralnonia.ryx.ui.popupwindow.ConnectPopup;
import com.ralnonia.ryx.ui.popupwindow.CoursePlaySharePop;
import com.ralnonia.ryx.ui.popupwindow.LinePickerPop;
import com.ralnonia.ryx.ui.popupwindow.PortraitAnnouncePop;

import java.util.ArrayList;
import java.util.List;

public class DocPcLivePortraitViewManager {

    /**
     * The singleton is read here only for the announcement text used when the announcement popup
     * is built.
     */
    DWLive dwLive = DWLive.getInstance();

    @BindView(R.id.tv_portrait_live_user_count)
    TextView tvPortraitLiveUserCount;
    @BindView(R.id.ll_portrait_live_left_layout)
    LinearLayout mLeftLayout;
    @BindView(R.id.tv_portrait_live_announce)
    TextView tvPortraitLiveAnnounce;
    @BindView(R.id.iv_portrait_live_close)
    TextView ivPortraitLiveClose;
    @BindView(R.id.rl_portrait_live_top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.tv_portrait_live_title)
    TextView mTitle;
    //全屏
    @BindView(R.id.iv_portrait_live_full)
    ImageView ivFullScreen;
    //切换音视频
    @BindView(R.id.iv_portrait_live_change_audio_video)
    ImageView ivChangeAudioVideo;
    //弹幕
    @BindView(R.id.iv_portrait_live_barrage)
    ImageView ivPortraitLiveBarrage;
    //线路切换
    @BindView(R.id.iv_portrait_live_change_line)
    ImageView ivPortraitLiveChangeLine;
    @BindView(R.id.ll_portrait_live_right_layout)
    LinearLayout mRightLayout;
    //公告
    @BindView(R.id.iv_portrait_announce_new)
    ImageView ivAnnounceNew;
    @BindView(R.id.rl_pc_portrait_layout)
    RelativeLayout rlPcPortraitLayout;
    @BindView(R.id.iv_portrait_live_rtc)
    ImageView rtcView;
    @BindView(R.id.iv_play_share)
    ImageView mShare;
    @BindView(R.id.iv_collect)
    ImageView mCollect;
    @BindView(R.id.show_live_iv_port)
    ImageView mIvShowLive;

    /**
     * Most handlers test this with instanceof PcLivePlayDocActivity. With any other context, those
     * activity calls are skipped.
     */
    Context context;
    View containerView;
    TextView statusText;
    /**
     * This is the root view passed to the constructor. The line and announcement popups are shown
     * against it.
     */
    View anchorView;
    //重置隐藏控制条的倒计时
    Handler handler = new Handler();
    private PortraitAnnouncePop announcePop;
    LinePickerPop linePopup;
    CoursePlaySharePop sharePop;
    InputMethodManager inputMethodManager;
    boolean barrageEnabled;
    /**
     * Set and cleared through setLinkingMic and clearLinkingMic. It decides whether the show-live
     * button brings up the floating layout or toggles the doc view.
     */
    boolean linkingMic;
    ConnectPopup connectPopup;
    boolean collected = false;
    /**
     * When the connect popup closes, the highlighted rtc icon is restored if the activity reports
     * rtcConnected. The hide countdown that onRtcClick cancelled is then restarted.
     */
    public ConnectPopup.DismissListener popupDismissListener = new ConnectPopup.DismissListener() {
        @Override
        public void onDismiss() {
            if (context instanceof PcLivePlayDocActivity && ((PcLivePlayDocActivity) context).rtcConnected) {
                rtcView.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_ic_lianmai_hov));
            }
            resetHideTimer();
        }
    };

    /**
     * Static, so one Toast is shared by every instance. It is created with the application
     * context.
     */
    public static Toast toast;

    /**
     * Attached to the line popup, so closing it restarts the countdown that onChangeLineClick
     * stopped.
     */
    BaseAnimPopup.DismissCallback menuDismissListener = new BaseAnimPopup.DismissCallback() {
        @Override
        public void onDismiss() {
            resetHideTimer();
        }
    };

    /**
     * Binding happens first so the annotated fields are set before anything else uses them. The
     * shared connectPopup is given this manager's dismiss listener.
     */
    public DocPcLivePortraitViewManager(Context context, View view, View containerView, TextView statusText,
                                  ConnectPopup connectPopup, InputMethodManager inputMethodManager) {
        this.context = context;
        ButterKnife.bind(this, view);
        this.containerView = containerView;
        this.statusText = statusText;
        this.anchorView = view;
        this.inputMethodManager = inputMethodManager;
        this.connectPopup = connectPopup;
        connectPopup.setDismissListener(popupDismissListener);
    }

    /**
     * Despite its name, this only builds the popup and fills it; onAnnounceClick shows it. Content
     * is copied only if DWLive already has an announcement, and later text arrives through
     * setAnnouncement.
     */
    private void showAnnouncementPopup() {
        announcePop = new PortraitAnnouncePop(context);
        announcePop.setDismissCallback(new BaseAnimPopup.DismissCallback() {
            @Override
            public void onDismiss() {
                onAnnouncementDismiss();
            }
        });
        announcePop.setCanceledOnTouchOutside(true);
        announcePop.setDismissOnBack(true);
        if (dwLive.getAnnouncement() != null) {
            announcePop.setAnnounceContent(dwLive.getAnnouncement());
        }
    }

    private void createLinePopup() {
        linePopup = new LinePickerPop(context);
        linePopup.setCanceledOnTouchOutside(true);
        linePopup.setDismissOnBack(true);
        linePopup.setDismissCallback(menuDismissListener);
    }

    /**
     * 创建公告和线路弹窗
     */
    public void initPopups() {
        showAnnouncementPopup();
        createLinePopup();
    }

    /**
     * Removing before posting keeps at most one pending hideTask, so each interaction restarts the
     * full 5000 ms. For example, clicks at 0 s and 3 s hide the controls at 8 s, not 5 s.
     */
    private void resetHideTimer() {
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 5000);
    }

    Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setLayoutVisible(false, false);
        }
    };


    /**
     * A plain bottom toast, unlike the reused centered one in showCenterToast.
     */
    void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 收藏
     */
    public void setCollected(boolean isCollected) {
        collected = isCollected;
        updateCollectIcon();
    }

    public void hideShowLiveButton() {
        mIvShowLive.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_play_share, R.id.iv_collect, R.id.iv_portrait_live_change_line, R.id.tv_portrait_live_announce,
                    R.id.iv_portrait_live_close, R.id.iv_portrait_live_change_audio_video, R.id.iv_portrait_live_barrage,
                    R.id.iv_portrait_live_rtc, R.id.show_live_iv_port})
    public void onClick(View view) {
        // The timer is reset before the rtc check, so even blocked clicks keep the controls up.
        resetHideTimer();
        int id = view.getId();
        // While the activity reports rtcConnected, only the rtc and close buttons act. Every other
        // control shows a toast and returns.
        if (context instanceof  PcLivePlayDocActivity && ((PcLivePlayDocActivity) context).rtcConnected
                && id != R.id.iv_portrait_live_rtc && id != R.id.iv_portrait_live_close) {
            showToast("连麦中，暂不可用");
            return;
        }
        switch (id) {
            case R.id.tv_portrait_live_announce:
                // 公告
                onAnnounceClick();
                break;
            case R.id.iv_portrait_live_close:
                // 关闭按钮
                if (context instanceof PcLivePlayDocActivity) {
                    ((PcLivePlayDocActivity) context).finishActivity();
                }
                break;
            case R.id.iv_portrait_live_change_line:
                // 线路切换
                onChangeLineClick();
                break;
            case R.id.iv_portrait_live_change_audio_video:
                // 切换音频/视频按钮
                switchAudioVideo();
                break;
            case R.id.iv_portrait_live_barrage:
                // 弹幕按钮
                onBarrageClick();
                break;
            case R.id.iv_portrait_live_rtc:
                //语音互动
                onRtcClick();
                break;
            case R.id.show_live_iv_port:
                //显示直播
                onShowLiveClick();
                break;
            case R.id.iv_play_share:
                if (context instanceof PcLivePlayDocActivity) {
                    ((PcLivePlayDocActivity)context).showSharePop();
                }
                break;
            case R.id.iv_collect:
                // A logged-out user is sent to login, and collected stays unchanged.
                if (!RyxApplication.getInstance().isLoggedIn()) {
                    Navigator.getInstance().openLogin(context);
                    return;
                }
                // collected is not flipped here. The icon changes only when setCollected is
                // called.
                if (collected) {
                    if (context instanceof PcLivePlayDocActivity) {
                        ((PcLivePlayDocActivity) context).unfollowCourse();
                        showCenterToast("已取消");
                    }
                } else {
                    if (context instanceof PcLivePlayDocActivity) {
                        ((PcLivePlayDocActivity) context).followCourse();
                        showCenterToast("已收藏");
                    }
                }
                break;
        }
    }

    public void onShowLiveClick() {
        Context ctx = context;
        if (linkingMic) {
            if (ctx instanceof PcLivePlayDocActivity) {
                ((PcLivePlayDocActivity) ctx).showFloatingLayout();
            }
            clearLinkingMic();
        } else {
            if (ctx instanceof PcLivePlayDocActivity) {
                ((PcLivePlayDocActivity) ctx).toggleDocView();
            }
        }
    }

    public void resetRtcIcon() {
        rtcView.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_ic_lianmai_nor));
    }

    public void setLinkingMic() {
        linkingMic = true;
    }

    public void clearLinkingMic() {
        linkingMic = false;
    }

    public void onRtcClick() {
        Context ctx = context;
        // The rtc button toggles the connect popup. When the activity's rtcEnabled is false, a
        // toast is shown instead.
        if (connectPopup.isShowing()) {
            connectPopup.dismiss();
        } else {
            if (ctx instanceof PcLivePlayDocActivity) {
                boolean rtcEnabled = ((PcLivePlayDocActivity) ctx).rtcEnabled;
                if (rtcEnabled) {
                    // The hide countdown is cancelled so the controls stay up while the popup is
                    // open; popupDismissListener restarts it.
                    handler.removeCallbacks(hideTask);
                    // Offsets are the button width plus 21 and minus its height. For a 40 by 40
                    // button that gives (61, -40).
                    connectPopup.show(rtcView, rtcView.getWidth() + 21, rtcView.getHeight() * -1);
                    // The normal icon is set when the popup opens. The dismiss listener switches
                    // to the highlighted one if connected.
                    resetRtcIcon();
                } else {
                    Toast.makeText(ctx, "老师暂未开启语音互动", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 线路切换
     */
    void onChangeLineClick() {
        linePopup.show(anchorView);
        // The countdown is stopped while the line popup is open; menuDismissListener restarts it
        // on dismiss.
        handler.removeCallbacks(hideTask);
    }

    /**
     * 公告点击
     */
    void onAnnounceClick() {
        announcePop.show(anchorView);

        // The controls stay hidden while the announcement is open, and onAnnouncementDismiss
        // brings them back with animation.
        setLayoutVisible(false, false);

        Context ctx = context;
        if (ctx instanceof PcLivePlayDocActivity) {
            ((PcLivePlayDocActivity) ctx).resetViews();
        }
    }

    /**
     * 切换为横屏
     */
    @OnClick(R.id.iv_portrait_live_full)
    void showLandscapeLayout(View view) {
        // The request only happens when hosted by PcLivePlayDocActivity. Other contexts ignore the
        // button.
        if (context instanceof PcLivePlayDocActivity) {
            ((PcLivePlayDocActivity) context).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * The hide branch always animates, whatever withAnimation says. It also hides the show-live
     * button, which the show branch does not bring back, and the user count, which it does.
     */
    public void setLayoutVisible(boolean isVisible, boolean withAnimation) {
        //先取消待执行的自动隐藏
        handler.removeCallbacks(hideTask);
        if (isVisible) {
            //显示顶部、底部视图
            resetHideTimer();
            mRightLayout.setVisibility(View.VISIBLE);
            mTopLayout.setVisibility(View.VISIBLE);
            mLeftLayout.setVisibility(View.VISIBLE);
            if (context instanceof PcLivePlayDocActivity) {
                ((PcLivePlayDocActivity) context).setLiveIconVisible(true);
            }
            statusText.setVisibility(View.GONE);
            tvPortraitLiveUserCount.setVisibility(View.VISIBLE);

            // Each bar slides in from off its edge to its place, and fillAfter keeps it there. For
            // example, a left layout 200 px wide starts at x = -300.
            if (withAnimation) {
                mLeftLayout.startAnimation(
                        createSlideAnimation(-1.5f * mLeftLayout.getWidth(), 0, 0, 0, true));
                mRightLayout.startAnimation(
                        createSlideAnimation(1.5f * mRightLayout.getWidth(), 0,0, 0, true));
                mTopLayout.startAnimation(
                        createSlideAnimation(0, 0,-1 * mTopLayout.getHeight(), 0, true));
            }
        } else {
            if (context instanceof PcLivePlayDocActivity) {
                ((PcLivePlayDocActivity) context).setLiveIconVisible(false);
            }
            //隐藏顶部、底部视图

            mLeftLayout.startAnimation(
                    createSlideAnimation(0, -1.5f * mLeftLayout.getWidth(), 0, 0, false));
            mLeftLayout.setVisibility(View.GONE);
            mRightLayout.startAnimation(
                    createSlideAnimation(0, 1.5f * mRightLayout.getWidth(),0, 0, false));
            mRightLayout.setVisibility(View.GONE);
            mTopLayout.startAnimation(
                    createSlideAnimation(0, 0,0, -1 * mTopLayout.getHeight(), false));
            mTopLayout.setVisibility(View.GONE);

            mIvShowLive.setVisibility(View.GONE);

            tvPortraitLiveUserCount.setVisibility(View.GONE);
        }
    }

    /**
     * 切换音频/视频按钮
     */
    public void switchAudioVideo() {
        if (context instanceof PcLivePlayDocActivity) {
            ((PcLivePlayDocActivity) context).toggleSoundMode();
        }
    }

    /**
     * Used as the announcement popup's dismiss callback. It re-shows the controls with animation.
     */
    void onAnnouncementDismiss() {
        setLayoutVisible(true, true);
    }

    /**
     * 设置音频/视频按钮图标
     */
    public void setAudioVideoIcon(boolean isVideoToAudio) {
        // true selects the nor icon and false selects the hov icon.
        if (isVideoToAudio) {
            ivChangeAudioVideo.setImageResource(R.mipmap.video_ic_live_nor);
        } else {
            ivChangeAudioVideo.setImageResource(R.mipmap.video_ic_live_hov);
        }
    }

    /**
     * Mirrors collected. It is called by setCollected and can also be called directly after
     * collected changes.
     */
    public void updateCollectIcon() {
        if (collected) {
            mCollect.setImageResource(R.mipmap.shoucang_org);
        } else {
            mCollect.setImageResource(R.mipmap.shoucang_01);
        }
    }
    /**
     * 选择线路
     * @param index
     */
    public void selectLine(int index) {
        // Relies on linePopup having been created by initPopups.
        linePopup.setSelectedIndex(index);
    }

    /**
     * Each animation lasts 300 ms. With reserveEndState true the view keeps its translated
     * position after the end; with false it snaps back to its layout position.
     */
    private TranslateAnimation createSlideAnimation(float fromX, float toX, float fromY, float toY, boolean reserveEndState){
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setFillAfter(reserveEndState);
        long duration = 300;
        animation.setDuration(duration);
        return animation;
    }

    //居中显示的toast，复用同一个实例
    public void showCenterToast(String centerToast){
        // The toast is created lazily once and reused. Each call replaces its view with a freshly
        // inflated one.
        if(toast == null){
            toast = new Toast(context.getApplicationContext());
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        Context ctx = context;
        // Duration and gravity are set for any context, but the toast is shown only when the
        // context is PcLivePlayDocActivity.
        if (ctx instanceof PcLivePlayDocActivity) {
            // The layout must contain a TextView with id collect_toast. It is inflated with the
            // application context and no parent.
            LinearLayout toastView = (LinearLayout) LayoutInflater.from(ctx.getApplicationContext()).inflate(R.layout.activity_mytoast,null);
            TextView tv = (TextView)toastView.findViewById(R.id.collect_toast);
            tv.setText(centerToast);
            toast.setView(toastView);
            toast.show();
        }
    }


    /**
     * 弹幕
     */
    void onBarrageClick() {
        if (context instanceof PcLivePlayDocActivity) {

        } else {

        }
    }

    /**
     * 设置弹幕图标
     */
    public void setBarrageIcon(boolean barrageEnabled) {
        // true selects the nor icon and false selects the ban icon.
        if (barrageEnabled) {
            ivPortraitLiveBarrage.setImageResource(R.mipmap.video_ic_barrage_nor);
        } else {
            ivPortraitLiveBarrage.setImageResource(R.mipmap.video_ic_barrage_ban);
        }
    }


    public void setUserCount(int userCount) {
        // The number is shown as a plain decimal, with no grouping or suffix.
        tvPortraitLiveUserCount.setText(String.valueOf(userCount));
    }

    public void setAnnouncement(boolean shouldClear, String content, boolean isFirstTime) {
        // Clearing sets placeholder text and hides the new marker. Otherwise the marker is hidden
        // when isFirstTime is true (an announcement panel is open) and shown otherwise.
        if (shouldClear) {
            announcePop.setAnnounceContent("暂无公告");
            ivAnnounceNew.setVisibility(View.INVISIBLE);
        } else {
            announcePop.setAnnounceContent(content);
            if (isFirstTime) {
                ivAnnounceNew.setVisibility(View.INVISIBLE);
            } else {
                ivAnnounceNew.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Labels are 1-based: numberOfLines 3 gives 线路1, 线路2, 线路3. Zero or fewer gives an empty list.
     * Selection resets to 0, and the 0-based position is passed to changePlaySource.
     */
    public void showLineSelector(int numberOfLines, List<QualityInfo> qualities, Surface surface) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < numberOfLines; ++i) {
            list.add("线路" + (i + 1));
        }
        linePopup.setSelectedIndex(0)
                .setItems(list)
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The selection is updated before dismissing, so reopening the popup
                        // highlights the chosen line. The 0-based position goes straight to the
                        // activity.
                        linePopup.setSelectedIndex(position);
                        linePopup.dismiss();
                        Context ctx = context;
                        if (ctx instanceof PcLivePlayDocActivity) {
                            ((PcLivePlayDocActivity) ctx).changePlaySource(true, position);
                        }
                    }
                });
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isAnnouncementShowing() {
        // Depends on announcePop having been created by initPopups.
        return announcePop.isShowing();
    }

    public boolean isRightLayoutVisible() {
        return mRightLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示/隐藏控件
     * @return true表示显示，false表示隐藏
     */
    public boolean toggleControls() {
        // isShown is true only if the top layout and all its ancestors are visible and attached.
        // If a parent is hidden, the toggle shows the controls even when mTopLayout itself is
        // VISIBLE.
        boolean isShown = mTopLayout.isShown();
        if (isShown) {
            // Passing true here changes nothing, since the hide branch always animates.
            setLayoutVisible(false, true);
            return false;
        } else {
            setLayoutVisible(true, true);
            return true;
        }
    }

    /**
     * INVISIBLE keeps the marker's space in the layout, so nearby views do not shift when it
     * toggles.
     */
    public void hideAnnounceNew() {
        ivAnnounceNew.setVisibility(View.INVISIBLE);
    }
}
