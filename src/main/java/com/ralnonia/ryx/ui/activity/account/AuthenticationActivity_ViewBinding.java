/*
 * Connects AuthenticationActivity's annotated fields and click methods to views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id under the source view and
 * assigns it to the matching activity field. On the code and bind buttons it installs debouncing
 * listeners that call sendSmsClick and saveClick. Those two views are kept in fields so that
 * unbind can remove their listeners; unbind may run only once per binding.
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

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View sendSmsView;
  private View saveView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // With no source given, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'relativeLayout'", RelativeLayout.class);
    target.etverification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etverification'", EditText.class);
    target.mMobileFt = Utils.findRequiredViewAsType(source, R.id.fc_mobile, "field 'mMobileFt'", FocusEditTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'mCode' and method 'sendSmsClick'");
    target.mCode = Utils.castView(view, R.id.tv_verification, "field 'mCode'", Button.class);
    sendSmsView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click's
    // re-enable has run, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'saveClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.etverification = null;
    target.mMobileFt = null;
    target.mCode = null;
    target.btn_register = null;

    // Removing the listeners lets the views stop holding the activity through the click callbacks.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
