/*
 * Binds MyCollectionDetailActivity's refresh layout and course list fields to their views and sets
 * them back to null on unbind. The one-argument constructor finds the views from the activity's
 * decor view. A view that is missing or of the wrong type fails at bind time through
 * findRequiredViewAsType.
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

public class MyCollectionDetailActivity_ViewBinding implements Unbinder {
  private MyCollectionDetailActivity target;

  @UiThread
  public MyCollectionDetailActivity_ViewBinding(MyCollectionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionDetailActivity_ViewBinding(MyCollectionDetailActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_courses, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionDetailActivity target = this.target;
    // Unbinding a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
