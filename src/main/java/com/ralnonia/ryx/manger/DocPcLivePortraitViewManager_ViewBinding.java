/*
 * Finds the views of a portrait live-playback layout inside a source view, stores them in fields
 * of a DocPcLivePortraitViewManager, and gives the clickable ones listeners that forward to the
 * target's onClick or showLandscapeLayout. The constructor does every lookup and listener
 * attachment in one pass. unbind undoes this by nulling the target's view fields and detaching
 * each listener the constructor attached. The target field marks whether the binding is still
 * live, so unbind works once and a second call throws. Each lookup is required, so the layout
 * under source must contain every id used here with a matching view type.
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

/**
 * Implements Unbinder so the owner can release all bound views through one unbind call.
 */
public class DocPcLivePortraitViewManager_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DocPcLivePortraitViewManager target;

  /**
   * Each view* field keeps a view that received a click listener so unbind can remove that
   * listener later; views bound without a listener get no such field.
   */
  private View viewClose;

  private View viewAnnounce;

  private View viewCollect;

  private View viewShare;

  private View viewChangeAudioVideo;

  private View viewBarrage;

  private View viewFullScreen;

  private View viewRtc;

  private View viewChangeLine;

  private View viewShowLive;

  @UiThread
  public DocPcLivePortraitViewManager_ViewBinding(final DocPcLivePortraitViewManager target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a typed field on the target and a
    // click listener.
    View view;
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_portrait_live_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    // The lookup and the cast are split so the untyped view can be cast into the target field and
    // also kept for the listener; the quoted text only describes the binding in the error raised
    // when the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_close, "field 'ivPortraitLiveClose' and method 'onClick'");
    target.ivPortraitLiveClose = Utils.castView(view, R.id.iv_portrait_live_close, "field 'ivPortraitLiveClose'", TextView.class);
    this.viewClose = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled in the same pass, so a fast double tap forwards once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every forwarding listener passes the clicked view, so one onClick on the target must
        // tell the buttons apart by that view.
        target.onClick(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_portrait_live_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_portrait_live_announce, "field 'tvPortraitLiveAnnounce' and method 'onClick'");
    target.tvPortraitLiveAnnounce = Utils.castView(view, R.id.tv_portrait_live_announce, "field 'tvPortraitLiveAnnounce'", TextView.class);
    this.viewAnnounce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAnnounceNew = Utils.findRequiredViewAsType(source, R.id.iv_portrait_announce_new, "field 'ivAnnounceNew'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = Utils.castView(view, R.id.iv_collect, "field 'mCollect'", ImageView.class);
    this.viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.iv_play_share, "field 'mShare'", ImageView.class);
    this.viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.ll_portrait_live_right_layout, "field 'mRightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_change_audio_video, "field 'ivChangeAudioVideo' and method 'onClick'");
    target.ivChangeAudioVideo = Utils.castView(view, R.id.iv_portrait_live_change_audio_video, "field 'ivChangeAudioVideo'", ImageView.class);
    this.viewChangeAudioVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_barrage, "field 'ivPortraitLiveBarrage' and method 'onClick'");
    target.ivPortraitLiveBarrage = Utils.castView(view, R.id.iv_portrait_live_barrage, "field 'ivPortraitLiveBarrage'", ImageView.class);
    this.viewBarrage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The full-screen button is the one view here routed to showLandscapeLayout instead of
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_full, "field 'ivFullScreen' and method 'showLandscapeLayout'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_portrait_live_full, "field 'ivFullScreen'", ImageView.class);
    this.viewFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showLandscapeLayout(clicked);
      }
    });
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.ll_portrait_live_left_layout, "field 'mLeftLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_rtc, "field 'rtcView' and method 'onClick'");
    target.rtcView = Utils.castView(view, R.id.iv_portrait_live_rtc, "field 'rtcView'", ImageView.class);
    this.viewRtc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait_live_change_line, "field 'ivPortraitLiveChangeLine' and method 'onClick'");
    target.ivPortraitLiveChangeLine = Utils.castView(view, R.id.iv_portrait_live_change_line, "field 'ivPortraitLiveChangeLine'", ImageView.class);
    this.viewChangeLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The user count text and the outer portrait layout are display-only, so they are bound
    // without a listener or a kept view.
    target.tvPortraitLiveUserCount = Utils.findRequiredViewAsType(source, R.id.tv_portrait_live_user_count, "field 'tvPortraitLiveUserCount'", TextView.class);
    target.rlPcPortraitLayout = Utils.findRequiredViewAsType(source, R.id.rl_pc_portrait_layout, "field 'rlPcPortraitLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.show_live_iv_port, "field 'mIvShowLive' and method 'onClick'");
    target.mIvShowLive = Utils.castView(view, R.id.show_live_iv_port, "field 'mIvShowLive'", ImageView.class);
    this.viewShowLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so these references are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DocPcLivePortraitViewManager target = this.target;
    // Guards against a double unbind, which would otherwise reach the listener-removal calls below
    // after their fields were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above, even if one of the
    // later steps throws.
    this.target = null;

    // Nulling the target's fields drops its references to the layout's views once the layout is no
    // longer in use.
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

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the target and would keep it reachable from the view.
    this.viewClose.setOnClickListener(null);
    this.viewClose = null;
    this.viewAnnounce.setOnClickListener(null);
    this.viewAnnounce = null;
    this.viewCollect.setOnClickListener(null);
    this.viewCollect = null;
    this.viewShare.setOnClickListener(null);
    this.viewShare = null;
    this.viewChangeAudioVideo.setOnClickListener(null);
    this.viewChangeAudioVideo = null;
    this.viewBarrage.setOnClickListener(null);
    this.viewBarrage = null;
    this.viewFullScreen.setOnClickListener(null);
    this.viewFullScreen = null;
    this.viewRtc.setOnClickListener(null);
    this.viewRtc = null;
    this.viewChangeLine.setOnClickListener(null);
    this.viewChangeLine = null;
    this.viewShowLive.setOnClickListener(null);
    this.viewShowLive = null;
  }
}
