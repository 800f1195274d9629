/*
 * Binds a LikeButtonView's ivStar, vDotsView and vCircle fields to child views found by id, and
 * throws if any is missing or has the wrong type. unbind clears those fields again.
 */
package com.ralnonia.ryx.ui.view.likebutton;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class LikeButtonView_ViewBinding implements Unbinder {
  private LikeButtonView target;

  @UiThread
  public LikeButtonView_ViewBinding(LikeButtonView target) {
    // With no separate source, the children are looked up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public LikeButtonView_ViewBinding(LikeButtonView target, View source) {
    this.target = target;

    target.ivStar = Utils.findRequiredViewAsType(source, R.id.ivStar, "field 'ivStar'", ImageView.class);
    target.vDotsView = Utils.findRequiredViewAsType(source, R.id.vDotsView, "field 'vDotsView'", DotsView.class);
    target.vCircle = Utils.findRequiredViewAsType(source, R.id.vCircle, "field 'vCircle'", CircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeButtonView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStar = null;
    target.vDotsView = null;
    target.vCircle = null;
  }
}
