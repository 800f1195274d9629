package com.ralnonia.ryx.manger;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayActivity;
import com.ralnonia.ryx.ui.popupwindow.DefinitionPopup;
import com.ralnonia.ryx.ui.popupwindow.LandscapeAnnouncePop;
import com.ralnonia.ryx.ui.popupwindow.PcLiveRtcPopup;
import com.ralnonia.ryx.ui.popupwindow.SourcePopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the landscape control overlay of the live screen (PcLivePlayActivity): top bar with the
 * title and online count, left and right bars, the announcement, source and quality popups and
 * the voice-connect panel. The bars hide 5 s after the last interaction; an open popup holds that
 * timer until it closes. Activity calls only happen when the context is a PcLivePlayActivity.
 */
public class PcLiveLandscapeViewManager {
    @BindView(R.id.id_land_live_push_mask_layer)
    FrameLayout mMaskLayer;
    @BindView(R.id.show_live_iv_land)
    ImageView mIvShowLive;
    @BindView(R.id.ll_land_live_left_layout)
    LinearLayout mLeftLayout;
    @BindView(R.id.rl_top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.ll_pc_land_right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.iv_phone_live_close)
    ImageView mLiveClose;
    @BindView(R.id.tv_phone_live_announce)
    TextView mLiveAnnounce;
    @BindView(R.id.tv_phone_live_title)
    TextView mTitle;
    @BindView(R.id.tv_phone_live_user_count)
    TextView mUserCount;
    @BindView(R.id.iv_land_live_change_source)
    ImageView mChangeSource;
    @BindView(R.id.back_tv)
    TextView mBackTv;
    @BindView(R.id.iv_land_live_change_audio_video)
    ImageView ivChangeAudioVideo;
    @BindView(R.id.iv_land_live_video_rtc)
    ImageView rtcView;
    @BindView(R.id.iv_announce_new)
    ImageView ivAnnounceNew;

    DWLive dwLive = DWLive.getInstance();
    Context context;
    View anchorView;
    TextView statusView;
    InputMethodManager inputMethodManager;
    PcLiveRtcPopup rtcPopup;
    private LandscapeAnnouncePop announcePopup;
    private SourcePopup sourcePopup;
    private DefinitionPopup definitionPopup;

    /**
     * Bound to the looper of the constructing thread, so construct this object on the main thread.
     */
    Handler handler = new Handler();

    Runnable autoHideTask = new Runnable() {
        @Override
        public void run() {
            showControls(false, false);
        }
    };

    BaseAnimPopup.DismissCallback popupDismissCallback = new BaseAnimPopup.DismissCallback() {
        @Override
        public void onDismiss() {
            scheduleAutoHide();
        }
    };

    /**
     * rtcPopup must be non-null: this manager adds its dismiss listener right away.
     */
    public PcLiveLandscapeViewManager(Context context, View rootView, View anchorView, TextView statusView,
                                      PcLiveRtcPopup rtcPopup, InputMethodManager inputMethodManager) {
        this.context = context;
        ButterKnife.bind(this, rootView);
        this.anchorView = anchorView;
        this.statusView = statusView;
        this.inputMethodManager = inputMethodManager;
        this.rtcPopup = rtcPopup;
        // When the panel closes while connected, the icon shows the connected state.
        this.rtcPopup.addDismissListener(new PcLiveRtcPopup.DismissListener() {
            @Override
            public void onDismiss() {
                if (context instanceof PcLivePlayActivity && ((PcLivePlayActivity) context).isRtcConnected) {
                    rtcView.setImageResource(R.mipmap.video_ic_lianmai_hov);
                }
                scheduleAutoHide();
            }
        });
    }

    /**
     * Creates the popups. Call it once after construction and before any click, announcement or
     * list update.
     */
    public void init() {
        announcePopup = new LandscapeAnnouncePop(context);
        announcePopup.setCanceledOnTouchOutside(false);
        announcePopup.setDismissOnBack(true);
        announcePopup.setDismissCallback(new BaseAnimPopup.DismissCallback() {
            @Override
            public void onDismiss() {
                showControls(true, true);
            }
        });
        if (dwLive.getAnnouncement() != null) {
            announcePopup.setAnnounceContent(dwLive.getAnnouncement());
        }
        ivAnnounceNew.setVisibility(View.INVISIBLE);

        sourcePopup = new SourcePopup(context);
        sourcePopup.setCanceledOnTouchOutside(true);
        sourcePopup.setDismissOnBack(true);
        sourcePopup.setDismissCallback(popupDismissCallback);

        definitionPopup = new DefinitionPopup(context);
        definitionPopup.setCanceledOnTouchOutside(true);
        definitionPopup.setDismissOnBack(true);
        definitionPopup.setDismissCallback(popupDismissCallback);
        setTitle("");
    }

