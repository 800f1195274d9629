/*
 * Wraps one HotSearchListInfo in a BaseInfo subtype; the field named list holds a single object,
 * not a collection.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.HotSearchListInfo;

public class HotSearchJson extends BaseInfo {


    private HotSearchListInfo list;

    public HotSearchListInfo getList() {
        return list;
    }

    public void setList(HotSearchListInfo list) {
        this.list = list;
    }
}
