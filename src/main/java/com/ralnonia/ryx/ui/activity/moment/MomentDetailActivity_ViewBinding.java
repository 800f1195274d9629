/*
 * Binds MomentDetailActivity's annotated fields to views found under a root view and routes clicks
 * on tv_comment to onCommentClick. unbind clears all of this again and may be called only once.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.MultiImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  private MomentDetailActivity target;

  /**
   * Keeps the tv_comment view so unbind can remove its click listener later.
   */
  private View view2131297478;

  @UiThread
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type.
    target.srl_moment = Utils.findRequiredViewAsType(source, R.id.srl_moment, "field 'srl_moment'", SmartRefreshLayout.class);
    target.rv_moment_portrait = Utils.findRequiredViewAsType(source, R.id.rv_moment_portrait, "field 'rv_moment_portrait'", RecyclerView.class);
    target.rv_moment_detail = Utils.findRequiredViewAsType(source, R.id.rv_moment_detail, "field 'rv_moment_detail'", RecyclerView.class);
    target.miv_image = Utils.findRequiredViewAsType(source, R.id.miv_image, "field 'miv_image'", MultiImageView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'commentEdit'", EditText.class);
    target.view_cancel = Utils.findRequiredView(source, R.id.view_cancel, "field 'view_cancel'");
    target.view_top = Utils.findRequiredView(source, R.id.tv_name, "field 'view_top'");
    view2131297478 = Utils.findRequiredView(source, R.id.tv_comment, "method 'onCommentClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // triggers onCommentClick once.
    view2131297478.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentDetailActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_moment = null;
    target.rv_moment_portrait = null;
    target.rv_moment_detail = null;
    target.miv_image = null;
    target.ll_input = null;
    target.commentEdit = null;
    target.view_cancel = null;
    target.view_top = null;

    // Removing the listener releases the anonymous class that still holds the activity.
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}