    /**
     * Removing the pending task first keeps at most one hide queued, 5000 ms after the latest
     * call.
     */
    private void scheduleAutoHide() {
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, 5000);
    }

    @OnClick({R.id.tv_phone_definition, R.id.show_live_iv_land, R.id.id_land_live_push_mask_layer
            , R.id.iv_land_live_change_source, R.id.iv_land_live_change_audio_video
            , R.id.iv_phone_live_close, R.id.tv_phone_live_announce, R.id.back_tv
            , R.id.iv_land_live_video_rtc})
    public void onClick(View view) {
        // Every tap restarts the auto-hide; the popup handlers then hold it until they close.
        scheduleAutoHide();
        int id = view.getId();
        if (id == R.id.iv_land_live_video_rtc) {
            onRtcClick();
        } else if (id == R.id.iv_phone_live_close || id == R.id.back_tv) {
            if (context instanceof PcLivePlayActivity) {
                ((PcLivePlayActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (id == R.id.tv_phone_live_announce) {
            announcePopup.show(anchorView);
            // The bars hide while the announcement is open and come back when it closes.
            showControls(false, false);
            if (context instanceof PcLivePlayActivity) {
                ((PcLivePlayActivity) context).refreshViewManagers();
            }
        } else if (id == R.id.tv_phone_definition) {
            handler.removeCallbacks(autoHideTask);
            definitionPopup.show(anchorView);
        } else if (id == R.id.show_live_iv_land) {
            if (context instanceof PcLivePlayActivity) {
                ((PcLivePlayActivity) context).toggleDocLayout();
            }
        } else if (id == R.id.id_land_live_push_mask_layer) {
            mMaskLayer.setVisibility(View.GONE);
        } else if (id == R.id.iv_land_live_change_source) {
            handler.removeCallbacks(autoHideTask);
            sourcePopup.show(anchorView);
        } else if (id == R.id.iv_land_live_change_audio_video) {
            if (context instanceof PcLivePlayActivity) {
                ((PcLivePlayActivity) context).toggleAudioMode();
            }
        }
    }

    private void onRtcClick() {
        if (rtcPopup.isShowing()) {
            rtcPopup.dismissPopup();
        } else if (context instanceof PcLivePlayActivity) {
            if (((PcLivePlayActivity) context).isTeacherRtcEnabled) {
                handler.removeCallbacks(autoHideTask);
                // Right of the icon and up by its height: a 40x40 px icon gives (61, -40).
                rtcPopup.showAtAnchor(rtcView, rtcView.getWidth() + 21, -rtcView.getHeight());
                resetRtcViews();
            } else {
                Toast.makeText(context, "主播未开通连麦", Toast.LENGTH_SHORT).show();
            }
        }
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
            announcePopup.setAnnounceContent("暂无公告");
            ivAnnounceNew.setVisibility(View.INVISIBLE);
        } else {
            announcePopup.setAnnounceContent(announcement);
            ivAnnounceNew.setVisibility(panelShowing ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public boolean isPanelShowing() {
        return announcePopup.isShowing();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnlineCount(int count) {
        mUserCount.setText(String.valueOf(count));
    }

    public void setPlaySource(int index) {
        sourcePopup.setSelection(index);
    }

    /**
     * The audio/video icon: the normal one in video mode, the highlighted one in sound mode.
     */
    public void setVideoMode(boolean videoMode) {
        ivChangeAudioVideo.setImageResource(videoMode ? R.mipmap.video_ic_live_nor : R.mipmap.video_ic_live_hov);
    }

    /**
     * Fills the source list (线路1 ... 线路n) and the quality list, both reset to the first entry.
     * Choosing a quality restarts the video on the given surface.
     */
    public void updateList(int sourceCount, List<QualityInfo> qualities, final Surface surface) {
        List<String> sources = new ArrayList<>();
        for (int i = 0; i < sourceCount; i++) {
            sources.add("线路" + (i + 1));
        }
        sourcePopup.setSelection(0).setItems(sources).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sourcePopup.setSelection(position);
                sourcePopup.dismissPopup();
                // The page marks the new source in the portrait picker too, then switches.
                if (context instanceof PcLivePlayActivity) {
                    ((PcLivePlayActivity) context).changePlaySource2(false, position);
                }
            }
        });
        definitionPopup.setSelection(0).setItems(qualities).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                definitionPopup.setSelection(position);
                definitionPopup.dismissPopup();
                dwLive.setQuality(position);
                try {
                    dwLive.restartVideo(surface);
                } catch (IOException | DWLiveException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows or hides the bars. Showing (re)starts the 5 s auto-hide and can slide the bars in;
     * hiding always slides them out.
     */
    public void showControls(boolean visible, boolean animate) {
        handler.removeCallbacks(autoHideTask);
        if (visible) {
            scheduleAutoHide();
            mRightLayout.setVisibility(View.VISIBLE);
            mTopLayout.setVisibility(View.VISIBLE);
            mLeftLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            if (animate) {
                mTopLayout.startAnimation(slide(0, 0, -mTopLayout.getHeight(), 0, true));
                mRightLayout.startAnimation(slide(mRightLayout.getWidth() * 1.5f, 0, 0, 0, true));
                mLeftLayout.startAnimation(slide(mLeftLayout.getWidth() * -1.5f, 0, 0, 0, true));
            }
        } else {
            mRightLayout.startAnimation(slide(0, mRightLayout.getWidth() * 1.5f, 0, 0, false));
            mRightLayout.setVisibility(View.GONE);
            mTopLayout.startAnimation(slide(0, 0, 0, -mTopLayout.getHeight(), false));
            mTopLayout.setVisibility(View.GONE);
            mLeftLayout.startAnimation(slide(0, mLeftLayout.getWidth() * -1.5f, 0, 0, false));
            mLeftLayout.setVisibility(View.GONE);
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

    /**
     * The page is leaving the screen: no hide stays queued and the pickers close.
     */
    public void pause() {
        handler.removeCallbacks(autoHideTask);
        sourcePopup.dismiss();
        definitionPopup.dismiss();
    }

    /**
     * The page is going away: everything this manager opened is closed.
     */
    public void release() {
        pause();
        announcePopup.dismiss();
        if (rtcPopup.isShowing()) {
            rtcPopup.dismissPopup();
        }
    }
}
