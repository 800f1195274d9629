/*
 * Butter Knife binding for DetailsFragment. The constructor finds each required view by id, casts
 * it and assigns it to the fragment's fields, and attaches a debounced click listener to the
 * teacher row that calls onTeacherClick. unbind nulls the fields, detaches that listener and
 * throws if it is called a second time.
 */
package com.ralnonia.ryx.ui.fragment.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neo.duan.ui.widget.app.XImageView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.CustomWebView;
import com.ralnonia.ryx.ui.view.ScrollWebView;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  /**
   * The teacher row has no field of its own, so it is kept here for unbind.
   */
  private View sourceView;

  @UiThread
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mDetailTv'", CustomWebView.class);
    target.swv_content = Utils.findRequiredViewAsType(source, R.id.swv_content, "field 'swv_content'", ScrollWebView.class);
    target.html_text = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'html_text'", TextView.class);
    target.mTeacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_details, "field 'mTeacherTv'", TextView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherNameTv'", TextView.class);
    target.mTeacherJobTv = Utils.findRequiredViewAsType(source, R.id.teacher_job, "field 'mTeacherJobTv'", TextView.class);
    target.mIvportrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mIvportrait'", XImageView.class);
    View view;
    // This view is looked up only for its click handler, so the error text names the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.ll_teacher, "method 'onTeacherClick'");
    sourceView = view;
    // Debounced, so repeat taps before the main thread runs again open the teacher page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeacherClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailTv = null;
    target.swv_content = null;
    target.html_text = null;
    target.mTeacherTv = null;
    target.mTeacherNameTv = null;
    target.mTeacherJobTv = null;
    target.mIvportrait = null;

    // Detaching the listener drops its reference to the fragment.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
