/*
 * Binds a MyCoursesActivity's tab strip and view pager fields to the views with IDs tabs and
 * viewPager under a root view, which defaults to the window's decor view. unbind nulls both fields
 * and drops the activity reference, so a second call finds target null and throws
 * IllegalStateException.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;

public class MyCoursesActivity_ViewBinding implements Unbinder {
  private MyCoursesActivity target;

  @UiThread
  public MyCoursesActivity_ViewBinding(MyCoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoursesActivity_ViewBinding(MyCoursesActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mSlidingTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
