/*
 * Lists vouchers and allows at most one unused voucher to be selected. The badge image reflects
 * used or unused. The row shows the selection drawable only when a voucher is both unused and
 * selected. Tapping an unused voucher clears the selection on all items, selects it and redraws.
 * Tapping a used one does nothing.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.VoucherInfo;
import com.ralnonia.ryx.utils.ViewBackgroundUtils;

import java.util.List;

public class ExperienceAdapter extends BaseQuickAdapter<VoucherInfo, BaseViewHolder> {

    public ExperienceAdapter() {
        super(R.layout.item_experience, null);

    }

    @Override
    protected void convert(BaseViewHolder holder, VoucherInfo voucher) {

        if(voucher.isunUsed())
        holder.getView(R.id.voucher_money).setBackgroundResource(R.mipmap.unused_exp);
        else holder.getView(R.id.voucher_money).setBackgroundResource(R.mipmap.used_exp);

        // A used voucher never shows as selected, even if its selected flag is set.
        if(voucher.isunUsed() && voucher.isSelected()){
            ViewBackgroundUtils.setBackgroundRes(holder.getView(R.id.main_ll),R.drawable.select_exp_bg);

        }else ViewBackgroundUtils.setBackgroundRes(holder.getView(R.id.main_ll),0);

        holder.setText(R.id.use_date,voucher.getDuration());

        holder.getView(R.id.main_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(voucher.isunUsed()){
                    List<VoucherInfo> vouchers = getData();

                    // Clearing every item before setting this one keeps the selection single.
                    for(VoucherInfo info:vouchers){
                        info.setSelected(false);
                    }
                    voucher.setSelected(true);

                    notifyDataSetChanged();
                }


            }
        });
    }
}
