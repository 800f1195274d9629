/*
 * OnlineCourseView fills each row from the CourseInfo. When highlighting applies, the title view
 * is then overwritten with a span-coloured copy, and a tap on the row opens the course by id.
 */
package com.ralnonia.ryx.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.view.OnlineCourseView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 线上课程搜索结果适配器: one online-course row per result. With the keyword constructor, the
 * keyword is coloured in each title.
 */
public class MySearchOnlineAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    private String keyword;
    /**
     * Set only by the keyword constructor; setKeyword changes the word but not this flag, so the
     * no-argument adapter never highlights.
     */
    private boolean highlightEnabled;

    public MySearchOnlineAdapter() {
        super(R.layout.item_xianshangkc, null);
    }

    public MySearchOnlineAdapter(String keyword) {
        super(R.layout.item_xianshangkc, null);
        this.highlightEnabled = true;
        this.keyword = keyword;
    }

    /**
     * Rows already bound keep their old colouring until they are rebound, since this method does
     * not notify the adapter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        ((OnlineCourseView) helper.getView(R.id.view_xianshang)).setData(item);
        // An empty or null keyword or a null title skips this, leaving the title as
        // OnlineCourseView set it.
        if (highlightEnabled && !TextUtils.isEmpty(keyword) && item.getTitle() != null) {
            helper.setText(R.id.tv_oc_title, highlightKeyword(item.getTitle()));
        }
        helper.getView(R.id.view_xianshang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openCourseDetails(mContext, item.getId());
            }
        });
    }

    private SpannableString highlightKeyword(String title) {
        SpannableString spannableString = new SpannableString(title);
        // Pattern.quote makes the keyword literal, so characters such as . or ( match themselves;
        // matching is case-sensitive. Example: keyword "ab" in "abcab" colours ranges 0–2 and 3–5.
        Matcher matcher = Pattern.compile(Pattern.quote(keyword)).matcher(title);
        while (matcher.find()) {
            // Each match gets its own span covering exactly the matched characters.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_orange)),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
