/*
 * Base list adapter over a plain array: getView reuses rows through CommonViewHolder with the
 * subclass's layout, then calls bindItem, so subclasses only write the binding.
 */
package com.ralnonia.ryx.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ArrayAdapterBase<T> extends BaseAdapter {


    T[] items;


    /**
     * Does not call notifyDataSetChanged; callers do that after replacing items.
     */
    public void setItems(T[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array counts as empty.
        return  null == items? 0:items.length;
    }

    @Override
    public Object getItem(int position) {
        return null == items ? null : items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = CommonViewHolder.get(parent.getContext(), convertView, parent, getLayoutId());
        bindItem(viewHolder, position);
        return viewHolder.getItemView();
    }

    protected abstract int getLayoutId();

    protected abstract void bindItem(CommonViewHolder viewHolder, int position);
}
