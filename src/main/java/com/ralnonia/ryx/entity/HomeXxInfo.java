package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * An offline-course card of the sample home data (MockDataProvider.getHomeXxList); img is an image
 * URL.
 */
public class HomeXxInfo extends BaseInfo {
    private String img;
    private String content;
    private String address;
    private String price;

    public void setImg(String img) {
        this.img = img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
