/*
 * Connects a ChangephoneActivity to its layout: the constructor looks up nine required views under
 * a root view, assigns them to the activity's fields, and routes clicks on the two code buttons
 * and the save button to unusedVerify, usedVerify and saveClick. unbind clears those fields and
 * the three listeners, and it may be called only once per instance.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FocusEditTextView;

public class ChangephoneActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so the null check there rejects a second call.
     */
    private ChangephoneActivity target;

    /**
     * Kept so unbind can remove the click listeners from the same views.
     */
    private View newCodeView;
    private View usedCodeView;
    private View saveView;

    /**
     * Searches the whole window, starting from the decor view.
     */
    @UiThread
    public ChangephoneActivity_ViewBinding(ChangephoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangephoneActivity_ViewBinding(final ChangephoneActivity target, View source) {
        this.target = target;

        target.usedrelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_used_verification, "field 'usedrelativeLayout'", RelativeLayout.class);
        target.usedverification = Utils.findRequiredViewAsType(source, R.id.et_used_verification, "field 'usedverification'", EditText.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'relativeLayout'", RelativeLayout.class);
        target.etverification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etverification'", EditText.class);
        target.mUsedPhone = Utils.findRequiredViewAsType(source, R.id.fe_used_phone, "field 'mUsedPhone'", FocusEditTextView.class);
        target.mNewPhone = Utils.findRequiredViewAsType(source, R.id.fe_new_phone, "field 'mNewPhone'", FocusEditTextView.class);
        // tv_verification is the new-number button, and its click goes to unusedVerify, which
        // validates the new number first.
        View view = Utils.findRequiredView(source, R.id.tv_verification, "field 'mNCode' and method 'unusedVerify'");
        target.mNCode = Utils.castView(view, R.id.tv_verification, "field 'mNCode'", Button.class);
        newCodeView = view;
        // Debouncing drops rapid repeat taps before they reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unusedVerify();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_used_verification, "field 'mOCode' and method 'usedVerify'");
        target.mOCode = Utils.castView(view, R.id.tv_used_verification, "field 'mOCode'", Button.class);
        usedCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.usedVerify();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'saveClick'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        saveView = view;
        // A disabled view does not dispatch clicks, so the enabled state set in afterTextChanged
        // decides whether this listener can fire.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking the reference and then setting the field to null makes the binding single-use.
        ChangephoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usedrelativeLayout = null;
        target.usedverification = null;
        target.relativeLayout = null;
        target.etverification = null;
        target.mUsedPhone = null;
        target.mNewPhone = null;
        target.mNCode = null;
        target.mOCode = null;
        target.btn_login = null;

        // Removing the listeners stops clicks from reaching a released activity.
        newCodeView.setOnClickListener(null);
        newCodeView = null;
        usedCodeView.setOnClickListener(null);
        usedCodeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
