/*
 * Attaches OrderResultActivity's check link, continue button and image fields to the views with
 * matching ids. It sends clicks on the two text views to checkClick and continueClick. The
 * clickable views are kept so unbind can remove their listeners. The one-argument constructor
 * searches from the window's decor view, and a missing id or wrong view type throws. unbind clears
 * the fields and listeners and throws if called again.
 */
package com.ralnonia.ryx.ui.activity.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  private View checkView;
  private View continueView;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    View view;
    // The check link is both a field and a click target, so one lookup serves both, and the error
    // text names both uses.
    view = Utils.findRequiredView(source, R.id.check_tv, "field 'checkTv' and method 'checkClick'");
    target.checkTv = Utils.castView(view, R.id.check_tv, "field 'checkTv'", TextView.class);
    checkView = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continueTv' and method 'continueClick'");
    target.continueTv = Utils.castView(view, R.id.continue_tv, "field 'continueTv'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueClick();
      }
    });
    // The image is only a field, with no click handler.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultActivity target = this.target;
    // Binding can be cleared once; target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkTv = null;
    target.continueTv = null;
    target.iv = null;

    // Detaching the listeners drops their references to the activity.
    checkView.setOnClickListener(null);
    checkView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
