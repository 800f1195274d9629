/*
 * Binds CourseInfo entries into item_home_direct rows for a live-course list on the home screen.
 * convert picks one of three states from isNowCourse, isFinish and isReplay. That choice sets the
 * status label and also decides how the title is decorated: a live course gets a 20dp first-line
 * indent and a visible direct_view, and any other course gets an inline icon before the title with
 * direct_view hidden. Tapping the row opens the video details screen for the course id and title.
 */
package com.ralnonia.ryx.ui.adapter.home;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.utils.DensityUtils;

public class HomeDirectAdapter extends BaseQuickAdapter<CourseInfo, BaseViewHolder> {

    public HomeDirectAdapter() {
        super(R.layout.item_home_direct, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseInfo item) {
        helper.setText(R.id.tv_time, item.getDateTime());
        TextView statusText = helper.getView(R.id.tv_status);

        // Stays null unless the course is live; the null check below uses this to choose between
        // the two title layouts.
        LeadingMarginSpan.Standard span = null;
        if(item.isNowCourse()) {
            statusText.setText("正在直播");
            statusText.setBackgroundResource(R.drawable.bg_home_direct_enable);

            // Indents only the title's first line by 20dp converted to pixels; later lines start
            // at 0.
            span = new LeadingMarginSpan.Standard(DensityUtils.dp2px(mContext, 20), 0);
        } else if(item.isFinish()) {
            statusText.setText("已结束");
            statusText.setBackgroundResource(R.drawable.bg_home_direct_disable);
            // A finished course with a replay shows the enabled replay label; without one it keeps
            // the disabled ended label.
            if(item.isReplay()) {
                statusText.setText("观看回放");
                statusText.setBackgroundResource(R.drawable.bg_home_direct_enable);
            } else {
                statusText.setText("已结束");
                statusText.setBackgroundResource(R.drawable.bg_home_direct_disable);
            }
        } else {
            statusText.setText("未开始");
            statusText.setBackgroundResource(R.drawable.bg_home_direct_enable);
        }
        final XImageView2 imageView = helper.getView(R.id.iv_direct_picture);
        imageView.setImageUrl(item.getImageUrl());
        helper.setText(R.id.tv_count, String.valueOf(item.getHits()));
        float price = item.getPrice();
        // Zero shows the free label; any other price is truncated toward zero, so 19.9 shows as
        // ¥19.
        helper.setText(R.id.tv_price, price == 0 ? "免费" : String.valueOf("¥" + (int)price));
        ImageSpan imagespan  = new ImageSpan(mContext , R.mipmap.zhibo1, ImageSpan.ALIGN_BASELINE);
        SpannableString sp ;
        if (span != null){
            String newTitle = item.getTitle();
            sp = new SpannableString(newTitle);
            sp.setSpan(span,0,newTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setVisible(R.id.direct_view,true);
        }else{
            // Index 1 of this string is the '0', and the image span below replaces it with the
            // icon; the surrounding spaces pad the icon from the edge and from the title.
            String newTitle = " 0 " +"  "+ item.getTitle();
            sp = new SpannableString(newTitle);
            sp.setSpan(imagespan,1,2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setVisible(R.id.direct_view,false);
        }

        helper.<TextView>getView(R.id.tv_title).setText(sp);
        helper.getView(R.id.rl_direct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.getInstance().openVideoDetailsWithTitle(mContext, item.getId(),item.getTitle());
            }
        });
    }
}
