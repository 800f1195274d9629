/*
 * Wraps an AlertDialog builder bound to a context; the constructor runs setup, and showDialog
 * builds and shows the dialog from the builder.
 */
package com.neo.duan.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 自定义Dialog工具类
 */
public class DialogHelper {
    private Context context;
    AlertDialog.Builder dialog;

    public DialogHelper(Context context) {
        this.context = context;
        setup();
    }



    public void showDialog() {
        dialog.show(); // 显示Dialog
    }

    private void setup() {

    }



}
