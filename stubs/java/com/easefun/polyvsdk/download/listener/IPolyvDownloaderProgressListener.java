// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
package com.easefun.polyvsdk.download.listener;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public interface IPolyvDownloaderProgressListener {

    void onDownload(long current, long total);

    void onDownloadSuccess();

    void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason);
}
