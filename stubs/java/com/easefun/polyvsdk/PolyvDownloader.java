// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// Nothing is fetched: a download writes a small local file for the vid and bitrate
// (<download dir>/<vid>_<bitrate>.mp4, written as .part until complete) in steps on a main-thread
// Handler clock, and reports start, progress, speed, success, failure and stop to its listeners.
// PolyvDownloaderManager decides when a started download actually runs.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStopListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class PolyvDownloader {

    private static final int CHUNK_BYTES = 8 * 1024;
    /** 64 KB in all. */
    static final long TOTAL_BYTES = 8L * CHUNK_BYTES;
    private static final long TICK_MILLIS = 250;

    private final String vid;
    private final int bitrate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private IPolyvDownloaderProgressListener progressListener;
    private IPolyvDownloaderSpeedListener speedListener;
    private IPolyvDownloaderStartListener startListener;
    private IPolyvDownloaderStopListener stopListener;

    private boolean downloading;
    private long written;
    private File partFile;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.progressListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        this.speedListener = listener;
    }

    public void setPolyvDownloadStartListener(IPolyvDownloaderStartListener listener) {
        this.startListener = listener;
    }

    public void setPolyvDownloadStopListener(IPolyvDownloaderStopListener listener) {
        this.stopListener = listener;
    }

    public void start(Context context) {
        PolyvSDKClient.getInstance().remember(context);
        start();
    }

    public void start() {
        PolyvDownloaderManager.requestStart(this);
    }

    public void stop() {
        PolyvDownloaderManager.requestStop(this);
    }

    /**
     * True while the file is being written; false while waiting, stopped or done.
     */
    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Stops the download and removes its file. True when no file of this vid and bitrate is left.
     */
    public boolean deleteVideo() {
        PolyvDownloaderManager.cancel(this);
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (dir == null) {
            return true;
        }
        File done = new File(dir, fileName());
        File part = new File(dir, fileName() + ".part");
        done.delete();
        part.delete();
        return !done.exists() && !part.exists();
    }

    String fileName() {
        return vid + "_" + bitrate + ".mp4";
    }

    /** Called by the manager when the download is queued or begins. */
    void reportStart() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (startListener != null) {
                    startListener.onStart();
                }
            }
        });
    }

    /** Called by the manager when a started or waiting download is stopped. */
    void reportStop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
    }

    /** Called by the manager when this download gets a running slot. */
    void begin() {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            fail("no download directory: " + dir);
            return;
        }
        downloading = true;
        partFile = new File(dir, fileName() + ".part");
        if (new File(dir, fileName()).exists()) {
            written = TOTAL_BYTES;
        } else {
            written = Math.min(partFile.length(), TOTAL_BYTES);
        }
        handler.postDelayed(tick, TICK_MILLIS);
    }

    /** Called by the manager to stop writing, with no callback. */
    void halt() {
        downloading = false;
        handler.removeCallbacks(tick);
    }

    private void step() {
        if (!downloading) {
            return;
        }
        if (written < TOTAL_BYTES) {
            byte[] chunk = new byte[CHUNK_BYTES];
            if (written == 0) {
                byte[] header = ("Polyv stand-in download: vid=" + vid + " bitrate=" + bitrate + "\n")
                        .getBytes(Charset.forName("UTF-8"));
                System.arraycopy(header, 0, chunk, 0, Math.min(header.length, chunk.length));
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(partFile, true);
                out.write(chunk);
            } catch (IOException e) {
                fail(e.toString());
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            written += CHUNK_BYTES;
            if (speedListener != null) {
                speedListener.onSpeed((int) (CHUNK_BYTES * 1000L / TICK_MILLIS));
            }
        }
        if (progressListener != null) {
            progressListener.onDownload(written, TOTAL_BYTES);
        }
        if (written < TOTAL_BYTES) {
            handler.postDelayed(tick, TICK_MILLIS);
            return;
        }
        File done = new File(partFile.getParentFile(), fileName());
        if (partFile.exists() && !done.exists() && !partFile.renameTo(done)) {
            fail("cannot rename " + partFile + " to " + done);
            return;
        }
        downloading = false;
        PolyvDownloaderManager.finished(this);
        if (progressListener != null) {
            progressListener.onDownloadSuccess();
        }
    }

    private void fail(final String message) {
        downloading = false;
        handler.removeCallbacks(tick);
        PolyvDownloaderManager.finished(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onDownloadFail(new PolyvDownloaderErrorReason(message));
                }
            }
        });
    }
}
