/*
 * Holds the live room's public chat messages and shows each one as a RecyclerView row.
 * getItemViewType sorts a message into one of four kinds: tip, own, other user's or system.
 * onCreateViewHolder then inflates that kind's layout, and onBindViewHolder fills it. Tips are
 * parsed with a regex, and private notes get a colored prefix. The message list is shared by
 * reference with callers through setMessages and getMessages, and addMessage keeps it to 300
 * entries. maskPhone and joinMasked hide four digits of a phone-number-like name.
 */
package com.ralnonia.ryx.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.neo.duan.util.StringUtils;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.model.AdConfig;
import com.ralnonia.ryx.utils.DensityUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LivePublicChatAdapter extends RecyclerView.Adapter<LivePublicChatAdapter.ChatViewHolder> {
    private Context context;

    private LayoutInflater mInflater;

    private String viewerId;// 用户的Id

    private int viewTypeOther = 0;// 代表单聊或者组聊item的view type 0
    private int viewTypeSelf = 1;// 代表自己发送消息时候的item view type 1
    private int viewTypeSystem = 2;// 代表系统消息的view type 2
    private int viewTypeRedpack = 3;// 代表打赏消息的view type 3

    private ArrayList<AdConfig> messages = new ArrayList<AdConfig>();
    UserInfo currentUser;

    public LivePublicChatAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // The viewer id is read once, at construction, so rows are classed as "own" against
        // whoever was viewing then; with no viewer it is "", which no ordinary sender name should
        // equal.
        Viewer viewer = DWLive.getInstance().getViewer();
        if (viewer == null) {
            this.viewerId = "";
        } else {
            this.viewerId = viewer.getId();
        }
    }

    /**
     * The list is kept by reference, not copied, so later addMessage calls change the caller's
     * list too; a null list counts as empty in getItemCount.
     */
    public void setMessages(ArrayList<AdConfig> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public ArrayList<AdConfig> getMessages() {
        return messages;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        AdConfig message = messages.get(position);
        // The tip check comes first, so any message whose text holds the tip phrase gets the tip
        // layout even if it also meets the system-message test below.
        if (message.getCode().contains("给老师打赏了")) {
            return viewTypeRedpack;
        }
        // A system message is one with every other field blank, not clickable and closeable; only
        // its text (getCode) is shown.
        if (message.getName().isEmpty() && message.getUrl().isEmpty() && !message.isClickable()
                && message.isCloseable() && message.getTag().isEmpty() && message.getImagePath().isEmpty()) {
            return viewTypeSystem;
        } else if (message.getName().equals(viewerId)) {
            return viewTypeSelf;
        } else {
            return viewTypeOther;
        }
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 根据不同的item type加载不同的布局文件
        View v = null;
        if (viewType == this.viewTypeRedpack) {// 打赏消息
            v = mInflater.inflate(R.layout.activity_redpack, parent, false);
            ChatViewHolder holder = new ChatViewHolder(v);
            return holder;
        } else if (viewType == this.viewTypeSelf) {// 自己
            v = mInflater.inflate(R.layout.live_portrait_chat_single_self, parent, false);
            ChatViewHolder holder = new ChatViewHolder(v);
            return holder;
        } else if (viewType == this.viewTypeOther) {// 单聊或者组聊
            v = mInflater.inflate(R.layout.live_portrait_chat_single_other, parent, false);
            // Returning true consumes every touch on other users' rows, so the row view itself
            // never handles a touch gesture.
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            ChatViewHolder holder = new ChatViewHolder(v);
            return holder;
        } else {// 系统消息
            v = mInflater.inflate(R.layout.live_protrait_system_broadcast, parent, false);
            ChatViewHolder holder = new ChatViewHolder(v);
            return holder;
        }
    }

    public void addMessage(AdConfig message) {
        messages.add(message);
        // Once a 301st message arrives, the oldest one at index 0 is dropped, so the list stays at
        // 300 when it grows only through this method.
        if (messages.size() > 300) {
            messages.remove(0);
        }

        // A full refresh is needed because removing index 0 shifts every position, and position 0
        // carries special padding.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        // Only the first row gets a 14dp top gap; the others are reset to 0 because a recycled
        // holder may still carry that padding.
        if (position == 0) {
            holder.itemView.setPadding(
                    0, DensityUtils.dp2px(context, 14.0F), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        AdConfig message = messages.get(position);
        if (message.getName().isEmpty() && message.getUrl().isEmpty() && !message.isClickable()
                && message.isCloseable() && message.getTag().isEmpty() && message.getImagePath().isEmpty()) {
            holder.mBroadcast.setText(message.getCode());
        } else {
            String content = message.getCode();
            // Group 1 captures the tipper's name and group 2 the amount. For example,
            // "[em2_08]Li给老师打赏了￥5元" puts "Li" in the name view and "5" in the content view.
            String pattern = "\\[em2_08](.*)给老师打赏了￥(.*)元";
            String name = "";
            String money = "";
            String msg = "";
            // 创建 Pattern 对象
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(content);
            if(m.find( )) {
                name = m.group(1);
                money = m.group(2);
                msg = money;
                holder.mContent.setText(msg);
                holder.mName.setText(name);
                holder.mHeadView.setImageResource(R.mipmap.redpack);
            } else {
                // With no image path the default head image is used; otherwise the row loads it
                // from that path.
                if (StringUtils.isEmpty(message.getImagePath())) {
                    holder.mHeadView.setImageResource(R.mipmap.headview);
                } else {
                    holder.mHeadView.setImageUrl(message.getImagePath());
                }
                // getUrl holds the sender's display name; mode 0 adds a teacher label and mode 1
                // an assistant label, and other modes add none.
                name = maskPhone(message.getUrl());
                if (message.getMode() == 0) {
                    name += "【老师】";
                } else if (message.getMode() == 1) {
                    name += "【助教】";
                }
                holder.mName.setText(name);
                if (message.getPosition() == 1) {
                    msg = "对你说：";
                    SpannableString spannableString = new SpannableString(msg + content);
                    // Span 0–4 covers exactly the four characters of the "对你说：" prefix, coloring
                    // it orange and leaving the message text in the default color.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EE812D")), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.mContent.setText(spannableString);
                } else {
                    holder.mContent.setText(content);
                }
            }
        }
    }

    final class ChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pc_chat_single_msg)
        TextView mContent;
        @BindView(R.id.pc_chat_single_name)
        TextView mName;
        @BindView(R.id.pc_chat_system_broadcast)
        TextView mBroadcast;
        @BindView(R.id.id_private_head)
        XImageView2 mHeadView;

        ChatViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * phone must not be null. "13812345678" matches cn and becomes "138****5678". "ryx13812345678"
     * matches cnOnline and becomes "ryx138****5678". A string can match at most one of the two, so
     * only one mask applies.
     */
    public String maskPhone(String phone) {
        StringBuffer buffer = new StringBuffer(phone);
        // 中国大陆手机正则表达式
        String cn = "1[0-9]{10}";
        String cnOnline = "ryx1[0-9]{10}";
        if (phone.matches(cnOnline)) {
            // 将第6～9位，共4位替换为****
            buffer.replace(6, 10, "****");
        }
        if (phone.matches(cn)) {
            // 将第3～6位，共4位替换为****
            buffer.replace(3, 7, "****");
        }
        return buffer.toString();
    }

    public String joinMasked(String nickName,String role) {
        // Masking uses indices into the nickname, which is at the front of the buffer, so the
        // appended role is untouched: "13812345678" with "【老师】" gives "138****5678【老师】".
        StringBuffer buffer = new StringBuffer(nickName + role);
        // 中国大陆手机正则表达式
        String cn = "1[0-9]{10}";
        String cnOnline = "ryx1[0-9]{10}";
        if (nickName.matches(cnOnline)) {
            // 将第6～9位，共4位替换为****
            buffer.replace(6, 10, "****");
        }
        if (nickName.matches(cn)) {
            // 将第3～6位，共4位替换为****
            buffer.replace(3, 7, "****");
        }
        int length = nickName.length();
        int length1 = role.length();
        return buffer.toString();
    }
}
