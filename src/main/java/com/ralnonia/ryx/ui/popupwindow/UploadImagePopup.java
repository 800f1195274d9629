/*
 * Offers three choices in a full-width popup whose height wraps the item_upload_image layout.
 * initListener wires the buttons: the camera button calls the listener's onConfirm and the photo
 * button calls its onCancel, and each then dismisses. The cancel button only dismisses. The
 * caller's ConfirmCancelListener therefore tells the camera choice from the photo choice by which
 * callback fires.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.neo.duan.popup.BasePopupWindow;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.callback.ConfirmCancelListener;

public class UploadImagePopup extends BasePopupWindow {




    /**
     * May be null; then the camera and photo buttons do nothing.
     */
    ConfirmCancelListener listener;

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {




    }

    @Override
    public void initData() {

    }



    @Override
    public void initListeners() {

    }

    public UploadImagePopup(Context context, ConfirmCancelListener listener) {
        // -1 equals MATCH_PARENT, so the popup spans the full width.
        super(context, View.inflate(context, R.layout.item_upload_image, null), -1, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, rootView);
        this.listener = listener;

    }

    @Override
    public void initListener() {
        Button btn_camera = (Button) findView(R.id.item_popupwindows_camera);
        Button btn_photo = (Button) findView(R.id.item_popupwindows_Photo);
        Button btn_cancel = (Button) findView(R.id.item_popupwindows_cancel);


        btn_camera.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // With a null listener this button neither calls back nor dismisses.
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }

            }
        });


        btn_photo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                // onCancel here means the photo choice, not a cancellation.
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
            }
        });


        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Dismisses without any callback, so the listener hears nothing on a plain cancel.
                dismiss();
            }
        });
    }
}
