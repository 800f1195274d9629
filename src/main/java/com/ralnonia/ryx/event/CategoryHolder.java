/*
 * Wraps one CategoryInfo for passing between components; the no-argument constructor leaves it
 * null until setCategory is called.
 */
package com.ralnonia.ryx.event;

import com.ralnonia.ryx.entity.CategoryInfo;

public class CategoryHolder {

    CategoryInfo category;

    public CategoryHolder(CategoryInfo category) {
        this.category = category;
    }

    public CategoryInfo getCategory() {
        return category;
    }

    public void setCategory(CategoryInfo category) {
        this.category = category;
    }

    public CategoryHolder() {
    }
}
