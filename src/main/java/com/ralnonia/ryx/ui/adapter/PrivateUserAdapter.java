package com.ralnonia.ryx.ui.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.model.PrivateChatUser;
import com.ralnonia.ryx.ui.view.HeadView;
import com.ralnonia.ryx.utils.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The people the viewer has private chats with, newest conversation first. Each entry is an
 * PrivateChatUser filled by the live page: id is the other user's id, name the name, icon
 * the avatar address, lastMessage the last message, time its time, and read tells
 * whether that message has been read. An unread entry shows a dot.
 */
public class PrivateUserAdapter extends RecyclerView.Adapter<PrivateUserAdapter.UserViewHolder> {

    private final List<PrivateChatUser> users = new ArrayList<>();

    public List<PrivateChatUser> getUsers() {
        return users;
    }

    /**
     * A user already in the list is replaced by the new entry, which moves to the top.
     */
    public void addUser(PrivateChatUser user) {
        for (int i = 0; i < users.size(); i++) {
            String id = users.get(i).getId();
            if (id != null && id.equals(user.getId())) {
                users.remove(i);
                break;
            }
        }
        users.add(0, user);
        notifyDataSetChanged();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_private_user_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        PrivateChatUser user = users.get(position);
        holder.name.setText(user.getName());
        String message = user.getLastMessage() == null ? "" : user.getLastMessage();
        holder.message.setText(EmojiUtils.replaceCodesWithIcons(holder.itemView.getContext(), new SpannableString(message)));
        holder.time.setText(user.getTime());
        holder.unread.setVisibility(user.isRead() ? View.GONE : View.VISIBLE);
        Glide.with(holder.itemView.getContext()).load(user.getIcon())
                .apply(new RequestOptions().placeholder(R.drawable.chatuser_head_icon)).into(holder.head);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static final class UserViewHolder extends RecyclerView.ViewHolder {
        final HeadView head;
        final TextView name;
        final TextView message;
        final TextView time;
        final View unread;

        UserViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.live_private_user_head);
            name = view.findViewById(R.id.live_private_user_name);
            message = view.findViewById(R.id.live_private_user_msg);
            time = view.findViewById(R.id.live_private_user_time);
            unread = view.findViewById(R.id.live_private_user_unread);
        }
    }
}
