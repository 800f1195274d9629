/*
 * Binds the text field, the heading and four result views of the search-count screen into a
 * SearchContentActivity, and routes taps on the search icon to onClicksearch. The activity sets
 * the result views' click listeners itself; this binding does not. unbind nulls the six fields,
 * detaches the icon's listener, and throws if called twice.
 */
package com.ralnonia.ryx.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.SearchResultView;

public class SearchContentActivity_ViewBinding implements Unbinder {
  private SearchContentActivity target;

  private View viewSearch;

  @UiThread
  public SearchContentActivity_ViewBinding(SearchContentActivity target) {
    // With no explicit root, ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContentActivity_ViewBinding(final SearchContentActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    // Each result view must exist in the layout and be a SearchResultView; a missing id or another
    // type makes the binding fail at construction.
    target.online = Utils.findRequiredViewAsType(source, R.id.clv_change_xianshang, "field 'online'", SearchResultView.class);
    target.offline = Utils.findRequiredViewAsType(source, R.id.clv_change_xianxia, "field 'offline'", SearchResultView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.clv_change_zhibo, "field 'video'", SearchResultView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.clv_change_minshi, "field 'teacher'", SearchResultView.class);
    // The icon is bound as a click source only, with no field on the target, so its view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClicksearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The keyboard search action in the activity calls this same method, so both paths share
        // its empty check.
        target.onClicksearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first means a repeated unbind throws above instead of touching
    // already-cleared views.
    this.target = null;

    target.mEtSearch = null;
    target.tvSearchContent = null;
    target.online = null;
    target.offline = null;
    target.video = null;
    target.teacher = null;

    // Only the icon's listener was set by this binding, so it is the one detached; the listeners
    // the activity put on the result views remain.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
