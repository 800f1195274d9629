/*
 * Shows MyVipInfo cards in item_vip rows with price and title. The personal or company badge and
 * remark text are chosen by isPersonCard. Tapping a row posts a TextHolder with the card's id
 * through EventBusUtils.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.MyVipInfo;
import com.ralnonia.ryx.event.TextHolder;

public class VipAdapter extends BaseQuickAdapter<MyVipInfo, BaseViewHolder> {

    public VipAdapter() {
        super(R.layout.item_vip, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyVipInfo item) {
        // Both branches set the badge and the remark, so a recycled row never keeps the other
        // kind's image or text.
        if (item.isPersonCard()) {
            helper.setImageResource(R.id.vip_geren, R.mipmap.geren_vip);
            helper.setText(R.id.remark, "给自己投点资");
        } else {
            helper.setImageResource(R.id.vip_geren, R.mipmap.qiye_vip);
            helper.setText(R.id.remark, "给企业增点值");
        }

        helper.setText(R.id.money, item.getPrice());
        helper.setText(R.id.title, item.getTitle());

        // A new listener is set on every bind and replaces the old one on a recycled row. A tap
        // therefore always posts the id of the card currently shown.
        helper.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new TextHolder with this card's id and passes it to
                // EventBusUtils.post.
                EventBusUtils.post(new TextHolder(item.getId()));
            }
        });
    }
}
