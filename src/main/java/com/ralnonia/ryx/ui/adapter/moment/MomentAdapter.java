/*
 * Binds MomentInfo entries into item_moment_list rows, each holding a round portrait, a
 * MultiImageView grid of the moment's images and a nested RecyclerView of comments. Image taps go
 * to an optional OnMomentItemClickListener along with the row's adapter position and the image
 * index. Clicks on iv_more and tv_comment are registered with the base adapter's child-click
 * mechanism. The nested list's layout manager, adapter and divider are created once per row view
 * and kept across recycling, so a rebound row reuses them.
 */
package com.ralnonia.ryx.ui.adapter.moment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.ui.widget.decoration.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CommentInfo;
import com.ralnonia.ryx.entity.moment.MomentImageInfo;
import com.ralnonia.ryx.entity.moment.MomentInfo;
import com.ralnonia.ryx.ui.view.MultiImageView;
import com.ralnonia.ryx.utils.DensityUtils;

import java.util.List;

public class MomentAdapter extends BaseQuickAdapter<MomentInfo, BaseViewHolder> {

    public interface OnMomentItemClickListener {
        /**
         * ownPosition is the moment's adapter position, and itemPosition is the index within its
         * image list.
         */
        void onImageClick(int ownPosition, int itemPosition, View imageView);
    }

    private OnMomentItemClickListener listener;

    public MomentAdapter() {
        super(R.layout.item_moment_list, null);
    }

    public void setMomentItemClickListener(OnMomentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MomentInfo item) {
        XImageView2 imageView = helper.getView(R.id.iv_portrait);
        imageView.setCircle();
        // Every row loads the same fixed URL, not a value taken from the MomentInfo.
        imageView.setImageUrl("http://images.example/Uploads/Picture/2017-08-04/598434936d5d7.jpg");

        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.tv_comment);

        List<MomentImageInfo> list = item.getImages().getList();
        MultiImageView imageView1 = helper.getView(R.id.miv_image);
        imageView1.setList(list);
        imageView1.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getAdapterPosition is read at tap time, so it reflects the row's current
                // position rather than its position at bind time.
                if (listener != null) listener.onImageClick(helper.getAdapterPosition(), position, view);
            }
        });

        RecyclerView recyclerView = helper.getView(R.id.rv_moment_comment);
        if(recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        // Comments are added only when the adapter is first attached: three CommentInfo entries
        // built from fixed strings. They stay in place when the row is rebound to another moment.
        if(recyclerView.getAdapter() == null) {
            CommentListAdapter adapter = new CommentListAdapter();
            recyclerView.setAdapter(adapter);
            for(int i = 0; i < 3; i ++) adapter.addData(new CommentInfo("sample_user", "dwijdoiqjdijqodhhuqw"));
        }

        // The decoration is stored in the view's tag so a recycled row does not add a second one;
        // without this check the spacing would build up on each bind.
        DividerItemDecoration decoration = (DividerItemDecoration) recyclerView.getTag();
        if(decoration == null) {
            decoration = new DividerItemDecoration(0, DensityUtils.dp2px(mContext, 2));
            recyclerView.addItemDecoration(decoration);
            recyclerView.setTag(decoration);
        }
    }



}
