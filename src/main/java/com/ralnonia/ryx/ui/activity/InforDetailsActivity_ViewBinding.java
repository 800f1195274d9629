/*
 * Binds the three views of InforDetailsActivity. The constructor finds each view by id under a
 * source view, casts it to the field's type and stores it in the activity's field. unbind clears
 * those fields and can run only once.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class InforDetailsActivity_ViewBinding implements Unbinder {
  private InforDetailsActivity target;

  @UiThread
  public InforDetailsActivity_ViewBinding(InforDetailsActivity target) {
    // With no source view given, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InforDetailsActivity_ViewBinding(InforDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has another type, naming the field in
    // its message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.web_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InforDetailsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
  }
}
