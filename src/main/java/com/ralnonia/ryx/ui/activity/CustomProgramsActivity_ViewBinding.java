/*
 * Attaches CustomProgramsActivity's annotated fields and click handlers to views found under a
 * root view, and detaches them again in unbind. Each required lookup throws, naming the quoted
 * field or method, when its id is absent. Clicks on submit and the two consult views go through
 * debouncing listeners to the activity's methods. Those three views are kept so unbind can remove
 * the listeners.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class CustomProgramsActivity_ViewBinding implements Unbinder {

  private CustomProgramsActivity target;

  private View view2131296457;
  private View view2131297097;
  private View view2131297132;

  @UiThread
  public CustomProgramsActivity_ViewBinding(CustomProgramsActivity target) {
    // Uses the window's decor view as root so ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomProgramsActivity_ViewBinding(final CustomProgramsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the view is missing or has
    // the wrong type.
    target.mainView =  Utils.findRequiredView(source, R.id.activity_customprograms, "field 'mainView'");
    target.fetvName = Utils.findRequiredViewAsType(source, R.id.fetv_name, "field 'fetvName'", FocusEditTextView.class);
    target.fetvPosition = Utils.findRequiredViewAsType(source, R.id.fetv_position, "field 'fetvPosition'", FocusEditTextView.class);
    target.fetvPhone = Utils.findRequiredViewAsType(source, R.id.fetv_phone, "field 'fetvPhone'", FocusEditTextView.class);
    target.fetvCompany = Utils.findRequiredViewAsType(source, R.id.fetv_company, "field 'fetvCompany'", FocusEditTextView.class);
    target.fetvmailbox = Utils.findRequiredViewAsType(source, R.id.fetv_mailbox, "field 'fetvmailbox'", FocusEditTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClick'");
    view2131296457 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_consult, "method 'phone'");
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_consult, "method 'qqconsult'");
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { target.qqconsult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomProgramsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.fetvName = null;
    target.fetvPosition = null;
    target.fetvPhone = null;
    target.fetvCompany = null;
    target.fetvmailbox = null;
    // Removing the listeners drops their references to target, letting the activity be released.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
  }
}
