/*
 * Binds the activity's view fields and click handlers to the layout, and releases them in unbind.
 * The constructor looks up each required view by id in the given root, or in the window's decor
 * view, and assigns it to the matching activity field. Three clicks are wired through debouncing
 * listeners to onMoreClick, onCheckAll and onDelete. Those clickable views are also kept here so
 * unbind can drop their listeners.
 */
package com.ralnonia.ryx.ui.activity.mine.download;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDownloadedDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private MyDownloadedDetailActivity target;

    /**
     * These clickable views are held only so unbind can clear their listeners.
     */
    private View view2131296433;
    private View view2131296432;
    private View view2131297555;

    @UiThread
    public MyDownloadedDetailActivity_ViewBinding(MyDownloadedDetailActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDownloadedDetailActivity_ViewBinding(final MyDownloadedDetailActivity target, View source) {
        this.target = target;

        target.srl_download = Utils.findRequiredViewAsType(source, R.id.srl_download, "field 'srl_download'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_download_list, "field 'mRecyclerView'", RecyclerView.class);
        // A missing id throws, and the description string names the field and method in the error
        // message.
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onMoreClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        view2131297555 = view;
        // The debouncing listener ignores clicks that follow too closely, so a fast double tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreClick();
            }
        });
        target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_check_all, "field 'btCheckAll' and method 'onCheckAll'");
        target.btCheckAll = Utils.castView(view, R.id.bt_check_all, "field 'btCheckAll'", Button.class);
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onDelete'");
        target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
        view2131296433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDownloadedDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind fails at once.
        this.target = null;

        target.srl_download = null;
        target.mRecyclerView = null;
        target.tvMore = null;
        target.llButton = null;
        target.btCheckAll = null;
        target.btDelete = null;

        // Removing the listeners stops the views from calling back into the released activity.
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296433.setOnClickListener(null);
        view2131296433 = null;
    }
}
