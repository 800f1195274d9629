/*
 * Binds SetupActivity's views and click handlers with ButterKnife. The constructor looks up each
 * id in the source view, casts five of the views into the activity's fields, and attaches
 * debouncing listeners that forward clicks to the matching methods. The clicked view is passed to
 * the handlers that take one. The binder keeps its own reference to each of the eleven clickable
 * views so that unbind can detach every listener. unbind clears the activity's fields and throws
 * if it is called a second time.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.neo.duan.ui.widget.ClickItemView2;
import com.ralnonia.ryx.R;

public class SetupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SetupActivity target;

  private View changeRenzhengView;

  private View bindWeChatView;

  private View changeHuancunView;

  private View changeMessageView;

  private View pushStateImgView;

  private View serviceView;

  private View zhengceView;

  private View changeGenggaiView;

  private View changeDengluView;

  private View changeZhifuView;

  private View logoutView;

  @UiThread
  public SetupActivity_ViewBinding(SetupActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method that need this id, and it appears in the
    // exception when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.clv_change_renzheng, "field 'mChangeRenzhengCv' and method 'onClickrenzheng'");
    target.mChangeRenzhengCv = Utils.castView(view, R.id.clv_change_renzheng, "field 'mChangeRenzhengCv'", ClickItemView2.class);
    changeRenzhengView = view;
    // The debouncing listener ignores a further click until it resets on the main thread, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickrenzheng takes a view, so the clicked view is passed on; handlers without a
        // parameter, such as onClickBindWeChat, are called with none.
        target.onClickrenzheng(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clv_bind_wechat, "field 'mBindWeChat' and method 'onClickBindWeChat'");
    target.mBindWeChat = Utils.castView(view, R.id.clv_bind_wechat, "field 'mBindWeChat'", ClickItemView2.class);
    bindWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBindWeChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.clv_change_huancun, "field 'mChangeHuancun' and method 'clv_change_huancun'");
    target.mChangeHuancun = Utils.castView(view, R.id.clv_change_huancun, "field 'mChangeHuancun'", ClickItemView2.class);
    changeHuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clv_change_huancun();
      }
    });
    // push_state_tv is bound only as a field and has no click handler, so no reference is stored
    // for unbind.
    target.mPushStateTv = Utils.findRequiredViewAsType(source, R.id.push_state_tv, "field 'mPushStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push_state_img, "field 'mPushStateImg' and method 'onClickPushState'");
    target.mPushStateImg = Utils.castView(view, R.id.push_state_img, "field 'mPushStateImg'", ImageView.class);
    pushStateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPushState(v);
      }
    });
    // From here on the views are bound only to methods; the stored references exist just so their
    // listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.clv_change_message, "method 'onClickmessage'");
    changeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickmessage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clv_service, "method 'onClickService'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickService(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clv_zhengce, "method 'onClickZc'");
    zhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickZc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clv_change_genggai, "method 'onClickphone'");
    changeGenggaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickphone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clv_change_denglu, "method 'onClickxiugaidenglu'");
    changeDengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickxiugaidenglu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clv_change_zhifu, "method 'onClickxiugaizhifu'");
    changeZhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickxiugaizhifu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and then the listeners drops the links between the activity
    // and its views in both directions.
    target.mChangeRenzhengCv = null;
    target.mBindWeChat = null;
    target.mChangeHuancun = null;
    target.mPushStateTv = null;
    target.mPushStateImg = null;

    changeRenzhengView.setOnClickListener(null);
    changeRenzhengView = null;
    bindWeChatView.setOnClickListener(null);
    bindWeChatView = null;
    changeHuancunView.setOnClickListener(null);
    changeHuancunView = null;
    pushStateImgView.setOnClickListener(null);
    pushStateImgView = null;
    changeMessageView.setOnClickListener(null);
    changeMessageView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    zhengceView.setOnClickListener(null);
    zhengceView = null;
    changeGenggaiView.setOnClickListener(null);
    changeGenggaiView = null;
    changeDengluView.setOnClickListener(null);
    changeDengluView = null;
    changeZhifuView.setOnClickListener(null);
    changeZhifuView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
