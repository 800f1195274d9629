// Stand-in for material-dialogs (com.afollestad.materialdialogs), which the registry does not serve.
// It is a plain android AlertDialog set up from the builder.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Built on the platform AlertDialog, unlike the material-dialogs class, which lays out its own
 * title, content and buttons.
 */
public class MaterialDialog extends AlertDialog {

    private final Builder builder;

    protected MaterialDialog(final Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        if (builder.customView != null) {
            View view = builder.customView;
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(builder.context);
                scrollView.addView(view);
                view = scrollView;
            }
            setView(view);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                    }
                }
            });
        }
        if (builder.negativeText != null) {
            // The negative button only dismisses the dialog and runs no caller callback; the
            // material-dialogs builder can also register one with onNegative.
            setButton(BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The buttons exist once the dialog is created, so the colours are applied here.
        tint(getButton(BUTTON_POSITIVE), builder.positiveColorRes);
        tint(getButton(BUTTON_NEGATIVE), builder.negativeColorRes);
    }

    private void tint(Button button, int colorRes) {
        if (button != null && colorRes != 0) {
            button.setTextColor(ContextCompat.getColor(builder.context, colorRes));
        }
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected int positiveColorRes;
        protected int negativeColorRes;
        protected SingleButtonCallback onPositive;
        protected View customView;
        protected boolean wrapInScrollView;
        protected boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder positiveText(@NonNull CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(@NonNull CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColorRes(@ColorRes int colorRes) {
            this.positiveColorRes = colorRes;
            return this;
        }

        public Builder negativeColorRes(@ColorRes int colorRes) {
            this.negativeColorRes = colorRes;
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
