/*
 * Lists CategoryInfo titles in item_pop_classify rows. A tap posts a CounterHolder carrying the
 * item's id through EventBusUtils, and whatever receives the event decides how to react.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.event.CounterHolder;

public class TeacherClassifyAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {


    public TeacherClassifyAdapter() {
        super(R.layout.item_pop_classify, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CategoryInfo item) {
        helper.setText(R.id.tv_classify, item.getTitle());

        // The listener captures this row's item. Rebinding a recycled row replaces the listener,
        // so a tap always sends the id of the item now shown.
        helper.getView(R.id.main_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new CounterHolder with this item's id and passes it to
                // EventBusUtils.post.
                EventBusUtils.post(new CounterHolder(item.getId()));
            }
        });
    }
}
