/*
 * Binds the four views of InformationActivity: the refresh layout, the list, the select-all bar
 * and its checkbox. The constructor finds each view by id under a source view, casts it to the
 * field's type and assigns it to the activity. unbind sets those fields back to null and then
 * drops the activity reference, so it works only once.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // With no source view given, lookups start from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the field
    // name string is used in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_information, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_information, "field 'mRecyclerView'", RecyclerView.class);
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
    target.mRbAllSelect = Utils.findRequiredViewAsType(source, R.id.check_all_rb, "field 'mRbAllSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.llCheckAll = null;
    target.mRbAllSelect = null;
  }
}
