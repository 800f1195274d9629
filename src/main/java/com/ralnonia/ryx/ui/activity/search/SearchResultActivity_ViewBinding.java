/*
 * Binds the search result activity's edit box, tab strip and pager by id. It wires the search
 * icon's click to onClicksearch, and undoes all of this in unbind. The icon view is kept so its
 * listener can be removed later.
 */
package com.ralnonia.ryx.ui.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnonia.ryx.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View searchIcon;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    target.stl_search = Utils.findRequiredViewAsType(source, R.id.stl_search, "field 'stl_search'", SlidingTabLayout.class);
    target.vp_search = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vp_search'", ViewPager.class);
    // The icon is looked up without a type cast because only its click listener is needed. The
    // message names the method it feeds.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClicksearch'");
    searchIcon = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run two searches
    // at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicksearch();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.stl_search = null;
    target.vp_search = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    searchIcon.setOnClickListener(null);
    searchIcon = null;
  }
}
