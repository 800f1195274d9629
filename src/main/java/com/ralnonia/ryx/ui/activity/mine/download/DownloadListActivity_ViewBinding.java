/*
 * Connects DownloadListActivity's views and click handlers with ButterKnife. The constructor looks
 * up five required views by id, assigns them to the activity's fields, and routes the check-all
 * and download buttons to onClick and onDownload. unbind clears those fields and listeners. A
 * second call throws.
 */
package com.ralnonia.ryx.ui.activity.mine.download;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DownloadListActivity_ViewBinding implements Unbinder {
  private DownloadListActivity target;

  private View checkAllView;

  private View downloadView;

  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadListActivity_ViewBinding(final DownloadListActivity target, View source) {
    this.target = target;

    View view;
    target.srl_download = Utils.findRequiredViewAsType(source, R.id.srl_download, "field 'srl_download'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlv_download_list = Utils.findRequiredViewAsType(source, R.id.rlv_download_list, "field 'rlv_download_list'", RecyclerView.class);
    // A missing view throws, and the message names both the field and its handler.
    view = Utils.findRequiredView(source, R.id.bt_check_all, "field 'bt_check_all' and method 'onClick'");
    target.bt_check_all = Utils.castView(view, R.id.bt_check_all, "field 'bt_check_all'", Button.class);
    checkAllView = view;
    // The debouncing listener ignores extra clicks that follow the first one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_download, "field 'bt_download' and method 'onDownload'");
    target.bt_download = Utils.castView(view, R.id.bt_download, "field 'bt_download'", Button.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListActivity target = this.target;
    // The target is nulled on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_download = null;
    target.tv_title = null;
    target.rlv_download_list = null;
    target.bt_check_all = null;
    target.bt_download = null;

    // Detaches the listeners so the views no longer hold the activity.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
