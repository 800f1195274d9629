/*
 * Shows course cards with image, title with episode count, duration and price. Tapping a card
 * opens that course's details by id through Navigator.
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

public class FamousTroopshHomeAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public FamousTroopshHomeAdapter() {
        super(R.layout.item_famoustroopshhome, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseInfo course) {
        XImageView2 image = (XImageView2) holder.getView(R.id.course_img);
        image.setImageUrl(course.getImageUrl());
        // Appends the episode count to the title, e.g. title "A" with 12 subs gives "A（共12集）".
        holder.setText(R.id.name_tv,course.getTitle()+"（共"+course.getSubs()+"集）");
        holder.setText(R.id.fth_time,course.getDuration());

        PriceTextview priceTextview = holder.getView(R.id.pt_price);
        priceTextview.setPrice(course.getCopyprice());
        holder.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the course id is passed, so the details screen works from that id.
                Navigator.getInstance().openCourseDetails(mContext, course.getId());

            }
        });
    }


}
