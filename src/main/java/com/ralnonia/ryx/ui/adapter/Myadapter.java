package com.ralnonia.ryx.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;

import java.util.ArrayList;

/**
 * The entry grid of the "my" tab: my courses, my collection, the teachers I follow and my
 * downloads. Each item is its own index into the names and icons; the pages ask for a login
 * themselves where they need one.
 */
public class Myadapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private static final String[] names = {"我的课程", "我的收藏", "我的关注", "我的下载"};
    private static final int[] icons = {R.mipmap.all_course, R.mipmap.shoucang_01,
            R.mipmap.ic_default_head, R.mipmap.download};

    public Myadapter() {
        super(R.layout.item_pop_course_details, new ArrayList<Integer>());
        for (int i = 0; i < names.length; i++) {
            mData.add(i);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final Integer index) {
        holder.setImageResource(R.id.iv_share_item, icons[index]);
        holder.setText(R.id.tv_share_item, names[index]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (index) {
                    case 0:
                        Navigator.getInstance().openMyCourses(mContext);
                        break;
                    case 1:
                        Navigator.getInstance().openMyCollections(mContext);
                        break;
                    case 2:
                        Navigator.getInstance().openMyTeachers(mContext);
                        break;
                    case 3:
                        Navigator.getInstance().openMyDownloadCourses(mContext);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
