/*
 * Options-picker builder whose build() returns an OptionPopup.
 */
package com.ralnonia.ryx.popup;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ralnonia.ryx.ui.popupwindow.OptionPopup;

/**
 * 选择弹窗
 */

public class PickerPopupBuilder extends OptionsPickerView.Builder {

    public PickerPopupBuilder(Context context, OnOptionsSelectListener listitemOnselectlistener) {
        super(context, listitemOnselectlistener);
    }

    /**
     * Narrows the return type, so callers get an OptionPopup made from this builder's settings.
     */
    @Override
    public OptionPopup build() {
        return new OptionPopup(this);
    }
}
