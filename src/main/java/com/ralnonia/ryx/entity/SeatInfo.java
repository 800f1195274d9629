package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * A province option: the six-digit code stored in UserInfo.province and the province name.
 */
public class SeatInfo extends BaseInfo {
    private String id;
    private String name;

    public SeatInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name, so a picker that shows items by toString shows the option's label.
     */
    @Override
    public String toString() {
        return name;
    }
}
