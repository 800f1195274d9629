/*
 * Connects XgPaymentActivity to its layout. The constructor finds each required view by id,
 * assigns it to the matching activity field, and attaches debounced click listeners that call
 * verifyClick and saveClick. unbind reverses all of this. The two clickable views are also kept in
 * their own fields, so their listeners can still be removed after the activity's fields are
 * nulled.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class XgPaymentActivity_ViewBinding implements Unbinder {
  private XgPaymentActivity target;

  private View viewVerification;

  private View viewPay;

  /**
   * Without an explicit root, views are looked up in the window's decor view, so the content view
   * must already be set when this runs.
   */
  @UiThread
  public XgPaymentActivity_ViewBinding(XgPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XgPaymentActivity_ViewBinding(final XgPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout. Removing any of these ids from the layout breaks binding at startup.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'relativeLayout'", RelativeLayout.class);
    target.etverification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etverification'", EditText.class);
    // The button is fetched once as a plain View. The same reference is cast for the field and
    // kept for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'verifyBtn' and method 'verifyClick'");
    target.verifyBtn = Utils.castView(view, R.id.tv_verification, "field 'verifyBtn'", Button.class);
    viewVerification = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap triggers one verifyClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyClick();
      }
    });
    target.mFePhone = Utils.findRequiredViewAsType(source, R.id.fe_phone, "field 'mFePhone'", FocusEditTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'setbtn' and method 'saveClick'");
    target.setbtn = Utils.castView(view, R.id.btn_pay, "field 'setbtn'", Button.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
    target.mFePassword = Utils.findRequiredViewAsType(source, R.id.fe_password, "field 'mFePassword'", FocusEditTextView.class);
    target.mFeConfirmPassword = Utils.findRequiredViewAsType(source, R.id.fe_used_password, "field 'mFeConfirmPassword'", FocusEditTextView.class);
  }

  /**
   * target is cleared on the first call, so a second unbind throws. After unbinding, the
   * activity's view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    XgPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.etverification = null;
    target.verifyBtn = null;
    target.mFePhone = null;
    target.setbtn = null;
    target.mFePassword = null;
    target.mFeConfirmPassword = null;

    viewVerification.setOnClickListener(null);
    viewVerification = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
