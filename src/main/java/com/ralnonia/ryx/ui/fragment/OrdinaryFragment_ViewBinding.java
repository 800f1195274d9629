/*
 * Binds OrdinaryFragment's list, invite-code view and two count views from the inflated layout,
 * and routes clicks on the rule link to onClicklookRule. unbind clears the fields and detaches
 * that click listener.
 */
package com.ralnonia.ryx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.TextSpaceView;

public class OrdinaryFragment_ViewBinding implements Unbinder {
  private OrdinaryFragment target;

  /**
   * Kept so that unbind can remove the click listener and then drop the view reference.
   */
  private View lookRuleView;

  @UiThread
  public OrdinaryFragment_ViewBinding(final OrdinaryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'mRecyclerView'", RecyclerView.class);
    target.mTsvInvite = Utils.findRequiredViewAsType(source, R.id.tsv_invite, "field 'mTsvInvite'", TextSpaceView.class);
    target.mTvExpCount = Utils.findRequiredViewAsType(source, R.id.tv_expCount, "field 'mTvExpCount'", TextView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_inviteCount, "field 'mTvInviteCount'", TextView.class);
    View view;
    // findRequiredView throws if the rule link is missing from the layout; the quoted method name
    // goes into that error.
    view = Utils.findRequiredView(source, R.id.tv_ord_lookRule, "method 'onClicklookRule'");
    lookRuleView = view;
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one, so a quick
    // double tap opens the rule page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicklookRule(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdinaryFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTsvInvite = null;
    target.mTvExpCount = null;
    target.mTvInviteCount = null;

    lookRuleView.setOnClickListener(null);
    lookRuleView = null;
  }
}
