/*
 * Binds offline CourseInfo entries into item_xx_home rows: cover image, title, copyprice shown
 * through PriceTextview, and location text. Tapping ll_xianxia opens the offline course details
 * screen for the item's id.
 */
package com.ralnonia.ryx.ui.adapter.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.view.PriceTextview;

public class HomeXXAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public HomeXXAdapter() {
        super(R.layout.item_xx_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        final XImageView2 imageView = helper.getView(R.id.iv_xx_picture);
        imageView.setImageUrl(item.getImageUrl());
        helper.setText(R.id.tv_xx_brief, item.getTitle());
        PriceTextview priceTextview = helper.getView(R.id.pt_price);
        // Shows getCopyprice, not getPrice; HomeDirectAdapter formats getPrice itself instead.
        priceTextview.setPrice(item.getCopyprice());
        helper.setText(R.id.tv_address, item.getLocation());

        View tab = helper.getView(R.id.ll_xianxia);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openOfflineDetails(mContext, item.getId());
            }
        });
    }
}
