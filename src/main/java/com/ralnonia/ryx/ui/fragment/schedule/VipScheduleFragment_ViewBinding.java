/*
 * Binds the fragment's refresh layout and course list from the inflated view by id and clears both
 * fields in unbind. Utils.findRequiredViewAsType fails at bind time if either view is missing or
 * has the wrong type, so the fragment code can use the two fields without null checks until unbind
 * runs.
 */
package com.ralnonia.ryx.ui.fragment.schedule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VipScheduleFragment_ViewBinding implements Unbinder {
    private VipScheduleFragment target;

    @UiThread
    public VipScheduleFragment_ViewBinding(VipScheduleFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_course, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_course, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared before the views are released, so a second
        // unbind finds null and throws instead of clearing twice.
        VipScheduleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
