/*
 * Connects HomeFragment's view fields to the views in source by id, and routes clicks on the topic
 * view to topicClick. Every lookup is required, so a missing view or one of the wrong class throws
 * with the field name in the message. unbind reverses this once: it clears every field and the
 * click listener, and a second call throws IllegalStateException.
 */
package com.ralnonia.ryx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.TitleTextView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the click listener after target.mTopicIv has been cleared.
   */
  private View topicView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_course, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_pager_view, "field 'mRollPagerView'", RollPagerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'mRecyclerView'", RecyclerView.class);
    target.mDirectRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_direct, "field 'mDirectRefresh'", HorizontalSmoothRefreshLayout.class);
    target.mDirectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_direct, "field 'mDirectRecyclerView'", RecyclerView.class);
    target.mxsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_xs_kecheng, "field 'mxsRecyclerView'", RecyclerView.class);
    target.mxxRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_xx_kecheng, "field 'mxxRecyclerView'", RecyclerView.class);
    target.mTeacherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_home_mingshi, "field 'mTeacherRecyclerView'", RecyclerView.class);
    // Looked up as a plain View first because it serves both the mTopicIv field and the click
    // binding; the description names both so the error message covers each.
    view = Utils.findRequiredView(source, R.id.topic, "field 'mTopicIv' and method 'topicClick'");
    target.mTopicIv = Utils.castView(view, R.id.topic, "field 'mTopicIv'", XImageView2.class);
    topicView = view;
    // Taps that arrive before the debounce resets are dropped, so a quick burst calls topicClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topicClick();
      }
    });
    target.mTitleOnlineMore = Utils.findRequiredViewAsType(source, R.id.clv_xianshang, "field 'mTitleOnlineMore'", TitleTextView2.class);
    target.mTitleDirectMore = Utils.findRequiredViewAsType(source, R.id.clv_direct, "field 'mTitleDirectMore'", TitleTextView2.class);
    target.mTitleXXMore = Utils.findRequiredViewAsType(source, R.id.clv_xx, "field 'mTitleXXMore'", TitleTextView2.class);
    target.mTitleTeachereMore = Utils.findRequiredViewAsType(source, R.id.clv_mingshi, "field 'mTitleTeachereMore'", TitleTextView2.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRollPagerView = null;
    target.mRecyclerView = null;
    target.mDirectRefresh = null;
    target.mDirectRecyclerView = null;
    target.mxsRecyclerView = null;
    target.mxxRecyclerView = null;
    target.mTeacherRecyclerView = null;
    target.mTopicIv = null;
    target.mTitleOnlineMore = null;
    target.mTitleDirectMore = null;
    target.mTitleXXMore = null;
    target.mTitleTeachereMore = null;
    target.tv_complete = null;

    // Removing the listener releases the anonymous listener's hold on target.
    topicView.setOnClickListener(null);
    topicView = null;
  }
}
