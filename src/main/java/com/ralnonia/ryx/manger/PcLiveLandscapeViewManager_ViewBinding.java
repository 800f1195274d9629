/*
 * Binds views of a landscape live-play layout to fields of PcLiveLandscapeViewManager and routes
 * clicks on nine of them to its single onClick method, and unbind undoes both. The constructor
 * expects a source view that holds every listed id with the expected type, since the ButterKnife
 * Utils lookups throw when a required view is absent or of another class. Each clickable view is
 * also kept in a private field here so unbind can detach its listener. unbind may run once per
 * binding, and a second call throws.
 */
package com.ralnonia.ryx.manger;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class PcLiveLandscapeViewManager_ViewBinding implements Unbinder {
    private PcLiveLandscapeViewManager target;
    /**
     * Clickable views are held here only so unbind can clear their listeners; each anonymous
     * listener captures the target, so a listener left attached would keep the manager reachable
     * from its view.
     */
    private View viewLiveAnnounce;
    private View viewLiveClose;
    private View viewMaskLayer;
    private View viewChangeSource;
    private View viewChangeAudioVideo;
    private View viewRtc;
    private View viewBackTv;
    private View viewShowLive;
    private View viewDefinition;

    @UiThread
    public PcLiveLandscapeViewManager_ViewBinding(PcLiveLandscapeViewManager target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one step; views bound this way get no
        // listener and therefore have no holder field in this class.
        target.mUserCount = Utils.findRequiredViewAsType(source, R.id.tv_phone_live_user_count, "field 'mUserCount'", TextView.class);
        target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.ll_land_live_left_layout, "field 'mLeftLayout'", LinearLayout.class);
        // The description string goes into the exception message when the id is missing, which is
        // why it names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.tv_phone_live_announce, "field 'mLiveAnnounce' and method 'onClick'");
        target.mLiveAnnounce = Utils.castView(view, R.id.tv_phone_live_announce, "field 'mLiveAnnounce'", TextView.class);
        viewLiveAnnounce = view;
        // Every listener forwards to the same target.onClick, so onClick has to tell views apart
        // by the id of v. DebouncingOnClickListener ignores a click that arrives before the
        // previous click's re-enable has run on the main thread, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_live_close, "field 'mLiveClose' and method 'onClick'");
        target.mLiveClose = Utils.castView(view, R.id.iv_phone_live_close, "field 'mLiveClose'", ImageView.class);
        viewLiveClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer' and method 'onClick'");
        target.mMaskLayer = Utils.castView(view, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer'", FrameLayout.class);
        viewMaskLayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mTopLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_land_live_change_source, "field 'mChangeSource' and method 'onClick'");
        target.mChangeSource = Utils.castView(view, R.id.iv_land_live_change_source, "field 'mChangeSource'", ImageView.class);
        viewChangeSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_land_live_change_audio_video, "field 'ivChangeAudioVideo' and method 'onClick'");
        target.ivChangeAudioVideo = Utils.castView(view, R.id.iv_land_live_change_audio_video, "field 'ivChangeAudioVideo'", ImageView.class);
        viewChangeAudioVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_live_title, "field 'mTitle'", TextView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_pc_land_right_layout, "field 'mRightLayout'", RelativeLayout.class);
        target.ivAnnounceNew = Utils.findRequiredViewAsType(source, R.id.iv_announce_new, "field 'ivAnnounceNew'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_land_live_video_rtc, "field 'rtcView' and method 'onClick'");
        target.rtcView = Utils.castView(view, R.id.iv_land_live_video_rtc, "field 'rtcView'", ImageView.class);
        viewRtc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onClick'");
        target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
        viewBackTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_live_iv_land, "field 'mIvShowLive' and method 'onClick'");
        target.mIvShowLive = Utils.castView(view, R.id.show_live_iv_land, "field 'mIvShowLive'", ImageView.class);
        viewShowLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_phone_definition has no field on the target and only its click is wired, so
        // viewDefinition is the only reference this binding keeps to it.
        view = Utils.findRequiredView(source, R.id.tv_phone_definition, "method 'onClick'");
        viewDefinition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field before any other work means a repeated
        // unbind hits the null check and throws IllegalStateException instead of clearing fields a
        // second time.
        PcLiveLandscapeViewManager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the manager's references to the layout's views; code in the
        // manager that reads them after unbind will see null.
        target.mUserCount = null;
        target.mLeftLayout = null;
        target.mLiveAnnounce = null;
        target.mLiveClose = null;
        target.mMaskLayer = null;
        target.mTopLayout = null;
        target.mChangeSource = null;
        target.ivChangeAudioVideo = null;
        target.mTitle = null;
        target.mRightLayout = null;
        target.ivAnnounceNew = null;
        target.rtcView = null;
        target.mBackTv = null;
        target.mIvShowLive = null;

        // Listeners are removed from exactly the nine views that got one in the constructor,
        // including tv_phone_definition, which has no target field to clear.
        viewLiveAnnounce.setOnClickListener(null);
        viewLiveAnnounce = null;
        viewLiveClose.setOnClickListener(null);
        viewLiveClose = null;
        viewMaskLayer.setOnClickListener(null);
        viewMaskLayer = null;
        viewChangeSource.setOnClickListener(null);
        viewChangeSource = null;
        viewChangeAudioVideo.setOnClickListener(null);
        viewChangeAudioVideo = null;
        viewRtc.setOnClickListener(null);
        viewRtc = null;
        viewBackTv.setOnClickListener(null);
        viewBackTv = null;
        viewShowLive.setOnClickListener(null);
        viewShowLive = null;
        viewDefinition.setOnClickListener(null);
        viewDefinition = null;
    }
}
