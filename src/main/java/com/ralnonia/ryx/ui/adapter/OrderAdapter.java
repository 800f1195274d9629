package com.ralnonia.ryx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.OrderInfo;
import com.ralnonia.ryx.entity.OrderdetailListInfo;

/**
 * One row per order in the unpaid and paid tabs: kind, number, date, what was ordered, amount and
 * state. Unpaid rows show go_payment, which the fragment handles as an item child click.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        StringBuilder titles = new StringBuilder();
        if (item.getDetailList() != null) {
            for (OrderdetailListInfo info : item.getDetailList()) {
                if (titles.length() > 0) {
                    titles.append("\n");
                }
                titles.append(info.getTitle());
            }
        }
        helper.setText(R.id.order_type, item.getorder());
        helper.setText(R.id.order_status, item.getUsed());
        helper.setText(R.id.order_number, "订单号：" + item.getOrderIdStr());
        helper.setText(R.id.order_time, item.getDuration());
        helper.setText(R.id.order_title, titles);
        helper.setText(R.id.order_amount, "¥" + item.getOrderAmount());
        helper.setGone(R.id.go_payment, item.isstatus());
        helper.addOnClickListener(R.id.go_payment);
    }
}
