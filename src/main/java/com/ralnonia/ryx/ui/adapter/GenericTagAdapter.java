/*
 * Feeds a FlowTagLayout with tags built from a list of any element type, showing each String or
 * Integer item as a price label with a yen sign in front. setItems clears the list and passes the
 * new items to addItems, which appends them and calls notifyDataSetChanged, so both paths refresh
 * the layout once. No tag can be selected.
 */
package com.ralnonia.ryx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: <> 范型
 */

public class GenericTagAdapter<T> extends BaseAdapter implements FlowTagLayout.FlowTagAdapter {

    private final Context context;
    //标签集合
    private final List<T> items;

    public void setItems(List<T> items) {
        //清空原有标签
        this.items.clear();
        //添加标签
        addItems(items);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public GenericTagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        View tagView = LayoutInflater.from(context).inflate(R.layout.tag_item2, null);
        tagView.getLayoutParams();
        TextView tvTag = tagView.findViewById(R.id.tv_tag);
        //取到对应Tag
        T item = items.get(position);
        // An item of 5 shows as "￥5". Items of any other type leave the text as the layout sets
        // it.
        if (item instanceof String) {
            tvTag.setText("￥" + (String) item);
        }
        if (item instanceof Integer) {
            tvTag.setText("￥" + (Integer) item);
        }

        return tagView;
    }

    @Override
    public boolean isSelectable(int position) {
        return false;
    }
}
