// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {

    /**
     * @param speed bytes per second
     */
    void onSpeed(int speed);
}
