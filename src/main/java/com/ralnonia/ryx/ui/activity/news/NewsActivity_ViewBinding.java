/*
 * Looks up the horizontal scroll view, tab layout, refresh layout and list in NewsActivity's
 * layout by id and assigns them to its fields. unbind sets all four back to null and can run only
 * once. The one-argument constructor searches from the activity window's decor view.
 */
package com.ralnonia.ryx.ui.activity.news;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.slidingtab.CustomCommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so the activity never gets a
    // null or wrongly typed field here.
    target.nsv_news = Utils.findRequiredViewAsType(source, R.id.nsv_news, "field 'nsv_news'", HorizontalScrollView.class);
    target.tl_news = Utils.findRequiredViewAsType(source, R.id.tl_news, "field 'tl_news'", CustomCommonTabLayout.class);
    target.srlNews = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srlNews'", SmartRefreshLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    // Clearing the target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsv_news = null;
    target.tl_news = null;
    target.srlNews = null;
    target.rvNews = null;
  }
}
