/*
 * Wraps one VersionInfo in a BaseInfo subtype; the field named list holds a single object, not a
 * collection.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.VersionInfo;

public class VersionJson extends BaseInfo {


    private VersionInfo list;

    public VersionInfo getList() {
        return list;
    }

    public void setList(VersionInfo list) {
        this.list = list;
    }
}
