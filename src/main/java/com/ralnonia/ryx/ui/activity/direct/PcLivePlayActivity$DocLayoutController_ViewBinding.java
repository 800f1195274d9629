/*
 * Binds the DocView with id live_doc from source into the mDocView field of a
 * PcLivePlayActivity.DocLayoutController, and unbind clears that field; a missing or wrongly typed
 * view makes the constructor throw IllegalStateException.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.live.widget.DocView;
import com.ralnonia.ryx.R;

public class PcLivePlayActivity$DocLayoutController_ViewBinding implements Unbinder {
    private PcLivePlayActivity.DocLayoutController target;

    @UiThread
    public PcLivePlayActivity$DocLayoutController_ViewBinding(PcLivePlayActivity.DocLayoutController target, View source) {
        this.target = target;

        target.mDocView = Utils.findRequiredViewAsType(source, R.id.live_doc, "field 'mDocView'", DocView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PcLivePlayActivity.DocLayoutController target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDocView = null;
    }
}
