/*
 * Binds each online course to an OnlineCourseView row and opens that course's detail screen on
 * tap. A fresh listener is set on every bind and captures the bound item, so a recycled row opens
 * the course it currently shows.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.view.OnlineCourseView;

/**
 * 线上课程适配器
 */
public class XianshangkcAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {
    public XianshangkcAdapter() {
        super(R.layout.item_xianshangkc, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        OnlineCourseView view = ((OnlineCourseView) helper.getView(R.id.view_xianshang));
        view.setData(item);
        helper.getView(R.id.view_xianshang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openCourseDetails(mContext, item.getId());
            }
        });
    }
}
