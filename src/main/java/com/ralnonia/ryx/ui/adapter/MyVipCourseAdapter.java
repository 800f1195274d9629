/*
 * Binds rows the same way as MyOnlineCourseAdapter, on the same layout, except that the price
 * label always reads VIP.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;

/**
 * The online courses of the category a VIP card covers; a row opens the course.
 */
public class MyVipCourseAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public MyVipCourseAdapter() {
        super(R.layout.item_my_collections_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        // Example: title "Java" with 12 episodes and 300 hits shows "Java(12集)" and "300人学习".
        helper.setText(R.id.name_tv, item.getTitle() + "(" + item.getSubCount() + "集)");
        helper.setText(R.id.count_tv, item.getHits() + "人学习");
        XImageView2 courseImg = helper.getView(R.id.course_img);
        courseImg.setImageUrl(item.getImageUrl());
        helper.setText(R.id.tv_xs_price, "VIP");
        // Made invisible rather than gone, so the view still holds its space.
        helper.setVisible(R.id.tv_xs_price1, false);
        // Set again on each bind, so a recycled row opens the course it currently shows.
        helper.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openCourseDetails(mContext, item.getId());
            }
        });
    }
}
