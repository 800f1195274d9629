/*
 * Binds ChargeActivity's amount tags, payment rows, amount field and discount texts. It connects
 * the two payment rows to wxClick and alipayClick and forwards focus changes of the amount field
 * to focusEdit. The three views that carry listeners are kept here so unbind can remove the
 * listeners after nulling the activity's fields. unbind clears target first, so calling it twice
 * throws.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FlowTagLayout;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View wxView;

  private View alipayView;

  private View moneyTextView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mFlowTag = Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'mFlowTag'", FlowTagLayout.class);
    // findRequiredView throws if the layout lacks the id; the string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'mWxLl' and method 'wxClick'");
    target.mWxLl = Utils.castView(view, R.id.wx_ll, "field 'mWxLl'", LinearLayout.class);
    wxView = view;
    // Debounced so a quick double tap does not ask the presenter to save two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_ll, "field 'mAlipayLl' and method 'alipayClick'");
    target.mAlipayLl = Utils.castView(view, R.id.alipay_ll, "field 'mAlipayLl'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'mMoneyText' and method 'focusEdit'");
    target.mMoneyText = Utils.castView(view, R.id.edit_text, "field 'mMoneyText'", EditText.class);
    moneyTextView = view;
    // The focus listener is plain, not debounced: every gain and loss of focus reaches focusEdit,
    // which acts only on a gain.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusEdit(p0, p1);
      }
    });
    target.mTvczMoney = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi_money, "field 'mTvczMoney'", TextView.class);
    target.mTvmjMoney = Utils.findRequiredViewAsType(source, R.id.tv_manjian_money, "field 'mTvmjMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowTag = null;
    target.mWxLl = null;
    target.mAlipayLl = null;
    target.mMoneyText = null;
    target.mTvczMoney = null;
    target.mTvmjMoney = null;

    wxView.setOnClickListener(null);
    wxView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    // The focus listener is cleared with setOnFocusChangeListener, matching how it was set;
    // clearing it with setOnClickListener would leave it attached.
    moneyTextView.setOnFocusChangeListener(null);
    moneyTextView = null;
  }
}
