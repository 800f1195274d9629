/*
 * Single-method callback that hands over the chosen CategoryInfo.
 */
package com.ralnonia.ryx.callback;

import com.ralnonia.ryx.entity.CategoryInfo;

public interface CategorySelectListener {
    void onCategorySelected(CategoryInfo categoryInfo);
}
