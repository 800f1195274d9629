/*
 * Connects BindAccountActivity's three view fields and four click methods to its layout, and
 * detaches them in unbind. The register button is both assigned to btn_register and wired to
 * goToBindAccount. The agreement, tv_hide and forgot-password views are only wired to clicks, so
 * no activity field refers to them. Each clicked view is kept in its own field so that unbind can
 * clear its listener and drop the reference.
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

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View registerView;
  private View agreementView;
  private View hideView;
  private View forgetPasswordView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Searches the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a FocusEditTextView; the quoted text is used
    // in that message.
    target.telnoFetv = Utils.findRequiredViewAsType(source, R.id.telnoFetv, "field 'telnoFetv'", FocusEditTextView.class);
    target.passwordFetv = Utils.findRequiredViewAsType(source, R.id.passwordFetv, "field 'passwordFetv'", FocusEditTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'goToBindAccount'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerView = view;
    // Debouncing drops a repeat tap that arrives before the previous click's re-enable runs, so a
    // double tap starts the carrier and posts the event only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBindAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'agreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide, "method 'hideClick'");
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'goToResetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToResetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // Calling unbind a second time throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telnoFetv = null;
    target.passwordFetv = null;
    target.btn_register = null;

    // Clearing each listener stops the views from keeping the activity reachable after unbind.
    registerView.setOnClickListener(null);
    registerView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
