/*
 * Connects a BindRegisterActivity to its layout: the constructor looks up each required view under
 * a root view, assigns seven of them to the activity's fields, and routes clicks on six views to
 * the activity's handler methods. unbind reverses this by clearing those fields and detaching the
 * listeners, and it may run only once per binding instance.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class BindRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the binding as released and lets a second
     * unbind be detected.
     */
    private BindRegisterActivity target;

    /**
     * The clicked views are kept only so unbind can detach their listeners; agreementView,
     * hideView and existView have no matching field on the activity.
     */
    private View verifyView;
    private View agreeView;
    private View registerView;
    private View agreementView;
    private View hideView;
    private View existView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window.
     */
    @UiThread
    public BindRegisterActivity_ViewBinding(BindRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindRegisterActivity_ViewBinding(final BindRegisterActivity target, View source) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'relativeLayout'", RelativeLayout.class);
        target.etverification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etverification'", EditText.class);
        target.mTelnoTv = Utils.findRequiredViewAsType(source, R.id.telnoFetv, "field 'mTelnoTv'", FocusEditTextView.class);
        target.mPasswordTv = Utils.findRequiredViewAsType(source, R.id.passwordFetv, "field 'mPasswordTv'", FocusEditTextView.class);
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is a Button.
        View view = Utils.findRequiredView(source, R.id.tv_verification, "field 'verifyBtn' and method 'verifyCodeClick'");
        target.verifyBtn = Utils.castView(view, R.id.tv_verification, "field 'verifyBtn'", Button.class);
        verifyView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap runs verifyCodeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verifyCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'goToBindRegister'");
        target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToBindRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_img, "field 'agreeImg' and method 'agreeImgClick'");
        target.agreeImg = Utils.castView(view, R.id.agree_img, "field 'agreeImg'", ImageView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreeImgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'agreementClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreementClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hide, "method 'hideClick'");
        hideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exist, "method 'goToBindExistAccount'");
        existView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToBindExistAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied before the field is set to null, so any later call finds null and
        // throws instead of clearing twice.
        BindRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.etverification = null;
        target.mTelnoTv = null;
        target.mPasswordTv = null;
        target.verifyBtn = null;
        target.btn_register = null;
        target.agreeImg = null;

        // Detaching the listeners keeps a released binding from invoking handlers on the activity
        // after teardown.
        verifyView.setOnClickListener(null);
        verifyView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        hideView.setOnClickListener(null);
        hideView = null;
        existView.setOnClickListener(null);
        existView = null;
    }
}
