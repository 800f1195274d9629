/*
 * Butter Knife binding for CheckPaymentActivity. It fills the two panels and the password field.
 * Debounced listeners send btn_setting clicks to settingClick and btn_pay clicks to payClick.
 * unbind clears the fields and detaches both listeners.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class CheckPaymentActivity_ViewBinding implements Unbinder {
    private CheckPaymentActivity target;

    /**
     * Both button views are kept so that unbind can remove their listeners.
     */
    private View settingView;
    private View payView;

    @UiThread
    public CheckPaymentActivity_ViewBinding(CheckPaymentActivity target) {
        // The window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPaymentActivity_ViewBinding(final CheckPaymentActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing view or wrong type throws with the field name in the
        // message.
        target.mNoPayPassword = Utils.findRequiredViewAsType(source, R.id.no_pay_password_ll, "field 'mNoPayPassword'", LinearLayout.class);
        target.mHasPayPassword = Utils.findRequiredViewAsType(source, R.id.has_pay_password_ll, "field 'mHasPayPassword'", LinearLayout.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", FocusEditTextView.class);

        // The description names the target method, so a failed lookup reports which handler lacks
        // its view.
        View view = Utils.findRequiredView(source, R.id.btn_setting, "method 'settingClick'");
        settingView = view;
        // Debouncing stops a double tap on the settings button from running settingClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.settingClick();
            }
        });
        // The same local variable is reused for the pay button.
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'payClick'");
        payView = view;
        // Debouncing matters most here, because a double tap on pay would otherwise call payClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.payClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPaymentActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoPayPassword = null;
        target.mHasPayPassword = null;
        target.mEtPassword = null;

        // The listeners are detached before the references are dropped, so the views stop calling
        // the activity.
        settingView.setOnClickListener(null);
        settingView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
