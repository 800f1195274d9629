/*
 * Shows a fixed row of four home shortcut tiles. The data items are just the indices 0 to 3, and
 * each index selects a title and an icon from parallel static arrays. Each tile is inflated as a
 * square a quarter of the screen width wide. Tapping a tile either posts a StateHolder event or
 * opens the schoolroom or news screen, depending on the index.
 */
package com.ralnonia.ryx.ui.adapter.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.AppConfig;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.event.StateHolder;

import java.util.ArrayList;

public class HomeThemeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * titles and icons are read with the same index, so they must stay the same length and in
     * matching order.
     */
    private static final String[] titles = {"线上课程","线下课程","名师讲堂","行业资讯"};
    private static final int[] icons = {R.mipmap.sy_xianshang,R.mipmap.sy_xianxia,
            R.mipmap.sy_mingshi,R.mipmap.ic_news};

    public HomeThemeAdapter() {
        super(R.layout.item_home1);
        // Filled here rather than passed to super, so the list holds 0 to 3 before any binding
        // happens.
        mData = new ArrayList<>();
        for(int i = 0; i < titles.length; i ++) mData.add(i);
    }

    @Override
    public int getItemCount() {
        // Fixed to the title count rather than derived from mData.
        return titles.length;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View v = mLayoutInflater.inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int width = AppConfig.ScreenUtils.screenWith;

        // With a screen width of 1080 px each tile is 270 x 270; the integer division drops any
        // remainder.
        lp.width = width / 4;
        lp.height = width / 4;
        return v;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer position) {
        helper.setImageResource(R.id.iv_share_item,icons[position]);
        helper.setText(R.id.tv_share_item,titles[position]);

        LinearLayout tab = helper.<LinearLayout>getView(R.id.iv_tab);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches on the item index, not the adapter position. Indices 0 and 1 hand a
                // StateHolder to EventBusUtils.post; 2 and 3 navigate.
                switch (position){
                    case 0:
                        EventBusUtils.post(new StateHolder(0));
                        break;
                    case 1:
                        EventBusUtils.post(new StateHolder(2));
                        break;
                    case 2:
                        Navigator.getInstance().openSchoolroom(mContext);
                        break;
                    case 3:
                        Navigator.getInstance().openNews(mContext);
                        break;
                }
            }
        });
    }
}
