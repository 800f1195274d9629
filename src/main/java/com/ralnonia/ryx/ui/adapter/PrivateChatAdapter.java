/*
 * Shows a list of AdConfig entries as a chat. Each entry is drawn with the self layout or the
 * incoming layout, chosen by isCloseable. Its code text is passed through EmojiUtils, and its
 * image path is loaded into a head view. The list starts empty. setMessages keeps the caller's
 * list reference, and addMessage appends to whichever list is held. Both methods refresh the whole
 * list afterwards. One shared listener swallows touches on the text and the head view.
 */
package com.ralnonia.ryx.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.model.AdConfig;
import com.ralnonia.ryx.ui.view.HeadView;
import com.ralnonia.ryx.utils.EmojiUtils;

import java.util.ArrayList;

public class PrivateChatAdapter extends RecyclerView.Adapter<PrivateChatAdapter.PrivateChatViewHolder> {
    private LayoutInflater inflater;
    private static final int VIEW_TYPE_COME = 0;            // 来
    private static final int VIEW_TYPE_SELF = 1;            // 去

    private Context context;
    private ArrayList<AdConfig> messages;


    public PrivateChatAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is stored, not copied, and must not be null, since getItemCount calls size on it.
     */
    public void setMessages(ArrayList<AdConfig> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        //根据不同的实体信息返回不同的样式类型值
        AdConfig message = messages.get(position);
        // true maps to VIEW_TYPE_SELF and false to VIEW_TYPE_COME; onCreateViewHolder turns these
        // values back into a layout.
        if (message.isCloseable()) {
            return VIEW_TYPE_SELF;
        } else {
            return VIEW_TYPE_COME;
        }
    }

    @Override
    public PrivateChatViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Any type other than VIEW_TYPE_COME gets the private_self layout.
        if (viewType == VIEW_TYPE_COME) {
            view = inflater.inflate(R.layout.private_come, viewGroup, false);
        } else {
            view = inflater.inflate(R.layout.private_self, viewGroup, false);
        }
        PrivateChatViewHolder viewHolder = new PrivateChatViewHolder(view);
        return viewHolder;
    }

    /**
     * After setMessages this appends to the caller's own list, so the caller sees the new entry as
     * well.
     */
    public void addMessage(AdConfig adConfig) {
        messages.add(adConfig);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PrivateChatViewHolder holder, int position) {
        final AdConfig message = messages.get(position);
        // The text from getCode goes through EmojiUtils.replaceCodesWithIcons before it is shown.
        SpannableString spannableString = new SpannableString(message.getCode());
        holder.mContent.setText(EmojiUtils.replaceCodesWithIcons(context, spannableString));
        // Glide shows chatuser_head_icon until the image path has loaded, and also when a recycled
        // row starts a new load.
        com.bumptech.glide.Glide.with(context).load(message.getImagePath()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.chatuser_head_icon)).into(holder.mHeadIcon);
        holder.mContent.setOnTouchListener(consumeTouchListener);
        holder.mHeadIcon.setOnTouchListener(consumeTouchListener);
    }

    /**
     * Returning true marks every touch as handled, so these views never pass touches on to the
     * row. All holders share this one instance.
     */
    private View.OnTouchListener consumeTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    /**
     * ButterKnife.bind fills both fields through the matching binding class, which looks each view
     * up by id.
     */
    public final class PrivateChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_private_head)
        public HeadView mHeadIcon;
        @BindView(R.id.id_private_msg)
        TextView mContent;

        PrivateChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
