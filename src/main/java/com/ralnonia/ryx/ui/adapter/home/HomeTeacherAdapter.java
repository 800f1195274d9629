/*
 * Binds TeacherInfo entries into item_schoolroom rows, filling the portrait, nickname, tags and
 * percent text. Tapping ll_item opens the teacher home page looked up by getNick, which is a
 * different getter from the getNickname shown in the row.
 */
package com.ralnonia.ryx.ui.adapter.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.TeacherInfo;

public class HomeTeacherAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {

    public HomeTeacherAdapter() {
        super(R.layout.item_schoolroom, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherInfo item) {
        final XImageView imageView = helper.getView(R.id.iv_portrait);
        imageView.setImageUrl(item.getImageUrl());
        helper.setText(R.id.tv_username, item.getNickname());
        helper.setText(R.id.tv_position, item.getTags());
        helper.setText(R.id.tv_good, item.getPercent());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the bound item and is replaced on every bind, so a
                // recycled row navigates for the item it was last bound to.
                Navigator.getInstance().openFamousTroopsHomeByNick(mContext, item.getNick());
            }
        });
    }
}
