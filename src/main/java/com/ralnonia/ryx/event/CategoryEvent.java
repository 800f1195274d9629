package com.ralnonia.ryx.event;

import com.neo.duan.event.base.BaseEvent;

/**
 * A category was picked; carries the picked category's id.
 */
public class CategoryEvent extends BaseEvent {

    private int categoryId;

    public CategoryEvent(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
