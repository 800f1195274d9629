/*
 * Connects DashangPop to its inflated layout. It assigns the tag layout and the amount field,
 * forwards focus changes of the field to focusEdit, and routes the alipay, wx and close rows to
 * their click methods through debouncing listeners. Each view given a listener is kept in a field
 * so unbind can detach it. unbind may run only once and clears the popup's bound fields and every
 * listener it set.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FlowTagLayout;

public class DashangPop_ViewBinding implements Unbinder {
    private DashangPop target;

    private View editTextView;
    private View closeView;
    private View wxView;
    private View alipayView;

    @UiThread
    public DashangPop_ViewBinding(DashangPop target, View source) {
        this.target = target;

        View view;
        target.mFlowTag = Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'mFlowTag'", FlowTagLayout.class);
        // The edit_text view serves both the mMoneyText field and the focusEdit handler, so it is
        // found once and then cast; castView fails if the view is not an EditText.
        view = Utils.findRequiredView(source, R.id.edit_text, "field 'mMoneyText' and method 'focusEdit'");
        target.mMoneyText = Utils.castView(view, R.id.edit_text, "field 'mMoneyText'", EditText.class);
        editTextView = view;
        // Focus changes use a plain listener rather than a debounced one, so every gain and loss
        // of focus reaches focusEdit.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusEdit(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipay_ll, "method 'alipayClick'");
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alipayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_ll, "method 'wxClick'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field cleared first, so a repeated unbind throws instead of
        // clearing twice.
        DashangPop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFlowTag = null;
        target.mMoneyText = null;

        // Each listener is removed so the views stop calling back into the popup once it is
        // unbound.
        editTextView.setOnFocusChangeListener(null);
        editTextView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
