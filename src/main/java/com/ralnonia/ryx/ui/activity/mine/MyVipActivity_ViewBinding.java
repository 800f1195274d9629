/*
 * Binds a MyVipActivity's RecyclerView field to rlv_vip and sends clicks on btn_buy to onClickbuy,
 * passing the clicked view. The buy button has no field in the activity, so it is kept here as
 * viewBuy so that unbind can detach its listener. unbind clears the field and the listener once;
 * calling it again throws.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  private View viewBuy;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_vip, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClickbuy'");
    viewBuy = view;
    // The debouncing listener drops further clicks until the main thread has run a re-enable step
    // posted after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickbuy(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
