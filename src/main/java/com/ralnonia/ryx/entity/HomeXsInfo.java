package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * An online-course card of the sample home data (MockDataProvider.getHomeXsList); img is an image
 * URL.
 */
public class HomeXsInfo extends BaseInfo {
    private String img;
    private String content;
    private String number;
    private String price;

    public void setImg(String img) {
        this.img = img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
