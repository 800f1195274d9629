/*
 * Binds a VoucherActivity's SmartRefreshLayout and RecyclerView fields to refresh_voucher and
 * rlv_voucher under a root view, which defaults to the window's decor view. unbind nulls both
 * fields and the activity reference, and the null check makes a second call throw
 * IllegalStateException instead of silently passing.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, with the quoted field name in the error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_voucher, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_voucher, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
