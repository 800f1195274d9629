package com.ralnonia.ryx.utils;

import android.content.Context;

import androidx.annotation.h0;

import com.afollestad.materialdialogs.d_2;
import com.afollestad.materialdialogs.h_2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;

public class AccountExpiredDialog {
    /**
     * Only one dialog is kept across calls.
     */
    private static h_2 dialog = null;
    public static void show2(final Context context) {
        // An earlier dialog that is still showing is dismissed before the new one replaces it.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new h_2.e_2(context)
                .e("账号过期").a("您的账号信息已过期，请重新登录")
                .b(false)
                .d("重新登录")
                .R(R.color.dark_orange)
                .b("取消")
                .J(R.color.black_text)
                .d(new h_2.n() {
                    @Override
                    public void a(@h0 h_2 dialog, @h0 d_2 which) {
                        Navigator.getInstance().openLogin(context);
                    }
                })
                .d();
        dialog.show();
    }
}
