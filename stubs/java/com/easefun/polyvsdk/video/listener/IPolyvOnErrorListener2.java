// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnErrorListener2 {

    /**
     * @return true when the error was handled
     */
    boolean onError();
}
