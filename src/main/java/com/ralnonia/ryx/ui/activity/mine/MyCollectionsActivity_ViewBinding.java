/*
 * Binds a MyCollectionsActivity's tab layout and view pager fields to the views with IDs
 * stl_collect and vp_collect, found under the given root view, and unbind clears both fields. Each
 * binding can be cleared only once; a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnonia.ryx.R;

public class MyCollectionsActivity_ViewBinding implements Unbinder {
  private MyCollectionsActivity target;

  @UiThread
  public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target, View source) {
    this.target = target;

    target.stlCollect = Utils.findRequiredViewAsType(source, R.id.stl_collect, "field 'stlCollect'", SlidingTabLayout.class);
    target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlCollect = null;
    target.vpCollect = null;
  }
}
