/*
 * Both the map keys and its values are weak, so the registry keeps neither a finished activity nor
 * its dialog alive; a collected dialog is simply rebuilt on the next show.
 */
package com.neo.duan.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.neo.duan.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 加载对话框：每个 Activity 至多一个，show 与 dismiss 都按 Activity 查找。
 */
public class LoadingDialog extends Dialog {

    private static final WeakHashMap<Activity, WeakReference<LoadingDialog>> dialogs = new WeakHashMap<>();

    private LoadingDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.layout_loading);
        // A transparent window background shows only the layout_loading content, not the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close it, but the back key still can, since cancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the activity's dialog with msg, or updates the text of the one already showing.
     */
    public static void show(Activity activity, String msg) {
        // A finishing activity gets no dialog, as adding a window to it can throw.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WeakReference<LoadingDialog> ref = dialogs.get(activity);
        LoadingDialog dialog = ref == null ? null : ref.get();
        // Null both when no entry exists and when the weakly held dialog was collected; either way
        // a fresh dialog replaces the entry.
        if (dialog == null) {
            dialog = new LoadingDialog(activity);
            dialogs.put(activity, new WeakReference<>(dialog));
        }
        ((TextView) dialog.findViewById(R.id.tv_loading_msg)).setText(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Closes the activity's dialog if there is one.
     */
    public static void dismiss(Activity activity) {
        // Removing the entry even when its dialog is already gone means the next show builds a new
        // one.
        WeakReference<LoadingDialog> ref = dialogs.remove(activity);
        LoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
