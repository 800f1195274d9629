/*
 * Renders each comment as one line of text in the form name：content, with the name part colored
 * and clickable. A tap on the name goes through HighlightMovementMethod, which shades the span
 * while it is pressed and then runs its listener; here that listener only logs. Only the name
 * range carries spans, so the content text stays plain.
 */
package com.ralnonia.ryx.ui.adapter.moment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.util.Logger;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.CommentInfo;
import com.ralnonia.ryx.ui.view.ListenerClickableSpan;

class CommentListAdapter extends BaseQuickAdapter<CommentInfo, BaseViewHolder> {

    public CommentListAdapter( ) {
        super(R.layout.item_moment_comment_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfo item) {
        TextView contentText = helper.getView(R.id.tv_content);
        ListenerClickableSpan nameSpan = new ListenerClickableSpan(new ListenerClickableSpan.OnSpanClickListener() {
            @Override
            public void onSpanClick(View view, ListenerClickableSpan span) {
                Logger.log("click", "name");
            }
        });
        ListenerClickableSpan contentSpan = new ListenerClickableSpan(new ListenerClickableSpan.OnSpanClickListener() {
            @Override
            public void onSpanClick(View view, ListenerClickableSpan span) {
                Logger.log("click", "content");
            }
        });

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_blue_pressed));
        String name = item.getName();
        String content = item.getContent();
        // For name "Ann" and content "hi" the text is "Ann：hi", and the spans below cover indices
        // 0 to 3, which is the name only; a full-width colon separates the two parts.
        SpannableStringBuilder builder = new SpannableStringBuilder(name + "：" + content);
        // name must not be null, since its length sets the span end; INCLUSIVE_INCLUSIVE lets the
        // span grow if text is inserted at either edge.
        builder.setSpan(nameSpan, 0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(colorSpan, 0, name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 点击名字时高亮并触发点击
        contentText.setMovementMethod(new HighlightMovementMethod(mContext.getResources().getColor(R.color.gray),
                mContext.getResources().getColor(R.color.gray_text)));
        contentText.setText(builder);
    }
}
