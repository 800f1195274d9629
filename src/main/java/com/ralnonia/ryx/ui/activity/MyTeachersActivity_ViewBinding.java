/*
 * Binds MyTeachersActivity's refresh layout, grid, header and edit button fields to their views,
 * and routes edit-button clicks to editBtnClick. The lookups fail at bind time if a view is
 * missing or of the wrong type. unbind clears the fields and the click listener, and a second call
 * throws.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyTeachersActivity_ViewBinding implements Unbinder {
  private MyTeachersActivity target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the activity.
   */
  private View editButtonView;

  @UiThread
  public MyTeachersActivity_ViewBinding(MyTeachersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeachersActivity_ViewBinding(final MyTeachersActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeader'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'mEditBtn' and method 'editBtnClick'");
    target.mEditBtn = Utils.castView(view, R.id.edit_btn, "field 'mEditBtn'", TextView.class);
    editButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeachersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mHeader = null;
    target.mEditBtn = null;

    // Detaching the listener before dropping the view reference means later clicks cannot reach
    // the cleared activity.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
