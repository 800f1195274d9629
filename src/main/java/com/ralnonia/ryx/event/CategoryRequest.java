/*
 * Builds a BaseEvent whose inherited id and data fields carry a request id and a category.
 */
package com.ralnonia.ryx.event;

import com.neo.duan.event.base.BaseEvent;
import com.ralnonia.ryx.entity.CategoryInfo;

public class CategoryRequest extends BaseEvent {


    public CategoryRequest(int id, CategoryInfo category) {
        this.id = id;
        this.data = category;
    }
}
