/*
 * Binds the views of VideoDetailsActivity's layout into the activity's fields and connects three
 * click targets to its handlers; unbind undoes all of it. The constructor looks up each id under a
 * source view and casts it where a field needs a specific type. It keeps the three clickable views
 * in its own fields because the activity holds no reference to the share view, and unbind must
 * detach every listener. The instance is tied to one target, and unbind clears that target first,
 * so a second call fails.
 */
package com.ralnonia.ryx.ui.activity.direct;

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
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.CustomWebView;
import com.ralnonia.ryx.ui.view.ScrollWebView;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  private View loginView;

  private View collectView;

  private View shareView;

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // The single-argument form searches the window's decor view, so it should only run after the
    // activity's content view is set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error. mainView is kept as a plain View with no type check.
    target.mainView = Utils.findRequiredView(source, R.id.activity_offline_details, "field 'mainView'");
    target.imageViewIv = Utils.findRequiredViewAsType(source, R.id.iv_imageview, "field 'imageViewIv'", XImageView2.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.mData = Utils.findRequiredViewAsType(source, R.id.data, "field 'mData'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.ima_point, "field 'mPoint'", ImageView.class);
    target.mTvZhibo = Utils.findRequiredViewAsType(source, R.id.tv_zhibo, "field 'mTvZhibo'", TextView.class);
    target.pw_login = Utils.findRequiredViewAsType(source, R.id.pw_login, "field 'pw_login'", ProgressWheel.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_xs_numberofpeople, "field 'numberTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", CustomWebView.class);
    target.swv_content = Utils.findRequiredViewAsType(source, R.id.swv_content, "field 'swv_content'", ScrollWebView.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view is cast for
    // mBuyFlagBtn and also gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBuyFlagBtn' and method 'loginClick'");
    target.mBuyFlagBtn = Utils.castView(view, R.id.btn_login, "field 'mBuyFlagBtn'", Button.class);
    loginView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not run loginClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mCollectIv' and method 'collectClick'");
    target.mCollectIv = Utils.castView(view, R.id.iv_collect, "field 'mCollectIv'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick();
      }
    });
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    // The share view has no field in the activity, so shareView is its only reference, kept so
    // unbind can remove its listener. Unlike the other handlers, onClickshare receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.iv_offline_share, "method 'onClickshare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickshare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.imageViewIv = null;
    target.titleTv = null;
    target.priceTv = null;
    target.companyTv = null;
    target.mData = null;
    target.mTime = null;
    target.mPoint = null;
    target.mTvZhibo = null;
    target.pw_login = null;
    target.numberTv = null;
    target.contentTv = null;
    target.swv_content = null;
    target.mBuyFlagBtn = null;
    target.mCollectIv = null;
    target.mStatusTv = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    loginView.setOnClickListener(null);
    loginView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
