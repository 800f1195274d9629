/*
 * Connects XgloginActivity to its layout. The constructor finds the three password fields and the
 * confirm button by id, and routes a debounced click on the button to confirmClick. unbind clears
 * those fields and detaches the listener.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class XgloginActivity_ViewBinding implements Unbinder {
  private XgloginActivity target;

  private View viewConfirm;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  @UiThread
  public XgloginActivity_ViewBinding(XgloginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XgloginActivity_ViewBinding(final XgloginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout.
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", FocusEditTextView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'newPassword'", FocusEditTextView.class);
    target.usedPassword = Utils.findRequiredViewAsType(source, R.id.et_used_password, "field 'usedPassword'", FocusEditTextView.class);
    // The button is fetched once as a plain View. It is cast for the field and also kept in
    // viewConfirm so the listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'confirmClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    viewConfirm = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap calls confirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
  }

  /**
   * target is cleared on the first call, so a second unbind throws. After unbinding, the
   * activity's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    XgloginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.newPassword = null;
    target.usedPassword = null;
    target.btn_confirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
