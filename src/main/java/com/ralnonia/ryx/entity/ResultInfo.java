/*
 * Wraps a single boolean result on top of BaseInfo; it reads false until set.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class ResultInfo extends BaseInfo {

    boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
