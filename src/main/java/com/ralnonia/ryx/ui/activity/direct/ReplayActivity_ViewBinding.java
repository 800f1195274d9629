/*
 * Binds the replay screen's views to fields of a ReplayActivity, wires one debounced click to it,
 * and clears them again. The two-argument constructor looks up each required view under the given
 * root, casts it and stores it on the activity. The one-argument form uses the window's decor view
 * as that root. unbind reverses the binding exactly once: it nulls every field it set and detaches
 * the click listener, and a second call throws.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class ReplayActivity_ViewBinding implements Unbinder {
  private ReplayActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still detach the click listener after
   * that field has been nulled.
   */
  private View viewRlLiveTopLayout;

  /**
   * Searches the whole window, so each id may sit anywhere in the activity's view tree.
   */
  @UiThread
  public ReplayActivity_ViewBinding(ReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayActivity_ViewBinding(final ReplayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so a layout without the
    // view breaks at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.rl_pc_live_top_layout, "field 'rlLiveTopLayout' and method 'onPlayOnClick'");
    target.rlLiveTopLayout = Utils.castView(view, R.id.rl_pc_live_top_layout, "field 'rlLiveTopLayout'", RelativeLayout.class);
    viewRlLiveTopLayout = view;
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // so a quick double tap reaches onPlayOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayOnClick(v);
      }
    });
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.textureview_pc_live_play, "field 'mPlayerContainer'", TextureView.class);
    target.playerControlLayout = Utils.findRequiredViewAsType(source, R.id.replay_player_control_layout, "field 'playerControlLayout'", RelativeLayout.class);
    target.rlLiveInfosLayout = Utils.findRequiredViewAsType(source, R.id.pc_live_infos_layout, "field 'rlLiveInfosLayout'", RelativeLayout.class);
    target.pcPortraitProgressBar = Utils.findRequiredViewAsType(source, R.id.pc_portrait_progressBar, "field 'pcPortraitProgressBar'", ProgressBar.class);
    target.tagRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_infos_tag, "field 'tagRadioGroup'", RadioGroup.class);
    target.docTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_document, "field 'docTag'", RadioButton.class);
    target.chatTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_chat, "field 'chatTag'", RadioButton.class);
    target.qaTag = Utils.findRequiredViewAsType(source, R.id.live_portrait_info_qa, "field 'qaTag'", RadioButton.class);
    target.infoLayoutContainer = Utils.findRequiredViewAsType(source, R.id.live_portrait_container_viewpager, "field 'infoLayoutContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a repeat call fails
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLiveTopLayout = null;
    target.mPlayerContainer = null;
    target.playerControlLayout = null;
    target.rlLiveInfosLayout = null;
    target.pcPortraitProgressBar = null;
    target.tagRadioGroup = null;
    target.docTag = null;
    target.chatTag = null;
    target.qaTag = null;
    target.infoLayoutContainer = null;

    viewRlLiveTopLayout.setOnClickListener(null);
    viewRlLiveTopLayout = null;

  }
}
