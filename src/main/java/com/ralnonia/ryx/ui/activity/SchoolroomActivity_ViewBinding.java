/*
 * Looks up SchoolroomActivity's refresh layout and list by id and stores them in its fields. With
 * no click handlers, unbind only nulls those two fields and marks itself cleared.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SchoolroomActivity's refresh layout and list by view id; unbind clears them.
 */
public class SchoolroomActivity_ViewBinding implements Unbinder {
  private SchoolroomActivity target;

  @UiThread
  public SchoolroomActivity_ViewBinding(SchoolroomActivity target) {
    // The whole window is searched, so the ids can be anywhere under activity_base.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolroomActivity_ViewBinding(SchoolroomActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another view type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_teacherlist, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_teacherlist, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolroomActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
