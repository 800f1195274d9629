package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Tells the viewer that the teacher has ended the questionnaire they had open. The page closes
 * the questionnaire itself when this notice goes away.
 */
public class ChatPopupWindow extends LiveNoticePop {

    public ChatPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void initNotice() {
        titleText.setText("提示");
        contentText.setText("问卷已结束");
        button.setText("知道了");
    }

    /**
     * Same as setDismissCallback; a later listener replaces an earlier one.
     */
    public void setDismissListener(DismissCallback listener) {
        setDismissCallback(listener);
    }

    public void setOnDismissListener(final PopupWindow.OnDismissListener listener) {
        setDismissCallback(new DismissCallback() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
    }
}
