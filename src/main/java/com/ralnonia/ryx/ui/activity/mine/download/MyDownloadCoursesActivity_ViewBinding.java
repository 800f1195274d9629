/*
 * Connects MyDownloadCoursesActivity to its layout. The constructor looks up each required view by
 * id in the source view, casts it and stores it in the matching activity field. It also routes
 * clicks on the banner, check-all and delete views to downingClick, onCheckAll and onDelete
 * through debouncing listeners. Those three views are kept so unbind can detach their listeners.
 * unbind clears every field and listener, and a second call throws.
 */
package com.ralnonia.ryx.ui.activity.mine.download;

import android.view.View;
import android.widget.Button;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDownloadCoursesActivity_ViewBinding implements Unbinder {
  private MyDownloadCoursesActivity target;

  private View rlDownloadingView;

  private View btCheckAllView;

  private View btDeleteView;

  @UiThread
  public MyDownloadCoursesActivity_ViewBinding(MyDownloadCoursesActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownloadCoursesActivity_ViewBinding(final MyDownloadCoursesActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_downloading, "field 'rlDownloading' and method 'downingClick'");
    target.rlDownloading = Utils.castView(view, R.id.rl_downloading, "field 'rlDownloading'", RelativeLayout.class);
    rlDownloadingView = view;
    // The debouncing listener ignores a click that arrives before handling of the previous one has
    // reset it, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downingClick();
      }
    });
    target.tvDownloading = Utils.findRequiredViewAsType(source, R.id.tv_downloading, "field 'tvDownloading'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_check_all, "field 'btCheckAll' and method 'onCheckAll'");
    target.btCheckAll = Utils.castView(view, R.id.bt_check_all, "field 'btCheckAll'", Button.class);
    btCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onDelete'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tv_avail_num = Utils.findRequiredViewAsType(source, R.id.tv_avail_num, "field 'tv_avail_num'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadCoursesActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDownloading = null;
    target.tvDownloading = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.btCheckAll = null;
    target.btDelete = null;
    target.llButton = null;
    target.tv_avail_num = null;
    target.tv_total_num = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    rlDownloadingView.setOnClickListener(null);
    rlDownloadingView = null;
    btCheckAllView.setOnClickListener(null);
    btCheckAllView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
