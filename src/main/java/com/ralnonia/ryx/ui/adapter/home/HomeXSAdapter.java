/*
 * Binds online CourseInfo entries into item_xs_home rows: cover image, title with episode count,
 * hit count, and a price shown through PriceTextview. Tapping ll_xianshang opens the course
 * details screen for the item's id.
 */
package com.ralnonia.ryx.ui.adapter.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.view.PriceTextview;

public class HomeXSAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public HomeXSAdapter() {
        super(R.layout.item_xs_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        final XImageView imageView = helper.getView(R.id.iv_xs_picture);
        // The image is loaded only when the layout contains iv_xs_picture; the rest of the row
        // binds either way.
        if (imageView != null){
            imageView.setImageUrl(item.getImageUrl());
        }
        // A title "Intro" with getSubs() of 12 reads "Intro(12集)".
        helper.setText(R.id.tv_xs_brief, item.getTitle() + "(" + item.getSubs() + "集)");
        helper.setText(R.id.tv_xs_numberofpeople, "" + item.getHits());
        PriceTextview priceTextview = helper.getView(R.id.pt_price);
        priceTextview.setPrice(item.getCopyprice());

        View tab = helper.getView(R.id.ll_xianshang);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openCourseDetails(mContext,item.getId());
            }
        });

    }


}
