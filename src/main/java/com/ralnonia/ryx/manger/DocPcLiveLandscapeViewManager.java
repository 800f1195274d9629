/*
 * Drives the landscape control overlay of a live playback screen. The overlay has top, left and
 * right bars that hide themselves five seconds after the last interaction, plus popups for
 * announcements, line source, definition and link-mic. The constructor binds the views and hooks
 * the link-mic popup. init() must run next, because it creates the announcement, source and
 * definition popups that later calls and clicks use; initSelectors() then fills their lists. Every
 * bound click first reschedules the hide on the shared handler. Popups that stay open cancel it,
 * and their dismissal restarts it. Playback actions reach the host only when the context is a
 * PcLivePlayDocActivity.
 */
package com.ralnonia.ryx.manger;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.view.animation.AlphaAnimation;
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
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayDocActivity;
import com.ralnonia.ryx.ui.popupwindow.ConnectPopup;
import com.ralnonia.ryx.ui.popupwindow.DefinitionPopup;
import com.ralnonia.ryx.ui.popupwindow.LandscapeAnnouncePop;
import com.ralnonia.ryx.ui.popupwindow.SourcePopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DocPcLiveLandscapeViewManager {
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

    /**
     * Shared SDK instance; announcement lookup, quality changes and the restart all go through it.
     */
    DWLive dwLive = DWLive.getInstance();
    String title = "";
    Context context;
    View anchorView;
    /**
     * Set by showMask and cleared by hideMaskIfShown; hideMaskLayer hides the view without
     * clearing it.
     */
    private boolean maskVisible;
    TextView statusView;
    InputMethodManager inputMethodManager;
    ConnectPopup linkMicPopup;
    /**
     * When the host reports an active RTC connection, the link-mic icon switches to its
     * highlighted image; in every case the hide countdown restarts.
     */
    public ConnectPopup.DismissListener popupDismissListener = () -> {
        if (context instanceof PcLivePlayDocActivity && ((PcLivePlayDocActivity) context).rtcConnected) {
            rtcView.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_ic_lianmai_hov));
        }
        scheduleAutoHide();
    };

    /**
     * Dismissal callback shared by the source and definition popups; it restarts the hide
     * countdown that their click handlers cancelled.
     */
    BaseAnimPopup.DismissCallback dismissListener = () -> scheduleAutoHide();
    private LandscapeAnnouncePop announcePopup;
    private SourcePopup sourcePopup;
    private DefinitionPopup definitionPopup;

    /**
     * The hide branch of setControlsVisible ignores the animation flag, so the slide-out still
     * plays here.
     */
    Runnable autoHideTask = () -> {
        setControlsVisible(false, false);
    };
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds this
     * manager.
     */
    Handler handler = new Handler();

    private boolean controlsShown = true;

    private boolean stateFlag;


    public DocPcLiveLandscapeViewManager(Context context, View rootView, View anchorView
            , TextView statusView, ConnectPopup linkMicPopup, InputMethodManager inputMethodManager) {
        this.context = context;
        // Binds every @BindView field and the @OnClick method from rootView; all bound views are
        // null until this call.
        ButterKnife.bind(this, rootView);
        this.anchorView = anchorView;
        this.statusView = statusView;
        this.inputMethodManager = inputMethodManager;
        this.linkMicPopup = linkMicPopup;
        // Registered here so that closing the link-mic popup always restarts the hide countdown.
        this.linkMicPopup.setDismissListener(popupDismissListener);
    }

    private void createSourcePopup() {
        sourcePopup = new SourcePopup(context);
        sourcePopup.setCanceledOnTouchOutside(true);
        sourcePopup.setDismissOnBack(true);
        sourcePopup.setDismissCallback(dismissListener);
    }

    private void scheduleAutoHide() {
        // Removing first keeps at most one pending hide: with clicks at 0 s and 3 s, the bars hide
        // at 8 s, not at 5 s.
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, 5 * 1000);
    }

    private void initAnnouncePopup() {
        announcePopup = new LandscapeAnnouncePop(context);
        announcePopup.setDismissCallback(new BaseAnimPopup.DismissCallback() {
            @Override
            public void onDismiss() {
                // Closing the announcement brings the bars back with their slide-in, undoing the
                // hide done in onAnnounceClick.
                showControls();
            }
        });
        announcePopup.setCanceledOnTouchOutside(false);
        announcePopup.setDismissOnBack(true);
        // An announcement the SDK already holds is loaded up front, and the new badge is cleared.
        if (dwLive.getAnnouncement() != null) {
            announcePopup.setAnnounceContent(dwLive.getAnnouncement());
            ivAnnounceNew.setVisibility(View.INVISIBLE);
        }
    }

    private void initDefinitionPopup() {
        definitionPopup = new DefinitionPopup(context);
        definitionPopup.setCanceledOnTouchOutside(true);
        definitionPopup.setDismissOnBack(true);
        definitionPopup.setDismissCallback(dismissListener);
    }

    @OnClick({R.id.tv_phone_definition, R.id.show_live_iv_land, R.id.id_land_live_push_mask_layer
            , R.id.iv_land_live_change_source, R.id.iv_land_live_change_audio_video
            , R.id.iv_phone_live_close, R.id.tv_phone_live_announce, R.id.back_tv
            , R.id.iv_land_live_video_rtc})
    public void onClick(View view) {
        // Runs before the dispatch, so every click pushes the hide back; the rtc, definition and
        // source handlers then cancel it while their popup is open.
        scheduleAutoHide();
        switch (view.getId()) {
            case R.id.iv_land_live_video_rtc:
                onRtcClick();
                break;
            case R.id.iv_phone_live_close:
                setPortrait();
                break;
            case R.id.tv_phone_live_announce:
                onAnnounceClick();
                break;
            case R.id.tv_phone_definition:
                onDefinitionClick();
                break;
            case R.id.show_live_iv_land:
                onShowLiveClick();
                break;
            case R.id.id_land_live_push_mask_layer:
                onMaskClicked();
                break;
            case R.id.iv_land_live_change_source:
                onChangeSourceClick();
                break;
            case R.id.iv_land_live_change_audio_video:
                switchAudioVideo();
                break;
            case R.id.back_tv:
                setPortrait();
                break;
        }
    }

    boolean mLesson;

    boolean linkMicActive;

    public void onRtcClick() {
        // Works as a toggle: a second tap on the icon closes the popup instead of opening it
        // again.
        if (linkMicPopup.isPopupShowing()) {
            linkMicPopup.dismissPopup();
        } else {
            if (context instanceof PcLivePlayDocActivity) {
                if (((PcLivePlayDocActivity) context).rtcEnabled) {
                    // The hide is stopped while the popup is open; popupDismissListener restarts
                    // it.
                    handler.removeCallbacks(autoHideTask);
                    // Offsets come from the icon size: a 40×40 px icon gives 61 and -40.
                    linkMicPopup.show(rtcView, rtcView.getWidth() + 21, rtcView.getHeight() * -1);
                    resetRtcIcon();
                } else {
                    // Shown when the host reports that RTC is not enabled; the popup is not
                    // opened.
                    Toast.makeText(context, "主播未开通连麦", Toast.LENGTH_SHORT).show();
                }


            }
        }
    }

    public void resetRtcIcon() {
        rtcView.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_ic_lianmai_nor));
    }

    void onAnnounceClick() {
        // Anchors the popup on anchorView and hides the bars at once; the popup's dismiss callback
        // shows them again.
        announcePopup.show(anchorView);
        setControlsVisible(false, false);
        if (context instanceof PcLivePlayDocActivity) {
            ((PcLivePlayDocActivity) context).resetViews();
        }
    }

    void onDefinitionClick() {
        // The countdown is cancelled while the definition popup is open; dismissListener restarts
        // it.
        handler.removeCallbacks(autoHideTask);
        definitionPopup.show(anchorView);
    }

    /**
     * 切换音频视频
     */
    void switchAudioVideo() {
        if (context instanceof PcLivePlayDocActivity) {
            ((PcLivePlayDocActivity) context).toggleSoundMode();
        }
    }

    public void onShowLiveClick() {
        // While link-mic is active, a tap restores the floating layout and clears the flag, so the
        // next tap toggles the document view instead.
        if (linkMicActive) {
            if (context instanceof PcLivePlayDocActivity) {
                ((PcLivePlayDocActivity) context).showFloatingLayout();
            }
            setLinkMicOff();
        } else {
            if (context instanceof PcLivePlayDocActivity) {
                ((PcLivePlayDocActivity) context).toggleDocView();
            }
        }
    }

    public void setLinkMicOff() {
        linkMicActive = false;
    }

    public void setLinkMicOn() {
        linkMicActive = true;
    }

    void onMaskClicked() {
        mMaskLayer.setVisibility(View.GONE);
        // Called after the direct hide so that maskVisible is cleared too; the line above alone
        // would leave the flag set.
        hideMaskIfShown();
        scheduleAutoHide();
    }

    public boolean isRightLayoutVisible() {
        return mRightLayout.getVisibility() == View.VISIBLE;
    }

    void onChangeSourceClick() {
        handler.removeCallbacks(autoHideTask);
        sourcePopup.show(anchorView);
    }

    public void showAnnouncement(boolean noAnnouncement, String content, boolean hasNewAnnouncement) {
        // With no announcement, placeholder text fills the popup and the badge is hidden. init()
        // must run first, because it creates announcePopup.
        if (noAnnouncement) {
            announcePopup.setAnnounceContent("暂无公告");
            ivAnnounceNew.setVisibility(View.INVISIBLE);
        } else {
            announcePopup.setAnnounceContent(content);
            if (hasNewAnnouncement) {
                ivAnnounceNew.setVisibility(View.INVISIBLE);
            } else {
                ivAnnounceNew.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // The value is kept as well so getTitle returns what is on screen.
        this.title = title;
        mTitle.setText(title);
    }

    public void setUserCount(int onlineUser) {
        mUserCount.setText(String.valueOf(onlineUser));
    }

    void setPortrait() {
        if (context instanceof PcLivePlayDocActivity) {
            ((PcLivePlayDocActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void setSourceIndex(int current) {
        // Only marks the row in the popup; unlike a tap set up in initSelectors, it does not call
        // changePlaySource.
        sourcePopup.setSelection(current);
    }


    /**
     * 提示信息
     */
    void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    void isPcLiveActivity() {
        if (context instanceof PcLivePlayDocActivity) {


        }

    }

    void showControls() {
        setControlsVisible(true, true);
    }


    public boolean isAnnouncementShowing() {
        return announcePopup.isShowing();
    }

    public void hideMaskLayer() {
        mMaskLayer.setVisibility(View.GONE);
    }

    public void hideAnnounceNew() {
        ivAnnounceNew.setVisibility(View.INVISIBLE);
    }

    public void hideShowLiveButton() {
        mIvShowLive.setVisibility(View.GONE);
    }


    public void hideMaskIfShown() {
        // Acts only while showMask's flag is set; it then hides the mask and clears the flag.
        if (maskVisible) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(300);
            mMaskLayer.setVisibility(View.GONE);
            maskVisible = false;
        }
    }

    public void cancelAutoHide() {
        handler.removeCallbacks(autoHideTask);
    }

    public void showMask() {
        // The flag is set before the view is shown, so hideMaskIfShown will act on this mask.
        maskVisible = true;
        mMaskLayer.setVisibility(View.VISIBLE);
    }

    public void init() {
        // Creates the three popups; each must exist before showAnnouncement, setSourceIndex,
        // initSelectors or the matching clicks, all of which dereference them. setTitle("") then
        // clears both the view and the stored title.
        initAnnouncePopup();
        createSourcePopup();
        initDefinitionPopup();
        setTitle("");
    }

    public void initSelectors(int pcCount, List<QualityInfo> playList, Surface surface) {
        List<String> lineList = new ArrayList<>();
        // One label per line, numbered from 1: a pcCount of 3 gives 线路1, 线路2 and 线路3, while zero
        // or less leaves the list empty.
        for (int i = 0; i < pcCount; i++) {
            lineList.add("线路" + (i + 1));
        }
        // 线路选择
        sourcePopup.setSelection(0).setItems(lineList).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position i becomes the selection and goes to the host unchanged as
                // the source index, so popup rows and source indices line up one to one.
                sourcePopup.setSelection(i);
                sourcePopup.dismissPopup();
                if (context instanceof PcLivePlayDocActivity) {
                    ((PcLivePlayDocActivity) context).changePlaySource(false, i);
                }
            }
        });

        //清晰度逻辑
        definitionPopup.setSelection(0).setItems(playList).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row position i is passed straight to setQuality below, so the order of playList
                // has to match the SDK's quality indices.
                definitionPopup.setSelection(i);
                definitionPopup.dismissPopup();
                // The quality index is applied before restarting on the surface passed in. On
                // failure the error is printed and shown, and the new selection stays marked.
                dwLive.setQuality(i);
                try {
                    dwLive.restartVideo(surface);
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("切换清晰度失败");
                } catch (DWLiveException e) {
                    e.printStackTrace();
                    showToast("切换清晰度失败");
                }
            }
        });
    }

    public void setControlsVisible(boolean visible, boolean withAnimation) {
        // Cancels any pending hide first: on the show path this avoids a stale hide right after
        // showing, and on the hide path it stops a second hide later.
        handler.removeCallbacks(autoHideTask);
        if (visible) {
            // Showing restarts the five-second countdown.
            scheduleAutoHide();
            mRightLayout.setVisibility(View.VISIBLE);
            mTopLayout.setVisibility(View.VISIBLE);
            mLeftLayout.setVisibility(View.VISIBLE);
            // The status view is hidden while the bars are up.
            statusView.setVisibility(View.GONE);
            if (context instanceof PcLivePlayDocActivity) {
                ((PcLivePlayDocActivity) context).setLiveIconVisible(true);
            }
            if (withAnimation) {
                // The slide-in starts offscreen: the top bar from one height above, and the side
                // bars from 1.5 widths outward. For example, a 200 px right bar moves from x=300
                // to 0 over 300 ms.
                mTopLayout.startAnimation(createSlideAnimation(0, 0, mTopLayout.getHeight() * -1, 0, true));
                mRightLayout.startAnimation(createSlideAnimation(mRightLayout.getWidth() * 1.5f, 0, 0, 0, true));
                mLeftLayout.startAnimation(createSlideAnimation(mLeftLayout.getWidth() * -1.5f, 0, 0, 0, true));
            }

        } else {
            if (context instanceof PcLivePlayDocActivity) {
                ((PcLivePlayDocActivity) context).setLiveIconVisible(false);
            }
            // The hide branch always animates, whatever withAnimation says; each bar is set to
            // GONE right after its slide-out starts.
            mRightLayout.startAnimation(createSlideAnimation(0, mRightLayout.getWidth() * 1.5f, 0, 0, false));
            mRightLayout.setVisibility(View.GONE);
            mTopLayout.startAnimation(createSlideAnimation(0, 0, 0, mTopLayout.getHeight() * -1, false));
            mTopLayout.setVisibility(View.GONE);
            mLeftLayout.startAnimation(createSlideAnimation(0, mLeftLayout.getWidth() * -1.5f, 0, 0, false));
            mLeftLayout.setVisibility(View.GONE);
        }

    }


    private TranslateAnimation createSlideAnimation(float fromx, float tox, float fromy, float toy, boolean fillAfter) {
        TranslateAnimation translateAnimation = new TranslateAnimation(fromx, tox, fromy, toy);
        // Slide-ins keep their end position and slide-outs do not, so a later show starts from the
        // view's own layout position.
        translateAnimation.setFillAfter(fillAfter);
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    public boolean toggleControls() {
        // The top bar's isShown() stands for the state of the whole set; the return value is the
        // new visibility.
        if (mTopLayout.isShown()) {
            setControlsVisible(false, true);
            return false;
        } else {
            setControlsVisible(true, true);
            return true;
        }
    }

    public void setAudioVideoIcon(boolean isTracking) {
        // True selects the normal icon and false the highlighted one.
        if (isTracking) {
            ivChangeAudioVideo.setImageResource(R.mipmap.video_ic_live_nor);
        } else {
            ivChangeAudioVideo.setImageResource(R.mipmap.video_ic_live_hov);
        }
    }

    public void updateAnnouncement(String announcement) {

    }
}
