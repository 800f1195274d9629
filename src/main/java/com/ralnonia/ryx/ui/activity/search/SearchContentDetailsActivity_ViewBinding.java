/*
 * Binds the search activity's refresh layout and recycler view by resource id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. A second unbind
 * throws.
 */
package com.ralnonia.ryx.ui.activity.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchContentDetailsActivity_ViewBinding implements Unbinder {
  private SearchContentDetailsActivity target;

  @UiThread
  public SearchContentDetailsActivity_ViewBinding(SearchContentDetailsActivity target) {
    // The decor view is the root of the whole window, so both views can be found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContentDetailsActivity_ViewBinding(SearchContentDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_search, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchContentDetailsActivity target = this.target;
    // The first unbind nulls the target, so any later call lands here and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
