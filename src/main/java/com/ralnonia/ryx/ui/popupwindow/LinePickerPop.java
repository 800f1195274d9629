package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;

import java.util.List;

/**
 * Portrait picker of the play line (线路1, 线路2, ...). The checked row is the current source;
 * what a tap does is up to the item click listener.
 */
public class LinePickerPop extends LivePickerPop {

    public LinePickerPop(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return "切换线路";
    }

    /**
     * Marks the row of the given index as chosen; an index outside the list marks none.
     */
    public LinePickerPop setSelectedIndex(int selection) {
        select(selection);
        return this;
    }

    public LinePickerPop setItems(List<String> items) {
        fill(items);
        return this;
    }
}
