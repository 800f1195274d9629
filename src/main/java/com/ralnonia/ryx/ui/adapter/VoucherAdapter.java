/*
 * Binds voucher rows: unused vouchers get an orange label and a highlighted image, and other
 * vouchers get back the layout's own look.
 */
package com.ralnonia.ryx.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.VoucherInfo;
import com.ralnonia.ryx.utils.StringUtils;

public class VoucherAdapter extends BaseQuickAdapter<VoucherInfo, BaseViewHolder> {
    int index = 0;

    public VoucherAdapter() {
        super(R.layout.item_voucher, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherInfo voucherInfo) {
        String n = StringUtils.formatRemark(voucherInfo.getRemark());
        TextView shiyong = helper.getView(R.id.item_shiyong);
        // The first bind of a row view saves its original text colors and image background in the
        // tag. Later binds restore them after the recycled view has shown an unused voucher.
        if(shiyong.getTag() == null){
            shiyong.setTag(new Object[]{shiyong.getTextColors(), helper.getView(R.id.iv_voucher_img).getBackground()});
        }
        Object[] defaults = (Object[]) shiyong.getTag();
        // Unused vouchers show the formatted remark in tv_manjian; other vouchers show the same
        // used-status text that item_shiyong gets below.
        if(voucherInfo.isunUsed()){
            helper.setTextColor(R.id.item_shiyong, mContext.getResources().getColor(R.color.orange));
            helper.getView(R.id.iv_voucher_img).setBackgroundResource(R.mipmap.daijinjuan_on01);
            helper.setText(R.id.tv_manjian, n);
        }else{
            shiyong.setTextColor((ColorStateList) defaults[0]);
            helper.getView(R.id.iv_voucher_img).setBackgroundDrawable((Drawable) defaults[1]);
            helper.setText(R.id.tv_manjian, voucherInfo.getUsed());
        }
        helper.setText(R.id.voucher_money, ""+ voucherInfo.getCoupon());
        helper.setText(R.id.use_date, voucherInfo.getDuration());
        helper.setText(R.id.item_shiyong, voucherInfo.getUsed());
        TextView manjian_money = helper.getView(R.id.tv_manjian_money);
        manjian_money.setText(""+voucherInfo.getCoupon());//满减
        TextView satisfy_money = helper.getView(R.id.tv_satisfy);
        // Multiplies the coupon by ten and keeps the integer part: a coupon of 5 shows 50, and any
        // fraction left after the multiplication is dropped.
        satisfy_money.setText(""+(int)(float)(voucherInfo.getCoupon()*10)); //满多少元使用
    }
}
