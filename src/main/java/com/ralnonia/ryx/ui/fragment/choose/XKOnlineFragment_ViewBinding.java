/*
 * Binds XKOnlineFragment's refresh layout and course list by id from its view, and clears them on
 * unbind. Both views must exist with the stated types. unbind drops the target before nulling the
 * fields, so a second unbind throws IllegalStateException.
 */
package com.ralnonia.ryx.ui.fragment.choose;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class XKOnlineFragment_ViewBinding implements  Unbinder {
  private XKOnlineFragment target;

  @UiThread
  public XKOnlineFragment_ViewBinding(XKOnlineFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_course, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_xs_online, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XKOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
