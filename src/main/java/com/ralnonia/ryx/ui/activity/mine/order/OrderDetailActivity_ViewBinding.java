/*
 * Attaches OrderDetailActivity's thirteen view fields to views by id and hooks the WeChat row,
 * Alipay row and confirm button to their click methods. The clickable views are kept in fields so
 * unbind can remove their listeners. The one-argument constructor searches from the window's decor
 * view. Each lookup throws if the id is missing or the view has the wrong type. unbind nulls every
 * field it set and may run only once.
 */
package com.ralnonia.ryx.ui.activity.mine.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these views.
   */
  private View wxView;
  private View alipayView;
  private View confirmView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'mRecyclerView'", RecyclerView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
    target.mShouldLl = Utils.findRequiredViewAsType(source, R.id.should_ll, "field 'mShouldLl'", LinearLayout.class);
    target.mShouldMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mShouldMoney'", TextView.class);
    target.mDaijinquanLl = Utils.findRequiredViewAsType(source, R.id.daijinquan_rl, "field 'mDaijinquanLl'", LinearLayout.class);
    target.mDaijinquanMoney = Utils.findRequiredViewAsType(source, R.id.daijinquan, "field 'mDaijinquanMoney'", TextView.class);
    target.mBalanceLl = Utils.findRequiredViewAsType(source, R.id.yue_ll, "field 'mBalanceLl'", LinearLayout.class);
    target.mBalanceMoney = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mBalanceMoney'", TextView.class);
    target.mShouldPayLl = Utils.findRequiredViewAsType(source, R.id.should_pay_rl, "field 'mShouldPayLl'", RelativeLayout.class);
    target.mPayOthers = Utils.findRequiredViewAsType(source, R.id.pay_by_others, "field 'mPayOthers'", TextView.class);
    target.mBalanceRl = Utils.findRequiredViewAsType(source, R.id.balance_rl, "field 'mBalanceRl'", RelativeLayout.class);
    // This id is both a field and a click target, so the view is fetched once, cast for the field
    // and given the listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'mWxLl' and method 'wxClick'");
    target.mWxLl = Utils.castView(view, R.id.wx_ll, "field 'mWxLl'", LinearLayout.class);
    wxView = view;
    // The debouncing listener ignores a repeated tap that arrives before the last one is handled,
    // so a double tap does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'mAlipayLl' and method 'aliClick'");
    target.mAlipayLl = Utils.castView(view, R.id.alipay_ll, "field 'mAlipayLl'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aliClick();
      }
    });
    // The confirm button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
    confirmView = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPayMoney = null;
    target.mShouldLl = null;
    target.mShouldMoney = null;
    target.mDaijinquanLl = null;
    target.mDaijinquanMoney = null;
    target.mBalanceLl = null;
    target.mBalanceMoney = null;
    target.mShouldPayLl = null;
    target.mPayOthers = null;
    target.mBalanceRl = null;
    target.mWxLl = null;
    target.mAlipayLl = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it alive.
    wxView.setOnClickListener(null);
    wxView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
