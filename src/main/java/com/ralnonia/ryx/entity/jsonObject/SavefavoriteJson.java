/*
 * Wraps a list of SavefavoriteInfo items in a BaseInfo subtype; the list is stored and returned as
 * given and may be null.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.type.SavefavoriteInfo;

import java.util.List;

public class SavefavoriteJson extends BaseInfo {


    private List<SavefavoriteInfo> list;

    public List<SavefavoriteInfo> getList() {
        return list;
    }

    public void setList(List<SavefavoriteInfo> list) {
        this.list = list;
    }
}
