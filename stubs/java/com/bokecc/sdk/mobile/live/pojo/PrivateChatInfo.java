// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// The stand-in room has nobody to chat with privately, so none of these is ever handed out.
package com.bokecc.sdk.mobile.live.pojo;

public class PrivateChatInfo {

    private String fromUserId;
    private String fromUserName;
    private String fromUserRole;
    private String fromUserAvatar;
    private String toUserId;
    private String toUserName;
    private String msg;
    private String time;

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserRole() {
        return fromUserRole;
    }

    public String getFormUserAvatar() {
        return fromUserAvatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }
}
