package com.ralnonia.ryx.popup;

import android.content.Context;

import com.bigkoo.pickerview.b_2;
import com.ralnonia.ryx.ui.popupwindow.OptionPopup;

/**
 * 选择弹窗
 */

public class PickerPopupBuilder extends b_2.a_2 {

    public PickerPopupBuilder(Context context, b_2.b_3 listitemOnselectlistener) {
        super(context, listitemOnselectlistener);
    }

    @Override
    public OptionPopup a() {
        return new OptionPopup(this);
    }
}
