// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk.vo;

public interface PolyvVideoVO {

    String getDuration();

    long getFileSizeMatchVideoType(int bitrate);
}
