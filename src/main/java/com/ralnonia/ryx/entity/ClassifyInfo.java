package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * A category label of the sample data (MockDataProvider.getClassifyList).
 */
public class ClassifyInfo extends BaseInfo {
    private String classify;

    public ClassifyInfo() {
    }

    public ClassifyInfo(String classify) {
        this.classify = classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }
}
