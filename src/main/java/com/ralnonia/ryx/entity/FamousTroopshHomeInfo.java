package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * A course row of a teacher's home page in the sample data
 * (MockDataProvider.getFamousTroopsHomeList).
 */
public class FamousTroopshHomeInfo extends BaseInfo {
    private String time;
    private String content;
    private String price;

    public void setTime(String time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
