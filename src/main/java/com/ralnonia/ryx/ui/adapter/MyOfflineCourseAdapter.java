/*
 * Lists the user's offline courses. Each row shows the course's image, title, start date and
 * location. The button reads "ended" or "sign up" depending on isStart. Tapping the tab view opens
 * that course's offline detail page.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseDTOInfo;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.view.PriceTextview;

public class MyOfflineCourseAdapter extends BaseQuickAdapter<CourseDTOInfo, BaseViewHolder> {

    public MyOfflineCourseAdapter() {
        // Passing null data starts the adapter with an empty list until data is supplied.
        super(R.layout.item_offline_xuanke, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDTOInfo item) {
        // Each row shows the course wrapped in the item, so getCourseDTO must return a non-null
        // course.
        final CourseInfo course = item.getCourseDTO();
        XImageView2 offlineImg = helper.getView(R.id.course_img);
        offlineImg.setImageUrl(course.getImageUrl());
        helper.setText(R.id.name_tv, course.getTitle());
        helper.setText(R.id.tv_time, course.getStartDateString());
        PriceTextview tvPrice = helper.getView(R.id.pt_price);
        // The price is set and then hidden, so the view holds the price but never shows it.
        tvPrice.setPrice(course.getCopyprice());
        helper.setText(R.id.tv_offline_ads, course.getLocation());
        tvPrice.setVisibility(View.GONE);
        // When isStart is true the button is gray with white text reading "已结束"; otherwise it is
        // outlined in dark orange with the text "我要报名". Both branches set background, color and
        // text because holders are reused.
        if (course.isStart()) {
            helper.setBackgroundRes(R.id.tv_operate, R.drawable.tv_gray_bg);
            helper.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.white));
            helper.setText(R.id.tv_operate, "已结束");
        } else {
            helper.setBackgroundRes(R.id.tv_operate, R.drawable.normal_textview_bg);
            helper.setTextColor(R.id.tv_operate, mContext.getResources().getColor(R.color.dark_orange));
            helper.setText(R.id.tv_operate, "我要报名");
        }
        helper.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course is captured as final so the listener opens the id of this row's
                // course, not of whichever course the holder shows later.
                Navigator.getInstance().openOfflineDetails(mContext, course.getId());
            }
        });

    }
}
