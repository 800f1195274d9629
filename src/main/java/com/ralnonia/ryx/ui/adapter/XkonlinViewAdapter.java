/*
 * Shows category tiles as square cells a quarter of the screen width on each side. The category
 * with id 0 gets a bundled picture, and every other category loads its image URL.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.AppConfig;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CategoryInfo;

public class XkonlinViewAdapter extends BaseQuickAdapter<CategoryInfo, BaseViewHolder> {
    public XkonlinViewAdapter() {
        super(R.layout.view_recycler, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryInfo item) {
        String substring = item.getTitle().substring(0, 1);
        XImageView2 ivPic = helper.getView(R.id.iv_share_item);
        if(item.getId() == 0){
            ivPic.setImageResource(R.mipmap.all_course);
        }else{
            ivPic.setImageUrl(item.getImageUrl());
        }
        helper.setText(R.id.tv_share_item, item.getTitle());
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View v = mLayoutInflater.inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = AppConfig.ScreenUtils.screenWith/4;
        params.height = AppConfig.ScreenUtils.screenWith/4;
        return v;
    }
}
