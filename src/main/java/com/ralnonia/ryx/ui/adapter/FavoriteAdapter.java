/*
 * Shows favorite categories as toggle chips. A tap flips the category's checked flag, redraws, and
 * posts CategoryRequest(1, category) on the event bus. Checked state is kept on the CategoryInfo
 * objects, and the two query methods read it back from the current data.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.event.CategoryRequest;

import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {

    public FavoriteAdapter() {
        super(R.layout.item_favorite, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryInfo category) {
        holder.setText(R.id.tv_name, category.getTitle());

        // Checked chips use the styled background with dark orange text. Unchecked ones use the
        // plain favorite background with black text.
        if (category.isChecked()) {
            holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_et_style);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.dark_orange));
        }else{
            holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_favorite);
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.common_black));
        }

        holder.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                category.setChecked(!category.isChecked());
                // Redraws the whole list, not just this chip.
                notifyDataSetChanged();
                EventBusUtils.post(new CategoryRequest(1, category));
            }
        });
    }

    /**
     * Scans every item, with no early exit, and returns false for an empty list.
     */
    public boolean hasCheckedItem() {
        boolean hasChecked = false;

        List<CategoryInfo> categories = getData();
        for (CategoryInfo category : categories) {
            if (category.isChecked()) {
                hasChecked = true;
            }
        }
        return hasChecked;
    }

    /**
     * Joins checked titles with a trailing comma, e.g. A and C checked gives "A,C,". When nothing
     * is checked the result is "".
     */
    public String getCheckedTitles() {
        String titles = "";

        List<CategoryInfo> categories = getData();
        for (CategoryInfo category : categories) {
            if (category.isChecked()) {
                titles += category.getTitle() + ",";
            }
        }
        return titles;
    }
}
