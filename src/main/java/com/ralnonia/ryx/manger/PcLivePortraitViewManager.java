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
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayActivity;
import com.ralnonia.ryx.ui.popupwindow.LinePickerPop;
import com.ralnonia.ryx.ui.popupwindow.PcLiveRtcPopup;
import com.ralnonia.ryx.ui.popupwindow.PortraitAnnouncePop;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the portrait overlay of the live screen (PcLivePlayActivity): top bar with the title,
 * left and right bars, announcement, line picker, collect, share, barrage and voice-connect
 * buttons. The bars hide 5 s after the last interaction; an open popup holds that timer until it
 * closes. Activity calls only happen when the context is a PcLivePlayActivity.
 */
public class PcLivePortraitViewManager {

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
    @BindView(R.id.iv_portrait_live_full)
    ImageView ivFullScreen;
    @BindView(R.id.iv_portrait_live_change_audio_video)
    ImageView ivChangeAudioVideo;
    @BindView(R.id.iv_portrait_live_barrage)
    ImageView ivPortraitLiveBarrage;
    @BindView(R.id.iv_portrait_live_change_line)
    ImageView ivPortraitLiveChangeLine;
    @BindView(R.id.ll_portrait_live_right_layout)
    LinearLayout mRightLayout;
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

    Context context;
    View containerView;
    TextView statusText;
    View anchorView;
    InputMethodManager inputMethodManager;
    PcLiveRtcPopup rtcPopup;
    private PortraitAnnouncePop announcePop;
    private LinePickerPop linePopup;
    boolean followed;
    boolean barrageOn = true;

