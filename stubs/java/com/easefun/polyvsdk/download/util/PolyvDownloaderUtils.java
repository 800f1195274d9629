// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// Lists the files the stand-in downloader has written in the download directory.
package com.easefun.polyvsdk.download.util;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.download.vo.PolyvDownloaderVideoVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PolyvDownloaderUtils {

    /**
     * One entry per file: status 1 for a complete "<vid>_<bitrate>.mp4", 0 for a ".part" file.
     */
    public static List<PolyvDownloaderVideoVO> getDownloadVideoList() {
        List<PolyvDownloaderVideoVO> list = new ArrayList<>();
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            String name = file.getName();
            int status;
            if (name.endsWith(".mp4")) {
                status = 1;
                name = name.substring(0, name.length() - ".mp4".length());
            } else if (name.endsWith(".mp4.part")) {
                status = 0;
                name = name.substring(0, name.length() - ".mp4.part".length());
            } else {
                continue;
            }
            int bitrateAt = name.lastIndexOf('_');
            if (bitrateAt > 0) {
                list.add(new PolyvDownloaderVideoVO(name.substring(0, bitrateAt), status));
            }
        }
        return list;
    }
}
