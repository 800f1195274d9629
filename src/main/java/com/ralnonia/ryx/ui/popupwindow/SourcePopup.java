package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;

import java.util.List;

/**
 * Landscape picker of the play source (线路1, 线路2, ...). The checked row is the current source;
 * what a tap does is up to the item click listener.
 */
public class SourcePopup extends LivePickerPop {

    public SourcePopup(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return "切换线路";
    }

    /**
     * Marks the row of the given index as chosen; an index outside the list marks none.
     */
    public SourcePopup setSelection(int selection) {
        select(selection);
        return this;
    }

    public SourcePopup setItems(List<String> items) {
        fill(items);
        return this;
    }

    public void dismissPopup() {
        dismissWithAnimation();
    }
}
