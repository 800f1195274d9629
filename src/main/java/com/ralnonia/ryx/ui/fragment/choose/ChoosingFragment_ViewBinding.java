/*
 * Binds ChoosingFragment's tab strip and pager fields by id from its inflated view, and clears
 * them again on unbind. Each lookup requires the view to exist with the given type, and the quoted
 * field name is used in the error message.
 */
package com.ralnonia.ryx.ui.fragment.choose;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.slidingtab.PagerSlidingTabStrip;

public class ChoosingFragment_ViewBinding implements  Unbinder {
  private ChoosingFragment target;

  @UiThread
  public ChoosingFragment_ViewBinding(ChoosingFragment target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mSlidingTab'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosingFragment target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.mViewPager = null;
  }
}
