/*
 * Shows at most one modal prompt at a time telling the user their account session has expired,
 * with a button that opens the login screen through the navigator. A static field holds the
 * current dialog, and each call dismisses the old one before building and showing a new one. A
 * detach listener on the new dialog's window clears the field once that dialog leaves the screen.
 */
package com.ralnonia.ryx.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;

public class AccountExpiredDialog {
    private static MaterialDialog dialog = null;
    public static void show2(final Context context) {
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog.Builder(context)
                .title("账号过期").content("您的账号信息已过期，请重新登录")
                .cancelable(false)
                .positiveText("重新登录")
                .positiveColorRes(R.color.dark_orange)
                .negativeText("取消")
                .negativeColorRes(R.color.black_text)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Navigator.getInstance().openLogin(context);
                    }
                })
                .build();
        dialog.show();
        final MaterialDialog shown = dialog;
        shown.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                // Clears the field only if it still points at this dialog, so a newer dialog shown
                // after this one is not forgotten.
                if (dialog == shown) {
                    dialog = null;
                }
            }
        });
    }
}
