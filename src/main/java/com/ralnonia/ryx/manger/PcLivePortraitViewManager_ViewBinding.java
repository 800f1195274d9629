/*
 * Binds the views of the portrait live-play layout to fields of a PcLivePortraitViewManager and
 * routes their clicks back to it, then undoes all of that in unbind. The constructor looks up each
 * view by id under the given root, casts it to the field's declared type and stores it on the
 * target. Ten of those views also get a ButterKnife DebouncingOnClickListener and are kept in this
 * object's own fields. Those fields exist so that unbind can detach the listeners. The shared
 * state is the target reference, which stays set from construction until the first unbind call.
 */
package com.ralnonia.ryx.manger;

import android.view.View;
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

public class PcLivePortraitViewManager_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; the null then marks the binding as cleared and makes
   * a second unbind call fail.
   */
  private PcLivePortraitViewManager target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can later remove the listener
   * set on it.
   */
  private View viewClose;

  private View viewAnnounce;

  private View viewCollect;

  private View viewShare;

  private View viewChangeAudioVideo;

  private View viewBarrage;

  private View viewFull;

  private View viewRtc;

  private View viewChangeLine;

  private View viewShowLive;

  /**
   * Every lookup below is required: a missing id, or a view whose class does not match the
   * requested type, throws. The quoted field and method names appear only in that error message,
   * so the layout under source must hold all seventeen ids.
   */
  @UiThread
  public PcLivePortraitViewManager_ViewBinding(final PcLivePortraitViewManager target,
      View source) {
    this.target = target;

    View view;
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_portrait_live_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    // findRequiredView followed by castView is used where one view both fills a field and gets a
    // listener, so the same View reference can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_close, "field 'ivPortraitLiveClose' and method 'onClick'");
    target.ivPortraitLiveClose = Utils.castView(view, R.id.iv_portrait_live_close, "field 'ivPortraitLiveClose'", TextView.class);
    viewClose = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so
    // one tap cannot run the handler twice. Every handler here forwards the clicked view to the
    // target, which tells the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are fetched with findRequiredViewAsType in one step and get no
    // entry in this binding's view fields.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_portrait_live_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_portrait_live_announce, "field 'tvPortraitLiveAnnounce' and method 'onClick'");
    target.tvPortraitLiveAnnounce = Utils.castView(view, R.id.tv_portrait_live_announce, "field 'tvPortraitLiveAnnounce'", TextView.class);
    viewAnnounce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAnnounceNew = Utils.findRequiredViewAsType(source, R.id.iv_portrait_announce_new, "field 'ivAnnounceNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = Utils.castView(view, R.id.iv_collect, "field 'mCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.iv_play_share, "field 'mShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_portrait_live_right_layout, "field 'mRightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_change_audio_video, "field 'ivChangeAudioVideo' and method 'onClick'");
    target.ivChangeAudioVideo = Utils.castView(view, R.id.iv_portrait_live_change_audio_video, "field 'ivChangeAudioVideo'", ImageView.class);
    viewChangeAudioVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_barrage, "field 'ivPortraitLiveBarrage' and method 'onClick'");
    target.ivPortraitLiveBarrage = Utils.castView(view, R.id.iv_portrait_live_barrage, "field 'ivPortraitLiveBarrage'", ImageView.class);
    viewBarrage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other clickable views, the full-screen icon calls showLandscapeLayout instead of
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_full, "field 'ivFullScreen' and method 'showLandscapeLayout'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_portrait_live_full, "field 'ivFullScreen'", ImageView.class);
    viewFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLandscapeLayout(v);
      }
    });
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.ll_portrait_live_left_layout, "field 'mLeftLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_rtc, "field 'rtcView' and method 'onClick'");
    target.rtcView = Utils.castView(view, R.id.iv_portrait_live_rtc, "field 'rtcView'", ImageView.class);
    viewRtc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_change_line, "field 'ivPortraitLiveChangeLine' and method 'onClick'");
    target.ivPortraitLiveChangeLine = Utils.castView(view, R.id.iv_portrait_live_change_line, "field 'ivPortraitLiveChangeLine'", ImageView.class);
    viewChangeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The user-count text and the outer portrait layout are display-only, so unbind only nulls
    // them on the target.
    target.tvPortraitLiveUserCount = Utils.findRequiredViewAsType(source, R.id.tv_portrait_live_user_count, "field 'tvPortraitLiveUserCount'", TextView.class);
    target.rlPcPortraitLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_portrait_layout, "field 'rlPcPortraitLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.show_live_iv_port, "field 'mIvShowLive' and method 'onClick'");
    target.mIvShowLive = Utils.castView(view, R.id.show_live_iv_port, "field 'mIvShowLive'", ImageView.class);
    viewShowLive = view;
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
    // The target is copied to a local and the field cleared before any other work, so a repeated
    // call hits the IllegalStateException instead of touching views that were already released.
    PcLivePortraitViewManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields keeps it from holding views of a layout that may be discarded.
    // Code on the target that reads these fields after unbind will see null.
    target.mTopLayout = null;
    target.ivPortraitLiveClose = null;
    target.mTitle = null;
    target.tvPortraitLiveAnnounce = null;
    target.ivAnnounceNew = null;
    target.mCollect = null;
    target.mShare = null;
    target.mRightLayout = null;
    target.ivChangeAudioVideo = null;
    target.ivPortraitLiveBarrage = null;
    target.ivFullScreen = null;
    target.mLeftLayout = null;
    target.rtcView = null;
    target.ivPortraitLiveChangeLine = null;
    target.tvPortraitLiveUserCount = null;
    target.rlPcPortraitLayout = null;
    target.mIvShowLive = null;

    // Each listener is an anonymous class that captures the target, so removing it keeps the views
    // from holding the target. Each view field is then nulled.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAnnounce.setOnClickListener(null);
    viewAnnounce = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewChangeAudioVideo.setOnClickListener(null);
    viewChangeAudioVideo = null;
    viewBarrage.setOnClickListener(null);
    viewBarrage = null;
    viewFull.setOnClickListener(null);
    viewFull = null;
    viewRtc.setOnClickListener(null);
    viewRtc = null;
    viewChangeLine.setOnClickListener(null);
    viewChangeLine = null;
    viewShowLive.setOnClickListener(null);
    viewShowLive = null;
  }
}
