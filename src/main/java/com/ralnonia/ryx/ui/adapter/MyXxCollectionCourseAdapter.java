/*
 * Binds each CourseInfo into item_offline_xuanke with cover, title, start date, location and copy
 * price. isStart alone decides whether the status text or the price view is visible.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.view.PriceTextview;

/**
 * Collected offline (线下) courses: time, place and price, or 已结束 once the course has started.
 * A row opens the offline course.
 */
public class MyXxCollectionCourseAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public MyXxCollectionCourseAdapter() {
        super(R.layout.item_offline_xuanke, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        XImageView2 imageView = helper.getView(R.id.course_img);
        imageView.setImageUrl(item.getImageUrl());
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.tv_time, item.getStartDateString());
        helper.setText(R.id.tv_offline_ads, item.getLocation());
        ((PriceTextview) helper.getView(R.id.pt_price)).setPrice(item.getCopyprice());
        helper.setText(R.id.tv_offline_status, "已结束");
        // setGone shows a view when its flag is true: a started course shows 已结束 and hides the
        // price, and one not started shows only the price.
        helper.setGone(R.id.tv_offline_status, item.isStart());
        helper.setGone(R.id.pt_price, !item.isStart());
        helper.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens offline details, whereas the online course lists open course details.
                Navigator.getInstance().openOfflineDetails(mContext, item.getId());
            }
        });
    }
}
