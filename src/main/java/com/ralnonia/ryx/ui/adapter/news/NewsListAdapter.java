/*
 * Binds each CourseInfo to a news row: it loads the image URL, sets the title and creation date,
 * and builds a hits line from getGetHls, shortened to ten characters, joined to the hit count and
 * a read label.
 */
package com.ralnonia.ryx.ui.adapter.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CourseInfo;

/**
 * 新闻列表
 */

public class NewsListAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {
    public NewsListAdapter() {
        // Null data means the adapter starts with no rows until data is set later.
        super(R.layout.item_news, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseInfo item) {
        XImageView2 ivImg = helper.getView(R.id.course_img);
        ivImg.setImageUrl(item.getImageUrl());

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_date, item.getCreateStr());
        String company = "";
        if (!TextUtils.isEmpty(item.getGetHls())) {
            // Example: a 14-character value keeps its first 10 characters and gains "...", while a
            // value of exactly 10 characters is kept whole.
            if (item.getGetHls().length() > 10)
                company = item.getGetHls().substring(0, 10) + "...";
            else
                company = item.getGetHls();
        }
        // An empty or null getGetHls leaves the prefix empty, so the text then starts with " | ".
        helper.setText(R.id.tv_hits, String.valueOf(company + " | " + item.getHits()) + " 阅读");
    }
}
