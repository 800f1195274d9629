/*
 * Wraps a list of MomentImageInfo so a moment's images travel as one BaseInfo value. The list is
 * stored as passed, so later changes to it show through.
 */
package com.ralnonia.ryx.entity.moment;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

public class MomentImages extends BaseInfo {

    private List<MomentImageInfo> list;

    public MomentImages(List<MomentImageInfo> list) {
        this.list = list;
    }

    public List<MomentImageInfo> getList() {
        return list;
    }

    public void setList(List<MomentImageInfo> list) {
        this.list = list;
    }


}
