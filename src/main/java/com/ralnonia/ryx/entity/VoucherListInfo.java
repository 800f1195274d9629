package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * The user's vouchers under "list"; null until set.
 */
public class VoucherListInfo extends BaseInfo {
    private List<VoucherInfo> list;

    public List<VoucherInfo> getList() {
        return list;
    }

    public void setList(List<VoucherInfo> list) {
        this.list = list;
    }
}
