/*
 * Inflates one course row and looks up its five child views once, in the constructor. setData then
 * copies one CourseInfo into them, and it can be called again to show another course.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CourseInfo;

/**
 * 线上课程的一行：cover, title, lesson count, viewers and price of one course.
 */
public class OnlineCourseView extends LinearLayout {

    private XImageView2 coverIv;
    private TextView titleTv;
    private TextView lessonsTv;
    private TextView hitsTv;
    private PriceTextview priceTv;

    public OnlineCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_online_course, this);
        coverIv = findViewById(R.id.iv_oc_cover);
        titleTv = findViewById(R.id.tv_oc_title);
        lessonsTv = findViewById(R.id.tv_oc_lessons);
        hitsTv = findViewById(R.id.tv_oc_hits);
        priceTv = findViewById(R.id.pt_oc_price);
    }

    public void setData(CourseInfo course) {
        coverIv.setImageUrl(course.getImageUrl());
        titleTv.setText(course.getTitle());
        // Numbers are wrapped in fixed Chinese text; 12 lessons read "共12集". The price goes to
        // PriceTextview, which shows "免费" for zero or less.
        lessonsTv.setText("共" + course.getSubs() + "集");
        hitsTv.setText(course.getHits() + "人学习");
        priceTv.setPrice(course.getCopyprice());
    }
}
