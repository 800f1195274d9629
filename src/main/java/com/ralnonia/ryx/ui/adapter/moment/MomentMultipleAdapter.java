/*
 * Shows a moment's images in layout_moment_multiple cells, each loaded with Glide from the
 * MomentImageInfo path into a MomentImageView. The list is supplied through the constructor rather
 * than added later.
 */
package com.ralnonia.ryx.ui.adapter.moment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.moment.MomentImageInfo;
import com.ralnonia.ryx.ui.view.MomentImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MomentMultipleAdapter extends BaseQuickAdapter<MomentImageInfo, BaseViewHolder> {

    public MomentMultipleAdapter(List<MomentImageInfo> data) {
        super(R.layout.layout_moment_multiple, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentImageInfo item) {
        MomentImageView momentImageView = helper.getView(R.id.iv_image);
        String string = item.getPath();
        // Glide.with(mContext) ties the load to the context's lifecycle.
        Glide.with(mContext).load(string).into(momentImageView);
    }
}
