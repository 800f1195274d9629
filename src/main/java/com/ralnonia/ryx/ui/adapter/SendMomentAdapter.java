/*
 * Shows the image paths of a post being composed, each in layout_moment_multiple. An empty path
 * shows the add-more icon, and any other path is loaded with Glide.
 */
package com.ralnonia.ryx.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.MomentImageView;

import java.util.List;

public class SendMomentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SendMomentAdapter(List<String> images) {
        super(R.layout.layout_moment_multiple, images);
    }

    public SendMomentAdapter() {
        super(R.layout.layout_moment_multiple, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        MomentImageView iv = holder.getView(R.id.iv_image);

        // TextUtils.isEmpty is true for both null and "", so either kind of entry shows
        // ic_add_more instead of loading.
        if (TextUtils.isEmpty(path)) {
            iv.setImageResource(R.mipmap.ic_add_more);
        } else {
            com.bumptech.glide.Glide.with(mContext).load(path).into(iv);
        }
    }
}
