package com.ralnonia.ryx.ui.adapter.moment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;

import d.c.a.c_2;
import d.c.a.p.r.c.l;
import d.c.a.t.f_2;

public class MomentPortraitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MomentPortraitAdapter() {
        super(R.layout.item_moment_portrait, null);
    }

    /**
     * The String item is never read. Every row gets R.mipmap.ic_default_head through the c_2
     * chain.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_portrait);
        c_2.f(mContext)
                .b(R.mipmap.ic_default_head)
                .a(f_2.c(new l()))
                .a(imageView);
    }
}
