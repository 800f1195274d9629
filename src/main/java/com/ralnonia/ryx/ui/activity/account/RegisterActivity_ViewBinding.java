/*
 * Wires RegisterActivity's layout to its fields and click handlers with ButterKnife. The
 * constructor looks up each view by id in the source view, casts it into the activity's fields,
 * and attaches debouncing click listeners that forward to the activity's methods. The binder keeps
 * its own references to the five clickable views so that unbind can detach their listeners. unbind
 * also nulls the activity's fields, and it may run only once.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a second unbind is detected.
   */
  private RegisterActivity target;

  private View verificationView;

  private View agreeImgView;

  private View registerView;

  private View hideView;

  private View agreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'relativeLayout'", RelativeLayout.class);
    target.etverification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etverification'", EditText.class);
    target.mTelnoTv = Utils.findRequiredViewAsType(source, R.id.telnoFetv, "field 'mTelnoTv'", FocusEditTextView.class);
    target.mPasswordTv = Utils.findRequiredViewAsType(source, R.id.passwordFetv, "field 'mPasswordTv'", FocusEditTextView.class);
    target.mInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.inviteCodeFetv, "field 'mInviteCodeTv'", FocusEditTextView.class);
    // The shared view local holds the button so it can both fill verifyBtn and keep a listener
    // handle in verificationView.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'verifyBtn' and method 'verifyCodeClick'");
    target.verifyBtn = Utils.castView(view, R.id.tv_verification, "field 'verifyBtn'", Button.class);
    verificationView = view;
    // DebouncingOnClickListener ignores a further click until it resets on the main thread, so a
    // quick double tap calls verifyCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_img, "field 'agreeImg' and method 'agreeImgClick'");
    target.agreeImg = Utils.castView(view, R.id.agree_img, "field 'agreeImg'", ImageView.class);
    agreeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreeImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'registerClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClick();
      }
    });
    // The agreement and hide views have no field in the activity; they are kept here only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'agreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide, "method 'hideClick'");
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Stops a double unbind, since the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.etverification = null;
    target.mTelnoTv = null;
    target.mPasswordTv = null;
    target.mInviteCodeTv = null;
    target.verifyBtn = null;
    target.agreeImg = null;
    target.btn_register = null;

    // Clearing the listeners drops the views' hold on the activity through the anonymous listener
    // classes.
    verificationView.setOnClickListener(null);
    verificationView = null;
    agreeImgView.setOnClickListener(null);
    agreeImgView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    hideView.setOnClickListener(null);
    hideView = null;
  }
}
