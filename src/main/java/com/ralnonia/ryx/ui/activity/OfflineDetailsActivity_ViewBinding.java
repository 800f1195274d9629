/*
 * Binds OfflineDetailsActivity's annotated fields to views in its layout and wires click listeners
 * to its handler methods. The constructor finds each required view by id, casts it to the field's
 * type and assigns it to the activity. For the call, login, collect and share views it keeps the
 * view and attaches a debouncing listener that forwards to offlinecall, loginClick, collectClick
 * or onClickshare. unbind clears every field and listener; it may run only once.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.CustomWebView;
import com.ralnonia.ryx.ui.view.ScrollWebView;

public class OfflineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OfflineDetailsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the share view has no
   * matching field in the activity.
   */
  private View callView;

  private View loginView;

  private View collectView;

  private View shareView;

  @UiThread
  public OfflineDetailsActivity_ViewBinding(OfflineDetailsActivity target) {
    // Uses the window's decor view as the root when no source view is given, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineDetailsActivity_ViewBinding(final OfflineDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout makes the lookup throw, with the given field
    // description in the message.
    target.mainView = Utils.findRequiredView(source, R.id.activity_offline_details, "field 'mainView'");
    target.imageViewIv = Utils.findRequiredViewAsType(source, R.id.iv_imageview, "field 'imageViewIv'", XImageView2.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'titleTv'", TextView.class);
    target.tv_price_tip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tv_price_tip'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'callTv' and method 'offlinecall'");
    target.callTv = Utils.castView(view, R.id.tv_call, "field 'callTv'", TextView.class);
    callView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.offlinecall();
      }
    });
    target.masterTv = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'masterTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", CustomWebView.class);
    target.swv_content = Utils.findRequiredViewAsType(source, R.id.swv_content, "field 'swv_content'", ScrollWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBuyFlagBtn' and method 'loginClick'");
    target.mBuyFlagBtn = Utils.castView(view, R.id.btn_login, "field 'mBuyFlagBtn'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mCollectIv' and method 'collectClick'");
    target.mCollectIv = Utils.castView(view, R.id.iv_collect, "field 'mCollectIv'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collectClick();
      }
    });
    // The share view is bound only for its click; the clicked view itself is passed on to
    // onClickshare.
    view = Utils.findRequiredView(source, R.id.iv_offline_share, "method 'onClickshare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickshare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineDetailsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.imageViewIv = null;
    target.titleTv = null;
    target.tv_price_tip = null;
    target.priceTv = null;
    target.addressTv = null;
    target.callTv = null;
    target.masterTv = null;
    target.durationTv = null;
    target.contentTv = null;
    target.swv_content = null;
    target.mBuyFlagBtn = null;
    target.mCollectIv = null;

    // The listeners are removed so the views no longer call into the activity after unbinding.
    callView.setOnClickListener(null);
    callView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
