package com.ralnonia.ryx.manger;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayActivity;
import com.ralnonia.ryx.ui.popupwindow.LinePickerPop;
import com.ralnonia.ryx.ui.popupwindow.PcLiveRtcPopup;
import com.ralnonia.ryx.ui.popupwindow.PortraitAnnouncePop;

import java.util.List;

/**
 * Drives the portrait overlay of the live screen (PcLivePlayActivity): top bar with the title,
 * left and right bars, announcement, line picker, collect, share, barrage and voice-connect
 * buttons. The bars hide 5 s after the last interaction; an open popup holds that timer until it
 * closes. Activity calls only happen when the context is a PcLivePlayActivity.
 */
public class PcLivePortraitViewManager extends PcLiveViewManager {
    @BindView(R.id.tv_portrait_live_user_count)
    TextView tvPortraitLiveUserCount;
    @BindView(R.id.tv_portrait_live_announce)
    TextView tvPortraitLiveAnnounce;
    @BindView(R.id.iv_portrait_live_close)
    TextView ivPortraitLiveClose;
    @BindView(R.id.tv_portrait_live_title)
    TextView mTitle;
    @BindView(R.id.iv_portrait_live_full)
    ImageView ivFullScreen;
    @BindView(R.id.iv_portrait_live_barrage)
    ImageView ivPortraitLiveBarrage;
    @BindView(R.id.iv_portrait_live_change_line)
    ImageView ivPortraitLiveChangeLine;
    @BindView(R.id.rl_pc_portrait_layout)
    RelativeLayout rlPcPortraitLayout;
    @BindView(R.id.iv_play_share)
    ImageView mShare;
    @BindView(R.id.iv_collect)
    ImageView mCollect;
    @BindView(R.id.show_live_iv_port)
    ImageView mIvShowLive;

    View containerView;
    private PortraitAnnouncePop announcePopup;
    private LinePickerPop linePopup;
    boolean followed;
    boolean barrageOn = true;

    /**
     * rtcPopup must be non-null: this manager adds its dismiss listener right away. containerView
     * is the page's content view, where the barrage overlay is looked up.
     */
    public PcLivePortraitViewManager(Context context, View view, View containerView, TextView statusText,
                                     PcLiveRtcPopup rtcPopup, InputMethodManager inputMethodManager) {
        super(context, view, view, statusText, rtcPopup, inputMethodManager);
        this.containerView = containerView;
    }

    /**
     * Creates the announcement and line popups. Call it once after construction and before any
     * click, announcement or list update.
     */
    public void init() {
        announcePopup = new PortraitAnnouncePop(context);
        initAnnouncePop(announcePopup, true);

        linePopup = new LinePickerPop(context);
        linePopup.setCanceledOnTouchOutside(true);
        linePopup.setDismissOnBack(true);
        linePopup.setDismissCallback(popupDismissCallback);
    }

    @Override
    void setAnnounceContent(String announcement) {
        announcePopup.setAnnounceContent(announcement);
    }

    @OnClick({R.id.iv_play_share, R.id.iv_collect, R.id.iv_portrait_live_change_line, R.id.tv_portrait_live_announce,
            R.id.iv_portrait_live_close, R.id.iv_portrait_live_change_audio_video, R.id.iv_portrait_live_barrage,
            R.id.iv_portrait_live_rtc, R.id.show_live_iv_port})
    public void onClick(View view) {
        scheduleAutoHide();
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
            showAnnouncePop();
        } else if (id == R.id.iv_portrait_live_close) {
            activity.closeActivity();
        } else if (id == R.id.iv_portrait_live_change_line) {
            linePopup.show(anchorView);
            handler.removeCallbacks(autoHideTask);
        } else if (id == R.id.iv_portrait_live_change_audio_video) {
            activity.toggleAudioMode();
        } else if (id == R.id.iv_portrait_live_barrage) {
            toggleBarrage();
        } else if (id == R.id.iv_portrait_live_rtc) {
            onRtcClick("老师暂未开启语音互动");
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

    public void setOnlineCount(int count) {
        tvPortraitLiveUserCount.setText(String.valueOf(count));
    }

    public void setPlaySource(int index) {
        linePopup.setSelectedIndex(index);
    }

    /**
     * Fills the line list (线路1 ... 线路n), reset to the first line. The portrait view has no
     * quality choice, so the qualities and the surface are not used here.
     */
    public void updateList(int sourceCount, List<QualityInfo> qualities, Surface surface) {
        linePopup.setSelectedIndex(0).setItems(sourceNames(sourceCount)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                linePopup.setSelectedIndex(position);
                linePopup.dismiss();
                // The page marks the new line in the landscape picker too, then switches.
                if (context instanceof PcLivePlayActivity) {
                    ((PcLivePlayActivity) context).changePlaySource(true, position);
                }
            }
        });
    }
}
