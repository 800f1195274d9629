// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
package com.bokecc.sdk.mobile.live.pojo;

public class LoginInfo {

    private String userId;
    private String roomId;
    private String viewerName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    /**
     * The token is dropped in this stub, unlike the SDK, which keeps it for login.
     */
    public void setViewerToken(String viewerToken) {
    }
}
