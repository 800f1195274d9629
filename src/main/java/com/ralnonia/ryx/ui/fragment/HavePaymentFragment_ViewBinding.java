/*
 * Assigns HavePaymentFragment's refresh layout and list fields from a layout root by id, and fails
 * with the quoted field name when a view is missing or has the wrong type. unbind clears both
 * fields and may run only once, because target is nulled first and a second call throws
 * IllegalStateException.
 */
package com.ralnonia.ryx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HavePaymentFragment_ViewBinding implements Unbinder {
  private HavePaymentFragment target;

  @UiThread
  public HavePaymentFragment_ViewBinding(HavePaymentFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HavePaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
