package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * One report reason offered in the news report list.
 */
public class ReportInfo extends BaseInfo {
    private String reason;

    public ReportInfo(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
