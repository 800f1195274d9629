/*
 * Wraps a single boolean answer, has, on top of BaseInfo; it reads false until set.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class HasInfo extends BaseInfo {

    boolean has;

    public boolean isHas() {
        return has;
    }

    public void setHas(boolean has) {
        this.has = has;
    }
}
