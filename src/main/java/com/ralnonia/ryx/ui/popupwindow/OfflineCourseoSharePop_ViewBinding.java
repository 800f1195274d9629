/*
 * Connects the cancel view of an OfflineCourseoSharePop to its onClickCancel method and undoes
 * that in unbind. The constructor throws if the view is missing from the given root. The click
 * goes through a DebouncingOnClickListener, which filters rapid repeat clicks before calling the
 * popup.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class OfflineCourseoSharePop_ViewBinding implements Unbinder {
    private OfflineCourseoSharePop target;
    private View cancelView;

    @UiThread
    public OfflineCourseoSharePop_ViewBinding(OfflineCourseoSharePop target, View view) {
        this.target = target;

        View cancel = Utils.findRequiredView(view, R.id.cancel, "method 'onClickCancel'");
        this.cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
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
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
