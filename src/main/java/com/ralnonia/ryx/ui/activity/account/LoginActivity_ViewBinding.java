/*
 * Connects LoginActivity's fields to the views in its layout and wires click handlers to its
 * annotated methods. The two-argument constructor looks up each view by id under source, assigns
 * the five fields and attaches a DebouncingOnClickListener to each of the seven clickable views.
 * unbind reverses this by clearing the fields and listeners. It may run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * Each of the seven view fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131296445;

  private View view2131296379;

  private View view2131296893;

  private View view2131297518;

  private View view2131297458;

  private View view2131297527;

  private View view2131296436;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired lookups throw when an id is missing or has the wrong type; the
    // quoted text names the field for that error.
    target.mTelNoTv = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mTelNoTv'", FocusEditTextView.class);
    target.mPasswordTv = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordTv'", FocusEditTextView.class);
    // This view is both a field and a click target, so the one looked-up view is cast into the
    // field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'loginCLick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131296445 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap runs loginCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_img, "field 'agreeImg' and method 'agreeImgClick'");
    target.agreeImg = Utils.castView(view, R.id.agree_img, "field 'agreeImg'", ImageView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeImgClick();
      }
    });
    target.rlProtocol = Utils.findRequiredViewAsType(source, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
    // These views have no field, only a click method, so only the listener holder is kept.
    view = Utils.findRequiredView(source, R.id.lg_tv_register, "method 'onClickregister'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickregister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClickforgetpassword'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickforgetpassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'agreementClick'");
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide, "method 'hideClick'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wechat_login, "method 'weChatLogin'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weChatLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelNoTv = null;
    target.mPasswordTv = null;
    target.btn_login = null;
    target.agreeImg = null;
    target.rlProtocol = null;

    // Removing the listeners means these views no longer hold a reference to the activity after
    // unbind.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
