// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// Keeps one PolyvDownloader per vid and bitrate. At most two downloads run at a time; a download
// started while both slots are taken waits in line and runs when a slot frees up.
package com.easefun.polyvsdk;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PolyvDownloaderManager {

    private static final int MAX_RUNNING = 2;

    private static final Map<String, PolyvDownloader> downloaders = new LinkedHashMap<>();
    private static final List<PolyvDownloader> running = new ArrayList<>();
    private static final LinkedList<PolyvDownloader> waiting = new LinkedList<>();

    private static String key(String vid, int bitrate) {
        return vid + "_" + bitrate;
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.get(key(vid, bitrate));
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate);
            downloaders.put(key(vid, bitrate), downloader);
        }
        return downloader;
    }

    /**
     * Stops the download (no stop callback) and forgets it; deleteVideo on the result removes its
     * file.
     */
    public static synchronized PolyvDownloader clearPolyvDownload(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.remove(key(vid, bitrate));
        if (downloader == null) {
            return new PolyvDownloader(vid, bitrate);
        }
        cancel(downloader);
        return downloader;
    }

    public static synchronized boolean isWaitingDownload(String vid, int bitrate) {
        PolyvDownloader downloader = downloaders.get(key(vid, bitrate));
        return downloader != null && waiting.contains(downloader);
    }

    /**
     * Starts every known download whose file is not complete yet.
     */
    public static synchronized void startAll(Context context) {
        PolyvSDKClient.getInstance().remember(context);
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        for (PolyvDownloader downloader : new ArrayList<>(downloaders.values())) {
            if (dir == null || !new File(dir, downloader.fileName()).exists()) {
                requestStart(downloader);
            }
        }
    }

    public static synchronized void stopAll() {
        for (PolyvDownloader downloader : new ArrayList<>(waiting)) {
            requestStop(downloader);
        }
        for (PolyvDownloader downloader : new ArrayList<>(running)) {
            requestStop(downloader);
        }
    }

    static synchronized void requestStart(PolyvDownloader downloader) {
        if (running.contains(downloader) || waiting.contains(downloader)) {
            return;
        }
        if (running.size() < MAX_RUNNING) {
            running.add(downloader);
            downloader.reportStart();
            downloader.begin();
        } else {
            waiting.add(downloader);
            downloader.reportStart();
        }
    }

    static synchronized void requestStop(PolyvDownloader downloader) {
        if (cancel(downloader)) {
            downloader.reportStop();
        }
    }

    /** Takes the download out of the running or waiting list; true if it was in one. */
    static synchronized boolean cancel(PolyvDownloader downloader) {
        boolean wasRunning = running.remove(downloader);
        boolean wasWaiting = waiting.remove(downloader);
        downloader.halt();
        if (wasRunning) {
            promote();
        }
        return wasRunning || wasWaiting;
    }

    /** A running download succeeded or failed. */
    static synchronized void finished(PolyvDownloader downloader) {
        if (running.remove(downloader)) {
            promote();
        }
    }

    private static void promote() {
        while (running.size() < MAX_RUNNING && !waiting.isEmpty()) {
            PolyvDownloader next = waiting.removeFirst();
            running.add(next);
            next.reportStart();
            next.begin();
        }
    }
}
