/*
 * Binds the flow tag layout and text field of the search entry screen into a SearchActivity. It
 * routes taps on the field, the search icon and the cancel text to the matching click methods.
 * unbind nulls both fields, detaches all three listeners, and may run only once.
 */
package com.ralnonia.ryx.ui.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FlowTagLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewEditSearch;

  private View viewSearch;

  private View viewCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mReasonFlowTag = Utils.findRequiredViewAsType(source, R.id.reason_flow_layout, "field 'mReasonFlowTag'", FlowTagLayout.class);
    // The text field is both the hotsearch field and a click source, so one lookup serves both and
    // that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'hotsearch' and method 'onClicksearch'");
    target.hotsearch = Utils.castView(view, R.id.edit_search, "field 'hotsearch'", EditText.class);
    viewEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click methods on the target take no arguments, so the tapped view is not passed
        // along.
        target.onClicksearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickivsearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the same onClickivsearch that the keyboard search action calls, so both paths
        // share its trimmed empty-input check.
        target.onClickivsearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onClickcancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickcancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first means a second unbind finds null and throws instead of touching
    // the nulled views.
    this.target = null;

    target.mReasonFlowTag = null;
    target.hotsearch = null;

    // Each listener is detached before its view reference is dropped, so taps after unbind no
    // longer reach the activity.
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
