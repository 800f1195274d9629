// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {

    void callback(boolean start, boolean end);
}
