package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * An industry option: the id stored in UserInfo.industry and the label shown for it.
 */
public class IndustryInfo extends BaseInfo {
    private String id;
    private String name;

    public IndustryInfo(String id, String name) {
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