    /**
     * Bound to the looper of the constructing thread, so construct this object on the main thread.
     */
    Handler handler = new Handler();

    Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            showControls(false, false);
        }
    };

    BaseAnimPopup.DismissCallback menuDismissCallback = new BaseAnimPopup.DismissCallback() {
        @Override
        public void onDismiss() {
            resetHideTimer();
        }
    };

    /**
     * rtcPopup must be non-null: this manager adds its dismiss listener right away. containerView
     * is the page's content view, where the barrage overlay is looked up.
     */
    public PcLivePortraitViewManager(Context context, View view, View containerView, TextView statusText,
                                     PcLiveRtcPopup rtcPopup, InputMethodManager inputMethodManager) {
        this.context = context;
        ButterKnife.bind(this, view);
        this.containerView = containerView;
        this.statusText = statusText;
        this.anchorView = view;
        this.inputMethodManager = inputMethodManager;
        this.rtcPopup = rtcPopup;
        // When the panel closes while connected, the icon shows the connected state.
        rtcPopup.addDismissListener(new PcLiveRtcPopup.DismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof PcLivePlayActivity && ((PcLivePlayActivity) context).isRtcConnected) {
                    rtcView.setImageResource(R.mipmap.video_ic_lianmai_hov);
                }
                resetHideTimer();
            }
        });
    }

    /**
     * Creates the announcement and line popups. Call it once after construction and before any
     * click, announcement or list update.
     */
    public void init() {
        announcePop = new PortraitAnnouncePop(context);
        announcePop.setCanceledOnTouchOutside(true);
        announcePop.setDismissOnBack(true);
        announcePop.setDismissCallback(new BaseAnimPopup.DismissCallback() {
            @Override
            public void onDismiss() {
                showControls(true, true);
            }
        });
        if (dwLive.getAnnouncement() != null) {
            announcePop.setAnnounceContent(dwLive.getAnnouncement());
        }
        ivAnnounceNew.setVisibility(View.INVISIBLE);

        linePopup = new LinePickerPop(context);
        linePopup.setCanceledOnTouchOutside(true);
        linePopup.setDismissOnBack(true);
        linePopup.setDismissCallback(menuDismissCallback);
    }

    private void resetHideTimer() {
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, 5000);
    }

    @OnClick({R.id.iv_play_share, R.id.iv_collect, R.id.iv_portrait_live_change_line, R.id.tv_portrait_live_announce,
            R.id.iv_portrait_live_close, R.id.iv_portrait_live_change_audio_video, R.id.iv_portrait_live_barrage,
            R.id.iv_portrait_live_rtc, R.id.show_live_iv_port})
    public void onClick(View view) {
        resetHideTimer();
        int id = view.getId();
        if (!(context instanceof PcLivePlayActivity)) {
            return;
        }
        PcLivePlayActivity activity = (PcLivePlayActivity) context;
        // While connected, only the connect and close buttons act.
        if (activity.isRtcConnected && id != R.id.iv_portrait_live_rtc && id != R.id.iv_portrait_live_close) {
            Toast.makeText(context, "连麦中，暂不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        if (id == R.id.tv_portrait_live_announce) {
            announcePop.show(anchorView);
            // The bars hide while the announcement is open and come back when it closes.
            showControls(false, false);
            activity.refreshViewManagers();
        } else if (id == R.id.iv_portrait_live_close) {
            activity.closeActivity();
        } else if (id == R.id.iv_portrait_live_change_line) {
            linePopup.show(anchorView);
            handler.removeCallbacks(hideTask);
        } else if (id == R.id.iv_portrait_live_change_audio_video) {
            activity.toggleAudioMode();
        } else if (id == R.id.iv_portrait_live_barrage) {
            toggleBarrage();
        } else if (id == R.id.iv_portrait_live_rtc) {
            onRtcClick(activity);
        } else if (id == R.id.show_live_iv_port) {
            activity.toggleDocLayout();
        } else if (id == R.id.iv_play_share) {
            activity.showSharePop();
        } else if (id == R.id.iv_collect) {
            // A guest goes to login. Otherwise the page follows or unfollows and calls setFollowed
            // when the server agrees.
            if (!RyxApplication.getInstance().isLoggedIn()) {
                Navigator.getInstance().openLogin(context);
                return;
            }
            if (followed) {
                activity.unfollowTeacher();
                showCenterToast("已取消");
            } else {
                activity.followTeacher();
                showCenterToast("已收藏");
            }
        }
    }

    private void onRtcClick(PcLivePlayActivity activity) {
        if (rtcPopup.isShowing()) {
            rtcPopup.dismissPopup();
        } else if (activity.isTeacherRtcEnabled) {
            handler.removeCallbacks(hideTask);
            // Right of the icon and up by its height: a 40x40 px icon gives (61, -40).
            rtcPopup.showAtAnchor(rtcView, rtcView.getWidth() + 21, -rtcView.getHeight());
            resetRtcViews();
        } else {
            Toast.makeText(context, "老师暂未开启语音互动", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the bullet comments over the video off or on again.
     */
    private void toggleBarrage() {
        View barrage = containerView.findViewById(R.id.bl_pc_barrage);
        barrageOn = !barrageOn;
        if (barrage != null) {
            barrage.setVisibility(barrageOn ? View.VISIBLE : View.GONE);
        }
        ivPortraitLiveBarrage.setImageResource(barrageOn ? R.mipmap.video_ic_barrage_nor : R.mipmap.video_ic_barrage_ban);
    }

    /**
     * 切换为横屏
     */
    @OnClick(R.id.iv_portrait_live_full)
    public void showLandscapeLayout(View view) {
        if (context instanceof PcLivePlayActivity) {
            ((PcLivePlayActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * A centred toast, used for the collect button.
     */
    private void showCenterToast(String text) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View toastView = LayoutInflater.from(context).inflate(R.layout.activity_mytoast, null);
        TextView textView = toastView.findViewById(R.id.collect_toast);
        textView.setText(text);
        toast.setView(toastView);
        toast.show();
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        mCollect.setImageResource(followed ? R.mipmap.shoucang_org : R.mipmap.shoucang_01);
    }

    /**
     * Back to the not-connected icon.
     */
    public void resetRtcViews() {
        rtcView.setImageResource(R.mipmap.video_ic_lianmai_nor);
    }

    /**
     * Speaking rights were withdrawn: the panel closes and the icon goes back to not connected.
     */
    public void resetRtcLayout() {
        if (rtcPopup.isShowing()) {
            rtcPopup.dismissPopup();
        }
        resetRtcViews();
    }

    /**
     * The announcement has been seen: the "new" mark goes away.
     */
    public void refresh() {
        ivAnnounceNew.setVisibility(View.INVISIBLE);
    }

    /**
     * A removed announcement shows "暂无公告". A new one is marked as new unless the
     * announcement panel is already open.
     */
    public void updateSpeakState(boolean removed, String announcement, boolean panelShowing) {
        if (removed) {
            announcePop.setAnnounceContent("暂无公告");
            ivAnnounceNew.setVisibility(View.INVISIBLE);
        } else {
            announcePop.setAnnounceContent(announcement);
            ivAnnounceNew.setVisibility(panelShowing ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public boolean isPanelShowing() {
        return announcePop.isShowing();
    }

    public void setOnlineCount(int count) {
        tvPortraitLiveUserCount.setText(String.valueOf(count));
    }

    public void setPlaySource(int index) {
        linePopup.setSelectedIndex(index);
    }

    /**
     * The audio/video icon: the normal one in video mode, the highlighted one in sound mode.
     */
    public void setVideoMode(boolean videoMode) {
        ivChangeAudioVideo.setImageResource(videoMode ? R.mipmap.video_ic_live_nor : R.mipmap.video_ic_live_hov);
    }

    /**
     * Fills the line list (线路1 ... 线路n), reset to the first line. The portrait view has no
     * quality choice, so the qualities and the surface are not used here.
     */
    public void updateList(int sourceCount, List<QualityInfo> qualities, Surface surface) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < sourceCount; i++) {
            lines.add("线路" + (i + 1));
        }
        linePopup.setSelectedIndex(0).setItems(lines).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                linePopup.setSelectedIndex(position);
                linePopup.dismiss();
                // The page marks the new line in the landscape picker too, then switches.
                if (context instanceof PcLivePlayActivity) {
                    ((PcLivePlayActivity) context).changePlaySource2(true, position);
                }
            }
        });
    }

    /**
     * Shows or hides the bars. Showing (re)starts the 5 s auto-hide and can slide the bars in;
     * hiding always slides them out.
     */
    public void showControls(boolean visible, boolean animate) {
        handler.removeCallbacks(hideTask);
        if (visible) {
            resetHideTimer();
            mRightLayout.setVisibility(View.VISIBLE);
            mTopLayout.setVisibility(View.VISIBLE);
            mLeftLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            if (animate) {
                mLeftLayout.startAnimation(slide(-1.5f * mLeftLayout.getWidth(), 0, 0, 0, true));
                mRightLayout.startAnimation(slide(1.5f * mRightLayout.getWidth(), 0, 0, 0, true));
                mTopLayout.startAnimation(slide(0, 0, -mTopLayout.getHeight(), 0, true));
            }
        } else {
            mLeftLayout.startAnimation(slide(0, -1.5f * mLeftLayout.getWidth(), 0, 0, false));
            mLeftLayout.setVisibility(View.GONE);
            mRightLayout.startAnimation(slide(0, 1.5f * mRightLayout.getWidth(), 0, 0, false));
            mRightLayout.setVisibility(View.GONE);
            mTopLayout.startAnimation(slide(0, 0, 0, -mTopLayout.getHeight(), false));
            mTopLayout.setVisibility(View.GONE);
        }
    }

    private TranslateAnimation slide(float fromX, float toX, float fromY, float toY, boolean fillAfter) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setFillAfter(fillAfter);
        animation.setDuration(300);
        return animation;
    }

    /**
     * A tap on the video shows the bars when they are hidden and hides them when they show.
     */
    public void togglePlay() {
        showControls(!mTopLayout.isShown(), true);
    }
}
