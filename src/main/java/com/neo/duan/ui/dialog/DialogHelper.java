package com.neo.duan.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.d_2;

/**
 * 自定义Dialog工具类
 */
public class DialogHelper {
    private Context context;
    d_2.a_2 dialog;

    public DialogHelper(Context context) {
        this.context = context;
        setup();
    }



    /**
     * This requires dialog to be non-null.
     */
    public void showDialog() {
        dialog.c(); // 显示Dialog
    }

    private void setup() {

    }



}
