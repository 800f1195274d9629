/*
 * Binds SendMomentActivity's three view fields to views found under a root view and sets them back
 * to null on unbind; it attaches no click handlers.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class SendMomentActivity_ViewBinding implements Unbinder {
  private SendMomentActivity target;

  @UiThread
  public SendMomentActivity_ViewBinding(SendMomentActivity target) {
    // The one-argument form searches from the activity's decor view, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMomentActivity_ViewBinding(SendMomentActivity target, View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.etMoment = Utils.findRequiredViewAsType(source, R.id.et_send_moment, "field 'etMoment'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_moment_image, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMomentActivity target = this.target;
    // unbind works once; a second call fails because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main = null;
    target.etMoment = null;
    target.mRecyclerView = null;
  }
}
