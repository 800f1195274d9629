package com.ralnonia.ryx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.OrderdetailListInfo;

/**
 * What an order pays for, one row per course (or the one row of a tip, recharge or VIP order):
 * picture, title, price and, for courses, the original price.
 */
public class OrdersubpageAdapter extends BaseQuickAdapter<OrderdetailListInfo, BaseViewHolder> {

    private int orderType;

    public OrdersubpageAdapter() {
        super(R.layout.item_order_subpage, null);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderdetailListInfo item) {
        XImageView2 image = helper.getView(R.id.order_img);
        image.setImageUrl(item.getImg());
        helper.setText(R.id.order_title, item.getTitle());
        helper.setText(R.id.order_amount, "¥" + item.getRealPrice());
        // Only course orders have an original price of their own to compare with.
        boolean course = orderType == 1;
        helper.setGone(R.id.order_original, course && item.getOriginalPrice() != null
                && !item.getOriginalPrice().equals(item.getRealPrice()));
        helper.setText(R.id.order_original, "原价 ¥" + item.getOriginalPrice());
    }
}
