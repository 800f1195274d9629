/*
 * Binds the RecyclerView field of MyDownLoadingDetailActivity to its view in the layout, and nulls
 * that field again on unbind.
 */
package com.ralnonia.ryx.ui.activity.mine.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class MyDownLoadingDetailActivity_ViewBinding implements Unbinder {
  private MyDownLoadingDetailActivity target;

  @UiThread
  public MyDownLoadingDetailActivity_ViewBinding(MyDownLoadingDetailActivity target) {
    // Uses the window's decor view as the root in which the view id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownLoadingDetailActivity_ViewBinding(MyDownLoadingDetailActivity target, View source) {
    this.target = target;

    target.rlv_downloading = Utils.findRequiredViewAsType(source, R.id.rlv_downloading, "field 'rlv_downloading'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadingDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_downloading = null;
  }
}
