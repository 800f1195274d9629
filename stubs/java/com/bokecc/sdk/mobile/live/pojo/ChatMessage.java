// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {

    private final String userId;
    private final String userName;
    private final String userRole;
    private final String avatar;
    private final String message;
    private final String time;
    private final boolean isPublic;

    public ChatMessage(String userId, String userName, String userRole, String avatar, String message,
                       String time, boolean isPublic) {
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.avatar = avatar;
        this.message = message;
        this.time = time;
        this.isPublic = isPublic;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /** "publisher", "teacher" or "student". */
    public String getUserRole() {
        return userRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }

    /** "HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public boolean isPublic() {
        return isPublic;
    }
}
