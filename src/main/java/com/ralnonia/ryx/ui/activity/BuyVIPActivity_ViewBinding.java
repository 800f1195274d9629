/*
 * Butter Knife binding for BuyVIPActivity. It fills mRecyclerView and routes clicks on tv_consult
 * to onConsult. unbind reverses both steps.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;

public class BuyVIPActivity_ViewBinding implements Unbinder {
    private BuyVIPActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View consultView;

    @UiThread
    public BuyVIPActivity_ViewBinding(BuyVIPActivity target) {
        // Uses the activity's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyVIPActivity_ViewBinding(final BuyVIPActivity target, View source) {
        this.target = target;

        // Throws if mRecyclerView is missing from the layout or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.tv_consult, "method 'onConsult'");
        consultView = view;
        // The debouncing listener drops a second click that arrives before the first one is
        // handled, so onConsult does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onConsult();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyVIPActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // Removing the listener drops its reference to the activity before the view reference is
        // cleared.
        consultView.setOnClickListener(null);
        consultView = null;
    }
}
