/*
 * Shows each string of the array as emoji text, except the entry "delete", which shows a delete
 * icon instead.
 */
package com.ralnonia.ryx.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnonia.ryx.R;

/**
 * 表情适配器
 */
public class EmojiAdapter extends ArrayAdapterBase<String> {
    @Override
    protected void bindItem(CommonViewHolder viewHolder, int position) {
        ImageView imageView = (ImageView) viewHolder.findView(R.id.id_item_emoji);
        TextView textView = (TextView) viewHolder.findView(R.id.tv_item_emoji);
        // Both branches set both visibilities because rows are recycled: a row that last showed
        // the icon must hide it again to show text.
        if(TextUtils.equals(items[position],"delete")){
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.em2_del);
        }else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(items[position]);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_emoji;
    }
}
