/*
 * Sets the host fragment's tab-strip and ViewPager fields from views found by id in source, and
 * clears them on unbind. The constructor must run before the fragment uses these fields. unbind
 * may be called once per binding.
 */
package com.ralnonia.ryx.ui.fragment.schedule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  @UiThread
  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    // Fails if no view with this id exists in source or it has the wrong class; the string names
    // the field in that error.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mSlidingTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these fields again until it is bound again.
    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
