/*
 * Feeds a FlowTagLayout with hot-search entries, each shown as a tag holding the entry's content
 * text. setItems clears the list and passes the new entries to addItems, which appends them and
 * notifies the layout. getItem returns the typed entry, and getView reads it to fill the label.
 */
package com.ralnonia.ryx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.HotSearchInfo;
import com.ralnonia.ryx.ui.view.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class HotSearchTagAdapter extends BaseAdapter implements FlowTagLayout.FlowTagAdapter {

    private final Context context;
    //标签集合
    private final List<HotSearchInfo> items;


    public void setItems(List<HotSearchInfo> items) {
        //清空原有标签
        this.items.clear();
        //添加标签
        addItems(items);
    }

    public void addItems(List<HotSearchInfo> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public HotSearchTagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HotSearchInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh tag view without reusing convertView.
        View tagView = LayoutInflater.from(context).inflate(R.layout.tag_item, null);
        TextView tvTag = tagView.findViewById(R.id.tv_tag);
        //取到对应Tag
        tvTag.setText(getItem(position).getContent());
        return tagView;
    }

    @Override
    public boolean isSelectable(int position) {
        // Only even positions can be selected: positions 0, 2 and 4 can be, while 1 and 3 cannot.
        return position % 2 == 0;
    }
}
