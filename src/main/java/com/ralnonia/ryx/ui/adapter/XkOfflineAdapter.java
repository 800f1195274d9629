/*
 * Binds offline course rows with image, title, start date, location and price. Started courses are
 * greyed out and show a status label in place of the price. The keyword constructor turns on title
 * highlighting, which colors every literal match of the keyword. Tapping a row's tab view opens
 * that course's offline detail screen.
 */
package com.ralnonia.ryx.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.DateUtil;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.view.PriceTextview;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XkOfflineAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    /**
     * Read only when highlightEnabled is true.
     */
    private String keyword;
    private boolean highlightEnabled = false;

    public XkOfflineAdapter() {
        super(R.layout.item_offline_xuanke, null);
    }

    /**
     * Converts the timestamp through DateUtil and returns true when it lies strictly before the
     * current moment.
     */
    public boolean isPast(long date) {
        Calendar calendar = toCalendar(date);
        return calendar.before(Calendar.getInstance());
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        XImageView2 imageView = ((XImageView2) helper.getView(R.id.course_img));
        imageView.setImageUrl(item.getImageUrl());

        if (highlightEnabled) {
            helper.setText(R.id.name_tv, highlightKeyword(item.getTitle()));
        } else
            helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.tv_time, item.getStartDateString());
        helper.setText(R.id.tv_offline_ads, item.getLocation());
        ((PriceTextview) helper.getView(R.id.pt_price)).setPrice(item.getCopyprice());

        // setGone shows a view when its flag is true. Started courses show the status label and
        // hide the price; courses not yet started do the reverse.
        helper.setGone(R.id.tv_offline_status, item.isStart());
        helper.setGone(R.id.pt_price, !item.isStart());
        // Every color and icon is set in both branches, so a recycled row never keeps the previous
        // item's style.
        if (item.isStart()) {
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.gray));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.gray));
            helper.setBackgroundRes(R.id.iv_location, R.mipmap.didian_gary);
            helper.setBackgroundRes(R.id.iv_time, R.mipmap.time1_gary);
            helper.setTextColor(R.id.tv_offline_ads, mContext.getResources().getColor(R.color.gray));
        } else {
            helper.setTextColor(R.id.name_tv, mContext.getResources().getColor(R.color.black_text));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.gray_text));
            helper.setBackgroundRes(R.id.iv_location, R.mipmap.didian);
            helper.setBackgroundRes(R.id.iv_time, R.mipmap.time1);
            helper.setTextColor(R.id.tv_offline_ads, mContext.getResources().getColor(R.color.gray_text));
        }


        helper.getView(R.id.iv_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openOfflineDetails(mContext, item.getId());
            }
        });
    }

    public XkOfflineAdapter(String keyword) {
        super(R.layout.item_offline_xuanke, null);
        this.highlightEnabled = true;
        this.keyword = keyword;
    }

    /**
     * Pattern.quote matches the keyword literally, so "C++" is not read as a regex. Each match
     * gets its own span: keyword "AB" in "AB and AB" colors ranges 0–2 and 7–9, with the end
     * excluded.
     */
    private SpannableString highlightKeyword(String title) {
        SpannableString spannableString = new SpannableString(title);
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(title);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_orange)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return spannableString;
    }

    public Calendar toCalendar(long timeStamp) {
        return DateUtil.toCalendar(timeStamp);
    }

    /**
     * Changes the keyword for later binds but does not enable highlighting, so it only has an
     * effect on adapters built with the keyword constructor.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
