package com.ralnonia.ryx.manger;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.live.DWLive;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayActivity;
import com.ralnonia.ryx.ui.popupwindow.PcLiveRtcPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * What the landscape and portrait overlays of the live screen (PcLivePlayActivity) share: the
 * left, top and right bars that hide 5 s after the last interaction, the announcement popup with
 * its "new" mark, the audio/video icon and the voice-connect icon and panel. An open popup holds
 * the auto-hide until it closes. Activity calls only happen when the context is a
 * PcLivePlayActivity.
 */
abstract class PcLiveViewManager {
    // Filled by the subclass's _ViewBinding, each from its own layout ids.
    LinearLayout mLeftLayout;
    RelativeLayout mTopLayout;
    ViewGroup mRightLayout;
    ImageView ivChangeAudioVideo;
    ImageView ivAnnounceNew;
    ImageView rtcView;

    DWLive dwLive = DWLive.getInstance();
    Context context;
    View anchorView;
    TextView statusView;
    InputMethodManager inputMethodManager;
    PcLiveRtcPopup rtcPopup;
    /**
     * Set up by initAnnouncePop.
     */
    BaseAnimPopup announcePop;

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
    PcLiveViewManager(Context context, View rootView, View anchorView, TextView statusView,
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
     * Shows the text in the announcement popup.
     */
    abstract void setAnnounceContent(String announcement);

    /**
     * Takes the subclass's announcement popup: closing it brings the bars back. It gets the current
     * announcement, not marked as new.
     */
    void initAnnouncePop(BaseAnimPopup pop, boolean canceledOnTouchOutside) {
        announcePop = pop;
        announcePop.setCanceledOnTouchOutside(canceledOnTouchOutside);
        announcePop.setDismissOnBack(true);
        announcePop.setDismissCallback(new BaseAnimPopup.DismissCallback() {
            @Override
            public void onDismiss() {
                showControls(true, true);
            }
        });
        if (dwLive.getAnnouncement() != null) {
            setAnnounceContent(dwLive.getAnnouncement());
        }
        ivAnnounceNew.setVisibility(View.INVISIBLE);
    }

    /**
     * Removing the pending task first keeps at most one hide queued, 5000 ms after the latest
     * call.
     */
    void scheduleAutoHide() {
        handler.removeCallbacks(autoHideTask);
        handler.postDelayed(autoHideTask, 5000);
    }

    /**
     * The bars hide while the announcement is open and come back when it closes.
     */
    void showAnnouncePop() {
        announcePop.show(anchorView);
        showControls(false, false);
        if (context instanceof PcLivePlayActivity) {
            ((PcLivePlayActivity) context).refreshViewManagers();
        }
    }

    /**
     * Opens or closes the voice-connect panel; disabledText is the toast when the teacher has not
     * turned voice-connect on.
     */
    void onRtcClick(String disabledText) {
        if (rtcPopup.isShowing()) {
            rtcPopup.dismissPopup();
        } else if (context instanceof PcLivePlayActivity) {
            if (((PcLivePlayActivity) context).isTeacherRtcEnabled) {
                handler.removeCallbacks(autoHideTask);
                // Right of the icon and up by its height: a 40x40 px icon gives (61, -40).
                rtcPopup.showAtAnchor(rtcView, rtcView.getWidth() + 21, -rtcView.getHeight());
                resetRtcViews();
            } else {
                Toast.makeText(context, disabledText, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The line names 线路1 ... 线路n.
     */
    static List<String> sourceNames(int sourceCount) {
        List<String> sources = new ArrayList<>();
        for (int i = 0; i < sourceCount; i++) {
            sources.add("线路" + (i + 1));
        }
        return sources;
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
            setAnnounceContent("暂无公告");
            ivAnnounceNew.setVisibility(View.INVISIBLE);
        } else {
            setAnnounceContent(announcement);
            ivAnnounceNew.setVisibility(panelShowing ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public boolean isPanelShowing() {
        return announcePop.isShowing();
    }

    /**
     * The audio/video icon: the normal one in video mode, the highlighted one in sound mode.
     */
    public void setVideoMode(boolean videoMode) {
        ivChangeAudioVideo.setImageResource(videoMode ? R.mipmap.video_ic_live_nor : R.mipmap.video_ic_live_hov);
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
}
