/*
 * Butter Knife binding for XkOfflineFragment. The constructor finds the refresh layout and the
 * recycler view by id in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them again.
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

public class XkOfflineFragment_ViewBinding implements Unbinder {
  private XkOfflineFragment target;

  @UiThread
  public XkOfflineFragment_ViewBinding(XkOfflineFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_offline, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_offline, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XkOfflineFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
