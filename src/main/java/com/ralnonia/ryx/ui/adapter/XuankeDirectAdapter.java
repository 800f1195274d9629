/*
 * Binds live-course rows: a status tag, the title with optional keyword highlighting, the date
 * range, the price and the hit count. The status chosen early in convert sets the tag text and
 * also the icon drawn inline before the date. A course that is live now gets an indented date and
 * a visible live indicator instead. The boolean constructor replaces the price with a study label,
 * and the keyword constructor turns on highlighting. Tapping the row opens the video detail
 * screen.
 */
package com.ralnonia.ryx.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.utils.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 直播课程适配器
 */
public class XuankeDirectAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {
    /**
     * Set only by the boolean constructor; when true, the price text is overwritten right after it
     * is set.
     */
    private boolean showStudy = false;
    private String keyword;
    private boolean highlightEnabled;

    public XuankeDirectAdapter() {
        super(R.layout.item_direct_xuanke, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        XImageView image = (XImageView) helper.getView(R.id.iv_direct_picture);
        image.setImageUrl(item.getImageUrl());
        //直播状态标签
        TextView textView = (TextView) helper.getView(R.id.tv_title_tip);
        ImageSpan imageSpan;
        String str;
        // The order of checks decides the status: live now is tested first, then finished courses
        // split on whether a replay exists, and anything else counts as not yet started.
        if(item.isNowCourse()) {
            textView.setBackgroundColor(Color.parseColor("#ED502D"));
            imageSpan = new ImageSpan(mContext, R.mipmap.zhibo1, ImageSpan.ALIGN_BASELINE);// 通过图片资源id来得到bitmap，用一个ImageSpan来包含此bitmap
            str = " 正在直播 ";
        }else {
            if(item.isFinish()){
                if(item.isReplay()) {
                    textView.setBackgroundColor(Color.parseColor("#ED502D"));
                    imageSpan = new ImageSpan(mContext, R.mipmap.zhibo1, ImageSpan.ALIGN_BASELINE);// 通过图片资源id来得到bitmap，用一个ImageSpan来包含此bitmap
                    str = " 观看回放 ";
                }else{
                    textView.setBackgroundColor(Color.parseColor("#9B9B9B"));
                    imageSpan = new ImageSpan(mContext, R.mipmap.zhibo2, ImageSpan.ALIGN_BASELINE);// 通过图片资源id来得到bitmap，用一个ImageSpan来包含此bitmap
                    str = " 已结束 ";
                }
            }else {
                textView.setBackgroundColor(Color.parseColor("#ED502D"));
                imageSpan = new ImageSpan(mContext, R.mipmap.zhibo1, ImageSpan.ALIGN_BASELINE);// 通过图片资源id来得到bitmap，用一个ImageSpan来包含此bitmap
                str = " 未开始 ";
            }
        }

        SpannableString spannableString = new SpannableString(str);
        // The span runs from index 1 to one before the end, so the single padding space on each
        // side keeps full size. For " 已结束 " (length 5) it covers indices 1 to 4.
        spannableString.setSpan(new RelativeSizeSpan(0.8f),1,str.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);

        // Four placeholder characters are prepended and colored #FFFFFF by the span below;
        // highlightMatches depends on this exact count.
        String title = "白色占位"+item.getTitle();
        SpannableString spannableStr2 = new SpannableString(title);
        spannableStr2.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(highlightEnabled) {
            helper.setText(R.id.tv_title_content, highlightMatches(spannableStr2, item.getTitle()));
        } else {
            helper.setText(R.id.tv_title_content, spannableStr2);
        }

        if(item.isNowCourse()){
            // The 28dp margin indents only the first line; later lines start at 0.
            LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(DensityUtils.dipToPx(mContext, 28.0f), 0);

            SpannableString spannableStr3 = new SpannableString(item.getDateDuration());
            spannableStr3.setSpan(standard, 0, item.getDateDuration().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.tv_time, spannableStr3);
            helper.setVisible(R.id.direct_view, true);
        }else{
            // The character at index 1 of this prefix is drawn as the status icon through the
            // image span, and the trailing spaces separate the icon from the date.
            String str2 = " 0   ";
            SpannableString spannableStr3 = new SpannableString(str2+item.getDateDuration());
            spannableStr3.setSpan(imageSpan, 1, 1+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_time, spannableStr3);
            helper.setVisible(R.id.direct_view, false);
        }
        // A zero price shows the free label. Any other price shows the yen sign and the integer
        // part, so 99.9 becomes "¥99".
        helper.setText(R.id.tv_price, item.getPrice() == 0f ? "免费" : "\u00a5" + (int)item.getPrice());

        if (showStudy) {
            helper.setText(R.id.tv_price, "学习");
        }
        helper.setText(R.id.tv_count, String.valueOf(item.getHits()));

        helper.getView(R.id.rl_direct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openVideoDetails(mContext,item.getId());
            }
        });


    }

    public XuankeDirectAdapter(boolean showStudy) {
        super(R.layout.item_direct_xuanke, null);
        this.showStudy = showStudy;
    }

    public XuankeDirectAdapter(String keyword) {
        super(R.layout.item_direct_xuanke, null);
        this.highlightEnabled = true;
        this.keyword = keyword;
    }

    // 标题前有4个占位字符，高亮位置需要偏移
    private SpannableString highlightMatches(SpannableString content, String title) {
        // Pattern.quote makes the keyword match literally, and each occurrence gets its own color
        // span.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(title);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            content.setSpan(
                    new ForegroundColorSpan(mContext.getResources()
                            .getColor(R.color.dark_orange)),
                    start+4,
                    end+4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return content;
    }

    /**
     * Only affects later binds, and highlighting stays off unless the keyword constructor was
     * used.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
