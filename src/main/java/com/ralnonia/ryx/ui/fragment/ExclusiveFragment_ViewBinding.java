/*
 * Connects ExclusiveFragment's view fields to views under a layout root and routes clicks on the
 * rules link to onClicklookRule. The constructor looks up each required view by id and fails with
 * the quoted field or method name if a view is missing or has the wrong type. unbind undoes this
 * once, clearing the fields and the click listener.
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

public class ExclusiveFragment_ViewBinding implements Unbinder {
  private ExclusiveFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View lookRuleView;

  @UiThread
  public ExclusiveFragment_ViewBinding(final ExclusiveFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'mRecyclerView'", RecyclerView.class);
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_twomoneys, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exc_lookRule, "method 'onClicklookRule'");
    lookRuleView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens the rules page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicklookRule(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveFragment target = this.target;
    // The first unbind sets target to null, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mInviteCode = null;
    target.mMoney = null;

    lookRuleView.setOnClickListener(null);
    lookRuleView = null;
  }
}
