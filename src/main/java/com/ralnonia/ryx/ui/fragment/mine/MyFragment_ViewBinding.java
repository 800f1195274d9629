/*
 * Binds a profile screen's layout to the view fields and click handlers of a MyFragment, then
 * undoes that binding. The constructor looks up each required view by id in the given root view
 * and stores it on the target. For clickable views it attaches a debouncing listener that forwards
 * to a target method, and it keeps the ten clickable views in fields of this object. unbind clears
 * the target's view fields, then detaches and forgets those listeners, and it may succeed only
 * once per binding.
 */
package com.ralnonia.ryx.ui.fragment.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Each of these ten fields keeps a clickable view only so that unbind can remove its listener;
   * the fragment gets its own field for the charge view alone.
   */
  private View chargeView;

  private View loginView;

  private View registerView;

  private View daijinjuanView;

  private View xiaoxiView;

  private View dingdanView;

  private View vipView;

  private View tuiguangView;

  private View womenView;

  private View bangzhuView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View view) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rlv_share, "field 'mRecyclerView'", RecyclerView.class);
    target.mainView = Utils.findRequiredView(view, R.id.view_main, "field 'mainView'");
    target.mNotLoginRl = Utils.findRequiredViewAsType(view, R.id.rl_not_logged, "field 'mNotLoginRl'", RelativeLayout.class);
    target.mLoginRl = Utils.findRequiredViewAsType(view, R.id.rl_login, "field 'mLoginRl'", RelativeLayout.class);
    target.mHeadImg = Utils.findRequiredViewAsType(view, R.id.iv_portrait2, "field 'mHeadImg'", XImageView2.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'mUsernameTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    // The charge view backs both a field and a click method, so it is looked up once as a plain
    // View and then cast, and the error text names both.
    View chargeBtn = Utils.findRequiredView(view, R.id.charge, "field 'mtvcharge' and method 'chargeClick'");
    target.mtvcharge = Utils.castView(chargeBtn, R.id.charge, "field 'mtvcharge'", TextView.class);
    this.chargeView = chargeBtn;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so one quick
    // double tap does not trigger the fragment method twice.
    chargeBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chargeClick();
      }
    });
    target.mTvFuWuXieYi = Utils.findRequiredViewAsType(view, R.id.fuwuxieyi_tv, "field 'mTvFuWuXieYi'", TextView.class);
    target.mTvYinSiZhengCe = Utils.findRequiredViewAsType(view, R.id.yinsizhengce_tv, "field 'mTvYinSiZhengCe'", TextView.class);
    // One local is reused for each view that only needs a click handler; the field assignment
    // right after each lookup is what keeps the reference for unbind.
    View div;
    div = Utils.findRequiredView(view, R.id.tv_login, "method 'onClickLogin'");
    this.loginView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    div = Utils.findRequiredView(view, R.id.tv_register, "method 'onClickregister'");
    this.registerView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickregister();
      }
    });
    div = Utils.findRequiredView(view, R.id.clv_daijingjuan, "method 'onClickdaijinjuan'");
    this.daijinjuanView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickdaijinjuan();
      }
    });
    div = Utils.findRequiredView(view, R.id.clv_xiaoxi, "method 'onClickxiaoxi'");
    this.xiaoxiView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickLogin, onClickregister, onClickdaijinjuan, onClickvip and chargeClick take no
        // argument; this handler, and the ones for dingdan, tuiguang, women and bangzhu, receive
        // the clicked view.
        target.onClickxiaoxi(p0);
      }
    });
    div = Utils.findRequiredView(view, R.id.clv_dingdan, "method 'onClickdingdan'");
    this.dingdanView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickdingdan(p0);
      }
    });
    div = Utils.findRequiredView(view, R.id.clv_vip, "method 'onClickvip'");
    this.vipView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickvip();
      }
    });
    div = Utils.findRequiredView(view, R.id.clv_tuiguang, "method 'onClicktuiguang'");
    this.tuiguangView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicktuiguang(p0);
      }
    });
    div = Utils.findRequiredView(view, R.id.clv_women, "method 'onClickwomen'");
    this.womenView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickwomen(p0);
      }
    });
    div = Utils.findRequiredView(view, R.id.clv_bangzhu, "method 'onClickbangzhu'");
    this.bangzhuView = div;
    div.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickbangzhu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the binding no longer points at the fragment.
    this.target = null;

    // Only the fields this binding set are reset; the views themselves are not touched here.
    target.mRecyclerView = null;
    target.mainView = null;
    target.mNotLoginRl = null;
    target.mLoginRl = null;
    target.mHeadImg = null;
    target.mUsernameTv = null;
    target.mBalanceTv = null;
    target.mtvcharge = null;
    target.mTvFuWuXieYi = null;
    target.mTvYinSiZhengCe = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // anonymous listeners that capture the fragment.
    this.chargeView.setOnClickListener(null);
    this.chargeView = null;
    this.loginView.setOnClickListener(null);
    this.loginView = null;
    this.registerView.setOnClickListener(null);
    this.registerView = null;
    this.daijinjuanView.setOnClickListener(null);
    this.daijinjuanView = null;
    this.xiaoxiView.setOnClickListener(null);
    this.xiaoxiView = null;
    this.dingdanView.setOnClickListener(null);
    this.dingdanView = null;
    this.vipView.setOnClickListener(null);
    this.vipView = null;
    this.tuiguangView.setOnClickListener(null);
    this.tuiguangView = null;
    this.womenView.setOnClickListener(null);
    this.womenView = null;
    this.bangzhuView.setOnClickListener(null);
    this.bangzhuView = null;
  }
}
