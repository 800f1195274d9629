/*
 * Inflates an item layout once and caches view lookups by id, for adapters that recycle
 * convertView. get builds a new holder when no recycled view is passed, and otherwise returns the
 * holder stored in that view's tag. The constructor sets that tag, which is what lets the round
 * trip work.
 */
package com.ralnonia.ryx.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CommonViewHolder {
    private View itemView;
    /**
     * Maps view ids to views already found, so findViewById runs only once for each id that
     * resolves.
     */
    private final SparseArray<View> views;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
        //构造方法里具体里获取view
        views = new SparseArray<>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        //打标记，可以在别的地方取出该标记
        itemView.setTag(this);
    }

    public static CommonViewHolder get(Context context, View view, ViewGroup parent, int layoutId) {
        //已经被打过标记
        if (view == null) {
            return new CommonViewHolder(context, parent, layoutId);
        } else {
            // Expects the recycled view to have been inflated by this class, because any other tag
            // fails the cast.
            return (CommonViewHolder) view.getTag();
        }
    }

    /**
     * 通过存取控件id对View的判断可以
     * 类型泛型
     */
    public <T extends View> T findView(int id) {
        //取出控件
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // An id that is not found is stored as null, and it is looked up again on the next
            // call because a null entry counts as absent.
            views.put(id, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }
}
