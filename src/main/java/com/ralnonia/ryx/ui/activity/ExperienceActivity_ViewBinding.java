/*
 * Binds ExperienceActivity's views with ButterKnife helpers. The constructor stores the voucher
 * RecyclerView in the activity's field and wires the buy button to target.buy() through a
 * debouncing listener, keeping the button in buyView. unbind reverses both steps and may run only
 * once.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

/**
 * Hand-written binding for ExperienceActivity (the build runs no annotation processor): the list
 * and the pay button.
 */
public class ExperienceActivity_ViewBinding implements Unbinder {
  private ExperienceActivity target;

  private View buyView;

  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
    this.target = target;

    View view;
    // This throws if rlv_voucher is missing or is not a RecyclerView; the quoted text names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_voucher, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'buy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the button from still referring to the activity after unbinding.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
