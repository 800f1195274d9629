/*
 * Binds review rows: avatar and name from the user DTO when there is one, then date, text and star
 * score. The avatar falls back to the default head image while loading, on failure, or when no
 * path is given.
 */
package com.ralnonia.ryx.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.neo.duan.ui.widget.app.XImageView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.EvaluateInfo;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateInfo, BaseViewHolder> {

    public EvaluateAdapter() {
        super(R.layout.item_evaluate, null);
    }


    @Override
    protected void convert(BaseViewHolder holder, EvaluateInfo evaluateInfo) {
        // Without a user DTO the avatar and name views are left as they are.
        if(evaluateInfo.getUsersDTO()!=null){
            XImageView ivHead = holder.getView(R.id.iv_head);
            ivHead.setPlaceholderImage(R.mipmap.ic_default_head);
            ivHead.setFailureImage(R.mipmap.ic_default_head);
            String path = evaluateInfo.getUsersDTO().getPath();
            // An empty or null path skips loading, so the placeholder image stays.
            if(!TextUtils.isEmpty(path)){
                ivHead.setImageUrl(path);
            }
            holder.setText(R.id.tv_name,evaluateInfo.getUsersDTO().hideTelNoUsername());
        }


        holder.setText(R.id.tv_date,evaluateInfo.getDate());
        holder.setText(R.id.tv_content,evaluateInfo.getDescr());

        //评分
        RatingBar ratingbar = holder.getView(R.id.ratingbar);
        // The score goes straight to the rating bar's star count.
        ratingbar.setStar(evaluateInfo.getScore());
    }

}
