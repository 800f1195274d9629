/*
 * Binds each CourseInfo into item_my_collections_course: title with episode count, learner count,
 * cover image and one price label whose text depends on a single flag.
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
 * Online courses of the user: those bought (the schedule, where each row offers 学习) or collected
 * (new MyOnlineCourseAdapter(false), where each row shows its price). A row opens the course.
 */
public class MyOnlineCourseAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    /**
     * Defaults to true, so the no-argument constructor gives the 学习 label; only the boolean
     * constructor can turn it off.
     */
    private boolean showStudy = true;

    public MyOnlineCourseAdapter() {
        super(R.layout.item_my_collections_course, null);
    }

    public MyOnlineCourseAdapter(boolean showStudy) {
        super(R.layout.item_my_collections_course, null);
        this.showStudy = showStudy;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        // Example: title "Java" with getSubCount 12 shows "Java(12集)".
        helper.setText(R.id.name_tv, item.getTitle() + "(" + item.getSubCount() + "集)");
        helper.setText(R.id.count_tv, item.getHits() + "人学习");
        XImageView2 courseImg = helper.getView(R.id.course_img);
        courseImg.setImageUrl(item.getImageUrl());
        if (showStudy) {
            helper.setText(R.id.tv_xs_price, "学习");
        } else {
            // A price equal to 0 shows 免费; any other value shows the yuan sign followed by the
            // price as Java turns it into text.
            helper.setText(R.id.tv_xs_price, item.getPrice() == 0f ? "免费" : "\u00a5" + item.getPrice());
        }
        // setVisible(false) makes the view invisible, not gone, so it keeps its space in both
        // modes.
        helper.setVisible(R.id.tv_xs_price1, false);
        // A new listener is set on every bind, so a recycled row opens the course it now shows.
        helper.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openCourseDetails(mContext, item.getId());
            }
        });
    }
}
