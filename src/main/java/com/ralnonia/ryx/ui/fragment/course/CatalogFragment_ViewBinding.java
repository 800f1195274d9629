/*
 * Butter Knife binding for CatalogFragment. The constructor looks up each required view by id,
 * casts it to its field's type and assigns it, and wires the select-all button so that a click
 * calls allRbClick. unbind nulls every field, removes that click listener and forgets the button,
 * and a second unbind throws.
 */
package com.ralnonia.ryx.ui.fragment.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View sourceView;

  @UiThread
  public CatalogFragment_ViewBinding(final CatalogFragment target, View source) {
    this.target = target;

    target.nsv_catelog = Utils.findRequiredViewAsType(source, R.id.nsv_catelog, "field 'nsv_catelog'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_catalog, "field 'mRecyclerView'", RecyclerView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPriceTv'", TextView.class);
    target.mOpriceTv = Utils.findRequiredViewAsType(source, R.id.oprice, "field 'mOpriceTv'", TextView.class);
    View view;
    // One lookup serves both the mCheckAllRb field and the allRbClick handler, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.check_all_rb, "field 'mCheckAllRb' and method 'allRbClick'");
    target.mCheckAllRb = Utils.castView(view, R.id.check_all_rb, "field 'mCheckAllRb'", RadioButton.class);
    sourceView = view;
    // Butter Knife's debouncing listener drops repeat clicks until the main thread has run again,
    // so a rapid double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allRbClick();
      }
    });
    target.mWholeLl = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'mWholeLl'", LinearLayout.class);
    target.layout_place = Utils.findRequiredView(source,R.id.layout_place,"field 'layout_place'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsv_catelog = null;
    target.mRecyclerView = null;
    target.mPriceTv = null;
    target.mOpriceTv = null;
    target.mCheckAllRb = null;
    target.mWholeLl = null;
    target.layout_place = null;

    // Detaching the listener drops its reference to the fragment.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
