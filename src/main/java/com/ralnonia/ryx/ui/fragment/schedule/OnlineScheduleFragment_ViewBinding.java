/*
 * Sets the online fragment's list and refresh-layout fields from views found by id in source, and
 * clears them on unbind. The constructor must run before the fragment uses these fields. unbind
 * may be called once per binding.
 */
package com.ralnonia.ryx.ui.fragment.schedule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OnlineScheduleFragment_ViewBinding implements Unbinder {
  private OnlineScheduleFragment target;

  @UiThread
  public OnlineScheduleFragment_ViewBinding(OnlineScheduleFragment target, View source) {
    this.target = target;

    // Fails if no view with this id exists in source or it has the wrong class; the string names
    // the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_course, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_course, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineScheduleFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these fields again until it is bound again.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
