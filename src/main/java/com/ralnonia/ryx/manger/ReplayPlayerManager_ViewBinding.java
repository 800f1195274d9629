/*
 * Binds the replay player's title, control bars, time labels, seek bar and buttons to fields of a
 * ReplayPlayerManager and wires four of the buttons to its onClick. The constructor does the
 * lookups, and unbind releases both the target's fields and the listeners. The four clickable
 * views are also kept here, because unbind needs them to clear their listeners.
 */
package com.ralnonia.ryx.manger;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class ReplayPlayerManager_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call; the null then serves as the already-cleared marker.
   */
  private ReplayPlayerManager target;

  private View viewBack;

  private View viewPlayIcon;

  private View viewSpeed;

  private View viewFullScreen;

  /**
   * Each id must exist under source with the stated class (TextView, LinearLayout, SeekBar, Button
   * or ImageView), or construction throws before the target is fully bound.
   */
  @UiThread
  public ReplayPlayerManager_ViewBinding(final ReplayPlayerManager target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.replay_title, "field 'mTitle'", TextView.class);
    target.playControlBottom = Utils.findRequiredViewAsType(source, R.id.replay_play_control_bottom, "field 'playControlBottom'", LinearLayout.class);
    target.playControlTop = Utils.findRequiredViewAsType(source, R.id.replay_play_control_top, "field 'playControlTop'", LinearLayout.class);
    target.playControlTopLeftLayout = Utils.findRequiredViewAsType(source, R.id.replay_play_control_top_left, "field 'playControlTopLeftLayout'", LinearLayout.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.replay_current_time, "field 'currentTime'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.replay_duration, "field 'durationTextView'", TextView.class);
    target.replaySign = Utils.findRequiredViewAsType(source, R.id.replay_sign, "field 'replaySign'", TextView.class);
    // The back, play, speed and full-screen views each go through findRequiredView and castView,
    // so the raw View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.replay_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.replay_back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debounced listener ignores a rapid repeat click. All four buttons share the target's
    // onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_play_icon, "field 'playIcon' and method 'onClick'");
    target.playIcon = Utils.castView(view, R.id.replay_play_icon, "field 'playIcon'", ImageView.class);
    viewPlayIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seek bar gets no listener here, so any change handling for it must be set up on the
    // target.
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.replay_progressbar, "field 'playSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.replay_speed, "field 'playSpeed' and method 'onClick'");
    target.playSpeed = Utils.castView(view, R.id.replay_speed, "field 'playSpeed'", Button.class);
    viewSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_full_screen, "field 'fullScreen' and method 'onClick'");
    target.fullScreen = Utils.castView(view, R.id.replay_full_screen, "field 'fullScreen'", ImageView.class);
    viewFullScreen = view;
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
    // A second call throws IllegalStateException, because the target field is cleared before the
    // views are released.
    ReplayPlayerManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's twelve view fields are nulled so it keeps no reference to the released layout.
    target.mTitle = null;
    target.playControlBottom = null;
    target.playControlTop = null;
    target.playControlTopLeftLayout = null;
    target.currentTime = null;
    target.durationTextView = null;
    target.replaySign = null;
    target.back = null;
    target.playIcon = null;
    target.playSeekBar = null;
    target.playSpeed = null;
    target.fullScreen = null;

    // Removing each listener drops the anonymous object that captured the target, then the kept
    // view is nulled.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPlayIcon.setOnClickListener(null);
    viewPlayIcon = null;
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
  }
}
