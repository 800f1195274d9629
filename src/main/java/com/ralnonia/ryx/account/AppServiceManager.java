package com.ralnonia.ryx.account;

import com.neo.duan.util.Logger;

/**
 * Starts the app's own background work once per process, after the third-party SDKs are set up
 * (AppInitializer.startAppServices). Later calls to start do nothing.
 */
public class AppServiceManager {
    private static final String TAG = AppServiceManager.class.getSimpleName();

    private boolean started = false;

    public static AppServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AppServiceManager() {
    }

    /**
     * The app declares no long-running service of its own: downloads run through the Polyv
     * downloader and their notification service is bound by the download pages themselves. So
     * starting only records that the app services are up.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Logger.log(TAG, "app services started");
    }

    private static class SingletonHolder {
        private static final AppServiceManager INSTANCE = new AppServiceManager();
    }
}
