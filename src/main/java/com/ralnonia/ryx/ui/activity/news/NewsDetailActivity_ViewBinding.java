/*
 * Binds views of the news detail screen to fields of a NewsDetailActivity and routes taps on four
 * of those views to its onViewClicked. The constructor looks each id up under the source view and
 * casts it when the field is typed. It keeps each clicked view in its own field so that unbind can
 * detach the listeners later. Binding happens once per instance, and unbind clears the target
 * first, so a second unbind fails.
 */
package com.ralnonia.ryx.ui.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.CustomWebView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind treats null here as a sign that it
   * was already called.
   */
  private NewsDetailActivity target;

  private View viewBackTop;

  private View viewWx;

  private View viewFriend;

  private View viewQq;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // With no explicit root, the lookup starts at the activity window's decor view, so every bound
    // id must be inside that window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", RelativeLayout.class);
    target.nsv_news = Utils.findRequiredViewAsType(source, R.id.nsv_news, "field 'nsv_news'", NestedScrollView.class);
    target.pb_news = Utils.findRequiredViewAsType(source, R.id.pb_news, "field 'pb_news'", ProgressBar.class);
    target.wvNews = Utils.findRequiredViewAsType(source, R.id.wv_news, "field 'wvNews'", CustomWebView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    // The back-to-top image is both a field and a click source, so it is fetched once as a plain
    // View and cast afterwards, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'iv_back_top' and method 'onViewClicked'");
    target.iv_back_top = Utils.castView(view, R.id.iv_back_top, "field 'iv_back_top'", ImageView.class);
    viewBackTop = view;
    // DebouncingOnClickListener drops further taps on any debounced view until the main thread
    // runs the re-enable step it posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_wx, ll_friend and iv_qq have no fields; they are click sources only. They share
    // onViewClicked, which receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onViewClicked'");
    viewFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the fields makes a repeated unbind hit the exception above rather
    // than dereference the already-nulled views below.
    this.target = null;

    target.main_ll = null;
    target.nsv_news = null;
    target.pb_news = null;
    target.wvNews = null;
    target.ll_content = null;
    target.rvNews = null;
    target.iv_back_top = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity after unbind.
    viewBackTop.setOnClickListener(null);
    viewBackTop = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
