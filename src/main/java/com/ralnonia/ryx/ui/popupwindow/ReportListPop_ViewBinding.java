/*
 * Connects the report list popup's tv_commit view to its onClickCommit method and undoes that in
 * unbind. The constructor throws if the view is missing from the given root. The click goes
 * through a DebouncingOnClickListener, which filters rapid repeat clicks before calling the popup.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class ReportListPop_ViewBinding implements Unbinder {
    private ReportListPop target;
    private View commitView;

    @UiThread
    public ReportListPop_ViewBinding(ReportListPop target, View view) {
        this.target = target;

        View commit = Utils.findRequiredView(view, R.id.tv_commit, "method 'onClickCommit'");
        this.commitView = commit;
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCommit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Otherwise the target reference is dropped and the listener
        // removed, so the view no longer reaches the popup.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;
    }
}
