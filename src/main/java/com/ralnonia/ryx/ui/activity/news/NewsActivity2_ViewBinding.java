/*
 * Fills the two view fields of NewsActivity2 from its layout by id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root for the lookup.
 */
package com.ralnonia.ryx.ui.activity.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnonia.ryx.R;

public class NewsActivity2_ViewBinding implements Unbinder {
  private NewsActivity2 target;

  @UiThread
  public NewsActivity2_ViewBinding(NewsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity2_ViewBinding(NewsActivity2 target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type.
    target.stl_news = Utils.findRequiredViewAsType(source, R.id.stl_news, "field 'stl_news'", SlidingTabLayout.class);
    target.vp_news = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vp_news'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity2 target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_news = null;
    target.vp_news = null;
  }
}
