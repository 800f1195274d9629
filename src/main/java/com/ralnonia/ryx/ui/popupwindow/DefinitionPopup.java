package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;

import com.bokecc.sdk.mobile.live.pojo.QualityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Landscape picker of the picture quality. The SDK's quality entries carry no names, so the rows
 * are numbered (画质1, 画质2, ...) in the SDK's order; the checked row is the current quality.
 */
public class DefinitionPopup extends LivePickerPop {

    public DefinitionPopup(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return "清晰度";
    }

    /**
     * Marks the row of the given index as chosen; an index outside the list marks none.
     */
    public DefinitionPopup setSelection(int selection) {
        select(selection);
        return this;
    }

    public DefinitionPopup setItems(List<QualityInfo> items) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            names.add("画质" + (i + 1));
        }
        fill(names);
        return this;
    }

    public void dismissPopup() {
        dismissWithAnimation();
    }
}
