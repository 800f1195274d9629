/*
 * Shows a fixed row of four share targets, whose data items are indices 0–3 into parallel name and
 * icon arrays. Tapping a target posts an IdRequest whose code is not the index: 0→1, 1→3, 2→0,
 * 3→2. Each cell is sized as a square one quarter of the screen width.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.AppConfig;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.event.IdRequest;

import java.util.ArrayList;

public class CourseDetailsShareAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * The names and the icons are indexed by the same integer, so both arrays must keep the same
     * length and order.
     */
    private static final String[] shareNames = {"朋友圈", "微信", "QQ", "微博"};
    private static final int[] shareIcons = {R.mipmap.pyq_01, R.mipmap.share_wx,
            R.mipmap.qq_03, R.mipmap.wb_04};

    public CourseDetailsShareAdapter() {
        super(R.layout.item_pop_course_details, null);
        // Fills the data with 0..3, one index per share target.
        mData = new ArrayList<>();
        for (int i = 0; i < shareNames.length; i++) {
            mData.add(i);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer integer) {
        holder.setImageResource(R.id.iv_share_item, shareIcons[integer]);
        holder.setText(R.id.tv_share_item, shareNames[integer]);

        LinearLayout llItem = holder.getView(R.id.iv_tab);
        // The index is stored on the view so the click handler reads the value bound at click
        // time.
        llItem.setTag(integer);

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer index= (Integer) v.getTag();
                // Indices outside 0–3 match no case and post nothing.
                switch (index){
                    case 0://朋友圈
                        EventBusUtils.post(new IdRequest(1));
                        break;
                    case 1://微信
                        EventBusUtils.post(new IdRequest(3));
                        break;
                    case 2://QQ
                        EventBusUtils.post(new IdRequest(0));
                        break;
                    case 3://微博
                        EventBusUtils.post(new IdRequest(2));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the names array, not from mData, so it is always four.
        return shareNames.length;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = mLayoutInflater.inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int screenWith = AppConfig.ScreenUtils.screenWith;
        // Integer division, e.g. a screen width of 1080 gives 270-pixel square cells. The height
        // uses the same width so the cells stay square.
        params.width = screenWith / 4;//每行显示4个
        params.height = screenWith/4;
        return view;
    }
}
