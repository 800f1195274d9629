/*
 * Connects the report input popup's back and commit views to its onBack and onCommit methods, and
 * undoes that in unbind. The constructor looks up each view by id in the given root and throws if
 * one is missing, naming the bound method in the message. Both listeners are
 * DebouncingOnClickListener instances, which filter rapid repeat clicks before calling the popup.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class ReportInputPop_ViewBinding implements Unbinder {
    private ReportInputPop target;
    private View backView;
    private View commitView;

    @UiThread
    public ReportInputPop_ViewBinding(ReportInputPop target, View view) {
        this.target = target;

        View back = Utils.findRequiredView(view, R.id.tv_back, "method 'onBack'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        View commit = Utils.findRequiredView(view, R.id.tv_commit, "method 'onCommit'");
        this.commitView = commit;
        commit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. Otherwise the target reference is dropped and both listeners are
        // removed, so the views no longer reach the popup.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;
    }
}
