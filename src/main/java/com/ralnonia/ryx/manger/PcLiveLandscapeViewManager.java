package com.ralnonia.ryx.manger;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayActivity;
import com.ralnonia.ryx.ui.popupwindow.DefinitionPopup;
import com.ralnonia.ryx.ui.popupwindow.LandscapeAnnouncePop;
import com.ralnonia.ryx.ui.popupwindow.PcLiveRtcPopup;
import com.ralnonia.ryx.ui.popupwindow.SourcePopup;

import java.io.IOException;
import java.util.List;

/**
 * Drives the landscape control overlay of the live screen (PcLivePlayActivity): top bar with the
 * title and online count, left and right bars, the announcement, source and quality popups and
 * the voice-connect panel. The bars hide 5 s after the last interaction; an open popup holds that
 * timer until it closes. Activity calls only happen when the context is a PcLivePlayActivity.
 */
public class PcLiveLandscapeViewManager extends PcLiveViewManager {
    @BindView(R.id.id_land_live_push_mask_layer)
    FrameLayout mMaskLayer;
    @BindView(R.id.show_live_iv_land)
    ImageView mIvShowLive;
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

    private LandscapeAnnouncePop announcePopup;
    private SourcePopup sourcePopup;
    private DefinitionPopup definitionPopup;

    /**
     * rtcPopup must be non-null: this manager adds its dismiss listener right away.
     */
    public PcLiveLandscapeViewManager(Context context, View rootView, View anchorView, TextView statusView,
                                      PcLiveRtcPopup rtcPopup, InputMethodManager inputMethodManager) {
        super(context, rootView, anchorView, statusView, rtcPopup, inputMethodManager);
    }

    /**
     * Creates the popups. Call it once after construction and before any click, announcement or
     * list update.
     */
    public void init() {
        announcePopup = new LandscapeAnnouncePop(context);
        initAnnouncePop(announcePopup, false);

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

    @Override
    void setAnnounceContent(String announcement) {
        announcePopup.setAnnounceContent(announcement);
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
            onRtcClick("主播未开通连麦");
        } else if (id == R.id.iv_phone_live_close || id == R.id.back_tv) {
            if (context instanceof PcLivePlayActivity) {
                ((PcLivePlayActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (id == R.id.tv_phone_live_announce) {
            showAnnouncePop();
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
     * Fills the source list (线路1 ... 线路n) and the quality list, both reset to the first entry.
     * Choosing a quality restarts the video on the given surface.
     */
    public void updateList(int sourceCount, List<QualityInfo> qualities, final Surface surface) {
        sourcePopup.setSelection(0).setItems(sourceNames(sourceCount)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sourcePopup.setSelection(position);
                sourcePopup.dismissPopup();
                // The page marks the new source in the portrait picker too, then switches.
                if (context instanceof PcLivePlayActivity) {
                    ((PcLivePlayActivity) context).changePlaySource(false, position);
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
                    Toast.makeText(context, "切换清晰度失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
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
