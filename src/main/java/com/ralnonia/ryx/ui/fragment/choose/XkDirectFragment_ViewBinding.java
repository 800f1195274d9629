/*
 * Binds XkDirectFragment's refresh layout and live-course list by id and clears them on unbind.
 * Only these two fields are set here; the fragment's course-detail fields are left untouched.
 * unbind nulls target first, so calling it twice throws IllegalStateException.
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

public class XkDirectFragment_ViewBinding implements  Unbinder {
  private XkDirectFragment target;

  @UiThread
  public XkDirectFragment_ViewBinding(XkDirectFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_course, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.DirecrecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_directseeding, "field 'DirecrecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XkDirectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.DirecrecyclerView = null;
  }
}
