/*
 * Shows TeacherInfo rows in item_teacher: portrait, nickname, tags, course count and percent.
 * Tapping a row opens a home page through Navigator using the teacher's nick. Tag highlighting is
 * on only when the keyword constructor is used. In that case, every literal match of the keyword
 * in the tags is colored dark orange.
 */
package com.ralnonia.ryx.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.TeacherInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolroomAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {
    private String keyword;
    /**
     * Set only by the keyword constructor; no method changes it later.
     */
    private boolean highlightTags = false;

    public SchoolroomAdapter() {
        super(R.layout.item_teacher, null);
    }

    public SchoolroomAdapter(String high) {
        super(R.layout.item_teacher, null);
        highlightTags = true;
        this.keyword = high;
    }

    /**
     * Affects only rows bound after the call, because nothing here refreshes the list. It does not
     * turn highlighting on.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeacherInfo info) {
        XImageView ivHead = helper.getView(R.id.iv_portrait);
        ivHead.setImageUrl(info.getImageUrl());
        helper.setText(R.id.tv_username, info.getNickname());
        if (highlightTags) {
            helper.setText(R.id.tv_position, highlightKeyword(info.getTags()));
        } else {
            helper.setText(R.id.tv_position, info.getTags());
        }
        // Appending "" converts the course number to a String, so it is set as plain text.
        helper.setText(R.id.tv_kecheng, info.getCourseNum()+"");
        helper.setText(R.id.tv_good, info.getPercent());

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openFamousTroopsHomeByNick(mContext, info.getNick());
            }
        });
    }


    /**
     * Colors every match of the keyword pattern in the given text.
     */
    private SpannableString highlightKeyword(String text) {
        SpannableString ss = new SpannableString(text);
        // The keyword is quoted, so it is matched as literal text. A null keyword throws here.
        // The pattern is recompiled for every row
        // bound.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(text);
        // Example: keyword "ab" in tags "abcab" gives spans 0–2 and 3–5. find resumes after each
        // match, so matches never overlap.
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_orange)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
