/*
 * Connects a FeedBackActivity to its layout. The constructor finds two text inputs and a submit
 * button by ID and stores them in the activity's fields, then sends clicks on the submit button to
 * onSubmit and clicks on the service text to onContactService. The two clicked views are kept in
 * this object so unbind can detach their listeners. unbind nulls the activity's fields and
 * listeners, and it can run only once per binding because a second call throws.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own btn_submit field points to the
   * same view.
   */
  private View viewSubmit;

  private View viewService;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so any ID in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.et_or_phone = Utils.findRequiredViewAsType(source, R.id.et_or_phone, "field 'et_or_phone'", EditText.class);
    target.et_feedbackcontent = Utils.findRequiredViewAsType(source, R.id.et_feedbackcontent, "field 'et_feedbackcontent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    // No field is assigned for tv_service; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onContactService'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_or_phone = null;
    target.et_feedbackcontent = null;
    target.btn_submit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewService.setOnClickListener(null);
    viewService = null;
  }
}
