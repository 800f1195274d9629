/*
 * Binds AboutusActivity's version text field and routes taps on the record-number view to its
 * onClick. It keeps that view so unbind can detach the listener after nulling the field; a second
 * unbind throws.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  private View recordNumberView;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'versionTv'", TextView.class);
    // The record-number view has no field in the activity, so recordNumberView is its only
    // reference here. The clicked view is passed on so onClick can check its id.
    view = Utils.findRequiredView(source, R.id.tv_record_number, "method 'onClick'");
    recordNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception rather than touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;

    recordNumberView.setOnClickListener(null);
    recordNumberView = null;
  }
}
