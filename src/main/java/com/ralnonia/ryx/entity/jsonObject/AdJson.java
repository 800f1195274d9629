/*
 * Holds one AdInfo in a BaseInfo subtype, set and read through plain accessors.
 */
package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.AdInfo;

public class AdJson extends BaseInfo {


    private AdInfo ad;

    public AdInfo getAd() {
        return ad;
    }

    public void setAd(AdInfo ad) {
        this.ad = ad;
    }
}
