/*
 * Lists categories by title and paints the row whose id equals selectedId with the e4e4e4 color
 * resource, leaving the rest white. setSelectedId and setExpanded only store values. The caller
 * must refresh the list for a new selection to show, and expand has no effect on drawing here.
 */
package com.ralnonia.ryx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CategoryInfo;

public class ClassifyAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {

    /**
     * Starts at 0, so a category with id 0 is highlighted before any selection is made.
     */
    private int selectedId;
    private boolean expand;

    public ClassifyAdapter() {
        super(R.layout.item_pop_classify, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryInfo category) {
        holder.setText(R.id.tv_classify, category.getTitle());
        if (category.getId() == selectedId) {
            holder.setBackgroundColor(R.id.main_ll, mContext.getResources().getColor(R.color.e4e4e4));
        } else {
            holder.setBackgroundColor(R.id.main_ll, mContext.getResources().getColor(R.color.white));
        }
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public boolean isExpanded() {
        return expand;
    }

    /**
     * Only stored for callers to read back through isExpanded.
     */
    public void setExpanded(boolean expand) {
        this.expand = expand;
    }
}
