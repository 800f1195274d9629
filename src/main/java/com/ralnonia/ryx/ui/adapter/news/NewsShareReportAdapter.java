/*
 * Shows a fixed grid of five actions, four share targets and a report action, each in a square
 * cell a quarter of the screen width wide. The data holds only the indexes 0 to 4, which pick the
 * icon and title from two parallel arrays. A click posts an event through EventBusUtils: an
 * IdRequest with a target code for sharing, or a VoidModel for reporting. Subscribers do the
 * actual work.
 */
package com.ralnonia.ryx.ui.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.AppConfig;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.VoidModel;

import java.util.ArrayList;

/**
 * 新闻详情分享和举报
 */

public class NewsShareReportAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Parallel to SHARE_ICONS: one index gives both title and icon, so both arrays must keep the
     * same length and order.
     */
    private static final String[] SHARE_TITLES = {"微信", "朋友圈", "微博", "QQ", "举报"};
    private static final int[] SHARE_ICONS = {R.mipmap.share_wx, R.mipmap.share_friend, R.mipmap.share_wb,
            R.mipmap.share_qq, R.mipmap.ic_report_gary};

    public NewsShareReportAdapter() {
        super(R.layout.item_pop_course_details);

        // Each item is its own index, so convert can use the value directly as an array index.
        mData = new ArrayList<>();
        for (int i = 0; i < SHARE_TITLES.length; i++) {
            mData.add(i);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer position) {
        helper.setImageResource(R.id.iv_share_item, SHARE_ICONS[position]);

        helper.setText(R.id.tv_share_item, SHARE_TITLES[position]);

        LinearLayout ll_tab = helper.getView(R.id.iv_tab);

        ll_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Codes don't follow cell order: WeChat cell 0 posts 3, moments posts 1, Weibo
                // posts 2 and QQ posts 0; ExclusiveFragment's listenShare reads the same codes.
                switch (position) {
                    case 0://微信
                        EventBusUtils.post(new IdRequest(3));
                        break;
                    case 1://朋友圈
                        EventBusUtils.post(new IdRequest(1));
                        break;
                    case 2://微博
                        EventBusUtils.post(new IdRequest(2));
                        break;
                    case 3://qq
                        EventBusUtils.post(new IdRequest(0));
                        break;
                    case 4://举报
                        EventBusUtils.post(new VoidModel());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at the title array length, matching the five entries added in the constructor.
        return SHARE_TITLES.length;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = mLayoutInflater.inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Both sides take a quarter of screenWith, so cells are square; a 1080-pixel width gives
        // 270 by 270.
        params.width = AppConfig.ScreenUtils.screenWith / 4;
        params.height = AppConfig.ScreenUtils.screenWith / 4;
        return view;
    }
}
