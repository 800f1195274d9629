/*
 * Connects RetrieveActivity's phone, code and password fields and its two buttons to their views
 * by id. It wires the code button to verifyClick and the submit button to confirmClick, each
 * behind a debouncing listener. ButterKnife.bind in BaseActivity.setContentView builds it before
 * initListener runs, so the fields the activity's text watcher reads are already set; unbind
 * undoes every field and both listeners.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

/**
 * Binds RetrieveActivity's form and routes the code and submit buttons; unbind reverses both.
 */
public class RetrieveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private RetrieveActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View viewVerification;

  private View viewConfirm;

  @UiThread
  public RetrieveActivity_ViewBinding(RetrieveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrieveActivity_ViewBinding(final RetrieveActivity target, View source) {
    this.target = target;

    View view;
    target.mFePhone = Utils.findRequiredViewAsType(source, R.id.fe_phone, "field 'mFePhone'", FocusEditTextView.class);
    target.etverification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etverification'", EditText.class);
    // One lookup serves both the field and the listener, so the button is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'verifyBtn' and method 'verifyClick'");
    target.verifyBtn = Utils.castView(view, R.id.tv_verification, "field 'verifyBtn'", Button.class);
    viewVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifyClick();
      }
    });
    target.mFePassword = Utils.findRequiredViewAsType(source, R.id.fe_password, "field 'mFePassword'", FocusEditTextView.class);
    target.mFeConfirmPassword = Utils.findRequiredViewAsType(source, R.id.fe_used_password, "field 'mFeConfirmPassword'", FocusEditTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn' and method 'confirmClick'");
    target.confirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'confirmBtn'", Button.class);
    viewConfirm = view;
    // Clicks reach confirmClick only while the activity's watcher keeps the button enabled, that
    // is, while all four fields have text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrieveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFePhone = null;
    target.etverification = null;
    target.verifyBtn = null;
    target.mFePassword = null;
    target.mFeConfirmPassword = null;
    target.confirmBtn = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    viewVerification.setOnClickListener(null);
    viewVerification = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
