/*
 * Lists online courses. Each row shows the title with its episode count, the hit count and the
 * cover image. Tapping the tab view opens that course's detail page.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;

public class MyOnlineAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public MyOnlineAdapter() {
        super(R.layout.item_my_collections_course, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfo item) {
        final CourseInfo course = item;
        // The episode count is appended after the title: a title "Java" with 12 subs shows
        // "Java(12集)".
        helper.setText(R.id.name_tv, course.getTitle() + "(" + course.getSubs() + "集)");
        helper.setText(R.id.count_tv, course.getHits() + "");

        XImageView2 courseImg = helper.getView(R.id.course_img);
        courseImg.setImageUrl(course.getImageUrl());
        // The price text is filled in, but both price views are hidden in every row.
        helper.setText(R.id.tv_xs_price,course.getCopyprice()+"");
        helper.setVisible(R.id.tv_xs_price,false);
        helper.setVisible(R.id.tv_xs_price1,false);
        // The listener captures this row's course, so a tap opens the course details for that
        // course's id.
        helper.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openCourseDetails(mContext, course.getId());
            }
        });

    }
}
