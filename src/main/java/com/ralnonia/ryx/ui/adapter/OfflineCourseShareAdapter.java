package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.event.IdRequest;

/**
 * The grid of the share popups: the same four targets as CourseDetailsShareAdapter, but it sends
 * the IdRequest codes the popups' pages read: 0 WeChat, 1 Moments, 2 QQ, 3 Weibo.
 */
public class OfflineCourseShareAdapter extends CourseDetailsShareAdapter {

    /** The code of each item in the grid's order: 朋友圈, 微信, QQ, 微博. */
    private static final int[] shareTypes = {1, 0, 2, 3};

    @Override
    protected void convert(BaseViewHolder holder, Integer integer) {
        super.convert(holder, integer);
        holder.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new IdRequest(shareTypes[(Integer) v.getTag()]));
            }
        });
    }
}
