/*
 * Binds a DocPcLiveLandscapeViewManager to its layout. The constructor looks up each required view
 * under source by id and casts it into the target's fields. For nine clickable views it installs a
 * debouncing listener that forwards the click to target.onClick. Those clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. unbind nulls the
 * target's view fields and removes every listener it installed, and a second call throws.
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

public class DocPcLiveLandscapeViewManager_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null means the bindings were already cleared, which is what unbind checks
     * for.
     */
    private DocPcLiveLandscapeViewManager target;
    /**
     * These views are kept only so unbind can remove their click listeners. Each refers to the
     * same view as the matching target field, except definitionView, which has no target field.
     */
    private View announceView;
    private View closeView;
    private View maskView;
    private View changeSourceView;
    private View audioVideoView;
    private View rtcView;
    private View backView;
    private View showLiveView;
    private View definitionView;

    @UiThread
    public DocPcLiveLandscapeViewManager_ViewBinding(DocPcLiveLandscapeViewManager target, View source) {
        this.target = target;
        target.mUserCount = Utils.findRequiredViewAsType(source, R.id.tv_phone_live_user_count, "field 'mUserCount'", TextView.class);
        target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.ll_land_live_left_layout, "field 'mLeftLayout'", LinearLayout.class);
        // The view is found as a plain View first and then cast, because the same object is needed
        // both as the typed target field and as the holder of the listener.
        View announceViewSource = Utils.findRequiredView(source, R.id.tv_phone_live_announce, "field 'mLiveAnnounce' and method 'onClick'");
        target.mLiveAnnounce = Utils.castView(announceViewSource, R.id.tv_phone_live_announce, "field 'mLiveAnnounce'", TextView.class);
        this.announceView = announceViewSource;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap reaches onClick once.
        announceViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the one target.onClick, so the manager must tell
                // controls apart by v.getId().
                target.onClick(v);
            }
        });
        View closeViewSource = Utils.findRequiredView(source, R.id.iv_phone_live_close, "field 'mLiveClose' and method 'onClick'");
        target.mLiveClose = Utils.castView(closeViewSource, R.id.iv_phone_live_close, "field 'mLiveClose'", ImageView.class);
        this.closeView = closeViewSource;
        closeViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View maskViewSource = Utils.findRequiredView(source, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer' and method 'onClick'");
        target.mMaskLayer = Utils.castView(maskViewSource, R.id.id_land_live_push_mask_layer, "field 'mMaskLayer'", FrameLayout.class);
        this.maskView = maskViewSource;
        maskViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mTopLayout'", RelativeLayout.class);
        View changeSourceViewSource = Utils.findRequiredView(source, R.id.iv_land_live_change_source, "field 'mChangeSource' and method 'onClick'");
        target.mChangeSource = Utils.castView(changeSourceViewSource, R.id.iv_land_live_change_source, "field 'mChangeSource'", ImageView.class);
        this.changeSourceView = changeSourceViewSource;
        changeSourceViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View audioVideoViewSource = Utils.findRequiredView(source, R.id.iv_land_live_change_audio_video, "field 'ivChangeAudioVideo' and method 'onClick'");
        target.ivChangeAudioVideo = Utils.castView(audioVideoViewSource, R.id.iv_land_live_change_audio_video, "field 'ivChangeAudioVideo'", ImageView.class);
        this.audioVideoView = audioVideoViewSource;
        audioVideoViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_live_title, "field 'mTitle'", TextView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_pc_land_right_layout, "field 'mRightLayout'", RelativeLayout.class);
        target.ivAnnounceNew = Utils.findRequiredViewAsType(source, R.id.iv_announce_new, "field 'ivAnnounceNew'", ImageView.class);
        View rtcViewSource = Utils.findRequiredView(source, R.id.iv_land_live_video_rtc, "field 'rtcView' and method 'onClick'");
        target.rtcView = Utils.castView(rtcViewSource, R.id.iv_land_live_video_rtc, "field 'rtcView'", ImageView.class);
        this.rtcView = rtcViewSource;
        rtcViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View backViewSource = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onClick'");
        target.mBackTv = Utils.castView(backViewSource, R.id.back_tv, "field 'mBackTv'", TextView.class);
        this.backView = backViewSource;
        backViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View showLiveViewSource = Utils.findRequiredView(source, R.id.show_live_iv_land, "field 'mIvShowLive' and method 'onClick'");
        target.mIvShowLive = Utils.castView(showLiveViewSource, R.id.show_live_iv_land, "field 'mIvShowLive'", ImageView.class);
        this.showLiveView = showLiveViewSource;
        showLiveViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The definition view gets only a click binding and no target field, so the manager sees
        // it only as the View passed to onClick.
        View definitionViewSource = Utils.findRequiredView(source, R.id.tv_phone_definition, "method 'onClick'");
        this.definitionView = definitionViewSource;
        definitionViewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local once, so the null check and the clearing below act on the
        // same reference.
        DocPcLiveLandscapeViewManager target = this.target;
        if (target == null) {
            // A repeated unbind fails loudly instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so any later call reaches the throw above.
            this.target = null;

            // Nulling the target's fields drops its references into the view hierarchy. Code in
            // the manager that touches these fields after unbind will see null.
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

            // Listeners are removed so the views no longer hold anonymous listeners that reference
            // the target.
            announceView.setOnClickListener(null);
            announceView = null;
            closeView.setOnClickListener(null);
            closeView = null;
            maskView.setOnClickListener(null);
            maskView = null;
            changeSourceView.setOnClickListener(null);
            changeSourceView = null;
            audioVideoView.setOnClickListener(null);
            audioVideoView = null;
            rtcView.setOnClickListener(null);
            rtcView = null;
            backView.setOnClickListener(null);
            backView = null;
            showLiveView.setOnClickListener(null);
            showLiveView = null;
            definitionView.setOnClickListener(null);
            definitionView = null;
        }
    }
}
