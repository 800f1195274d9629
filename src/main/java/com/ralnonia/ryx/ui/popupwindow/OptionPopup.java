/*
 * Wraps a one-column OptionsPickerView of Objects. setData copies any list into a new ArrayList
 * for setPicker, and setCurrentItem forwards to setSelectOptions.
 */
package com.ralnonia.ryx.ui.popupwindow;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选择弹窗：PickerPopupBuilder 构建，setData 放入选项（按 toString 显示），setCurrentItem 设置选中项。
 */
public class OptionPopup extends OptionsPickerView<Object> {

    public OptionPopup(OptionsPickerView.Builder builder) {
        super(builder);
    }

    public void setData(List<?> list) {
        setPicker(new ArrayList<Object>(list));
    }

    public void setCurrentItem(int position) {
        setSelectOptions(position);
    }
}
