/*
 * Binds MyXianshangkcActivity's refresh layout and course list fields to their views, which by
 * default come from the activity's decor view, and clears them on unbind. A missing or wrongly
 * typed view fails at bind time.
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

public class MyXianshangkcActivity_ViewBinding implements Unbinder {
  private MyXianshangkcActivity target;

  @UiThread
  public MyXianshangkcActivity_ViewBinding(MyXianshangkcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyXianshangkcActivity_ViewBinding(MyXianshangkcActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_course, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_xianshang, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXianshangkcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // writing to the activity again.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
