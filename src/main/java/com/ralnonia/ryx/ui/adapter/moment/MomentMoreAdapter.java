/*
 * Supplies the tiles of a moment's more menu: a delete item and a report item, each drawn as a
 * square a quarter of the screen width wide. The no-arg constructor shows both, and the boolean
 * constructor drops delete when passed false. A tap is matched on the item's display name, and
 * only the report label posts a VoidModel event; tapping delete does nothing here.
 */
package com.ralnonia.ryx.ui.adapter.moment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.AppConfig;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.ItemInfo;
import com.ralnonia.ryx.event.VoidModel;

import java.util.ArrayList;
import java.util.List;

public class MomentMoreAdapter extends BaseQuickAdapter<ItemInfo, BaseViewHolder> {

    /**
     * Static, so every adapter instance puts these same two ItemInfo objects in its list.
     */
    private static ItemInfo deleteItem = new ItemInfo("删除", R.mipmap.delete_btn );
    private static ItemInfo reportItem = new ItemInfo("举报", R.mipmap.ic_report );

    private static final String[] labels = {"删除", "举报"};
    private static final int[] icons = {R.mipmap.delete_btn, R.mipmap.ic_report};

    private List<ItemInfo> extraItems = new ArrayList<>();

    public MomentMoreAdapter( ) {
        super(R.layout.item_pop_course_details);
        mData = new ArrayList<>();
        mData.add(deleteItem);
        mData.add(reportItem);
    }

    /**
     * With false the list holds only the report item.
     */
    public MomentMoreAdapter(boolean hasDeleteBtn) {
        super(R.layout.item_pop_course_details);
        mData = new ArrayList<>();
        if ( hasDeleteBtn ){
            mData.add(deleteItem);
        }
        mData.add(reportItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ItemInfo item) {
        helper.setImageResource(R.id.iv_share_item,item.getResId());
        helper.setText(R.id.tv_share_item,item.getItemName());

        LinearLayout tab = helper.<LinearLayout>getView(R.id.iv_tab);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the match uses the shown text, renaming a label also changes which tiles
                // respond.
                switch (item.getItemName()){
                    case "举报":
                        EventBusUtils.post(new VoidModel());
                        break;
                }
            }
        });
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View v = mLayoutInflater.inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int width = AppConfig.ScreenUtils.screenWith;

        // A screen width of 1080 px gives tiles of 270 x 270.
        lp.width = width / 4;
        lp.height = width / 4;
        return v;
    }
}
