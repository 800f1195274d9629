// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not available here.
// A lesson as the cloud would describe it. With no cloud, its length (5 to 25 minutes) and its
// file sizes are derived from the vid, so the same vid always gives the same values.
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.util.Locale;

public class Video implements PolyvVideoVO {

    public enum HlsSpeedType {
        SPEED_1X("1x");

        private final String name;

        HlsSpeedType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final int durationSeconds;

    Video(String vid) {
        this.durationSeconds = 300 + (vid.hashCode() & 0x7fffffff) % 1200;
    }

    /**
     * "HH:MM:SS".
     */
    @Override
    public String getDuration() {
        return String.format(Locale.US, "%02d:%02d:%02d",
                durationSeconds / 3600, durationSeconds / 60 % 60, durationSeconds % 60);
    }

    /**
     * Bytes for bitrate 1, 2 or 3 (about 40, 80 and 120 KB per second of video).
     */
    @Override
    public long getFileSizeMatchVideoType(int bitrate) {
        int level = Math.max(1, Math.min(3, bitrate));
        return (long) durationSeconds * 40L * 1024L * level;
    }
}
