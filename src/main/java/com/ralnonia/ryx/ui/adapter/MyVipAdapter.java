/*
 * Binds each MyVipInfo into item_my_vip: a person-card flag picks one of two icons, and the title,
 * card text and 有效期 line come straight from the getters.
 */
package com.ralnonia.ryx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.MyVipInfo;

/**
 * The user's VIP cards: kind (personal or company), title and the period it is valid.
 */
public class MyVipAdapter extends BaseQuickAdapter<MyVipInfo, BaseViewHolder> {

    public MyVipAdapter() {
        super(R.layout.item_my_vip, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVipInfo item) {
        // Any card that is not a person card gets the company icon.
        helper.setImageResource(R.id.vip_geren, item.isPersonCard() ? R.mipmap.geren_vip : R.mipmap.qiye_vip);
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.vip_kind, item.getcard());
        helper.setText(R.id.use_date, "有效期：" + item.getDuration());
    }
}
