/*
 * Butter Knife-style binding: the constructor looks up each required view under the given root,
 * casts it and stores it straight into the activity's package-visible fields, and the library's
 * Utils helpers throw when an id is missing or the view has another type. unbind clears those
 * fields and the one click listener, so the activity and this binder can be collected separately.
 */
package com.ralnonia.ryx.ui.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.ralnonia.ryx.R;

/**
 * Binds PolyvPlayerActivity's player, its controls and the lesson title, and routes the play
 * button to playClick; unbind reverses both.
 */
public class PolyvPlayerActivity_ViewBinding implements Unbinder {
  private PolyvPlayerActivity target;

  private View viewPlay;

  @UiThread
  public PolyvPlayerActivity_ViewBinding(PolyvPlayerActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolyvPlayerActivity_ViewBinding(final PolyvPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'mVideoView'", PolyvVideoView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoadingView'", ProgressBar.class);
    // The play icon is looked up once as a plain View, so that one instance can be cast into
    // mPlayIv, get the listener, and be kept in viewPlay for unbind.
    view = Utils.findRequiredView(source, R.id.replay_play_icon, "field 'mPlayIv' and method 'playClick'");
    target.mPlayIv = Utils.castView(view, R.id.replay_play_icon, "field 'mPlayIv'", ImageView.class);
    viewPlay = view;
    // The debouncing listener filters rapid repeated taps before it calls playClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playClick();
      }
    });
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.replay_current_time, "field 'mCurrentTimeTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.replay_progressbar, "field 'mSeekBar'", SeekBar.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.replay_duration, "field 'mDurationTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolyvPlayerActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mLoadingView = null;
    target.mPlayIv = null;
    target.mCurrentTimeTv = null;
    target.mSeekBar = null;
    target.mDurationTv = null;
    target.mTitleTv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
  }
}
