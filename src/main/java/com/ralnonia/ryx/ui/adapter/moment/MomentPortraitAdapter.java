/*
 * Lists portrait cells for a set of strings, but every cell loads the default head mipmap through
 * Glide, cropped to a circle, whatever the item string holds.
 */
package com.ralnonia.ryx.ui.adapter.moment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class MomentPortraitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MomentPortraitAdapter() {
        super(R.layout.item_moment_portrait, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_portrait);
        Glide.with(mContext)
                .load(R.mipmap.ic_default_head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
