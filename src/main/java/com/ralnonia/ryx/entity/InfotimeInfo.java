package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * A serialized date object as the server sends it (e.g. UserInfo.tcreate); time is in
 * milliseconds since the epoch.
 */
public class InfotimeInfo extends BaseInfo {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
