/*
 * Wraps the list of HotSearchInfo entries under the field module; the list is stored and returned
 * as given and may be null.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

public class HotSearchListInfo extends BaseInfo {

    private List<HotSearchInfo> module;

    public List<HotSearchInfo> getModule() {
        return module;
    }

    public void setModule(List<HotSearchInfo> module) {
        this.module = module;
    }
}
