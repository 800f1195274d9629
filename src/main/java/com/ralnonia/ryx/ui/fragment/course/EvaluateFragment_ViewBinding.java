/*
 * Binds the rlv_evaluate RecyclerView from the fragment's layout into
 * EvaluateFragment.mRecyclerView, and clears that field again on unbind.
 */
package com.ralnonia.ryx.ui.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view is not a RecyclerView, so the
    // layout must contain it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_evaluate, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
