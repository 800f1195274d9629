/*
 * Hooks the popup's cancel view to onClickCancel with a debouncing click listener that drops quick
 * repeat taps, and stores the view so unbind can remove that listener.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class MomentMorePop_ViewBinding implements Unbinder {
    private MomentMorePop target;

    private View cancelView;

    @UiThread
    public MomentMorePop_ViewBinding(MomentMorePop target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind is allowed once; a second call throws, and the cancel view's listener is cleared
        // so it stops reaching the popup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;


        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
