/*
 * Adapter for item_moment_comment rows over CommentInfo; convert binds nothing, so each row shows
 * its layout as inflated.
 */
package com.ralnonia.ryx.ui.adapter.moment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CommentInfo;

public class MomentCommentAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {

    public MomentCommentAdapter() {
        super(R.layout.item_moment_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {

    }
}
