package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.EvaluateInfo;

import java.util.List;

/**
 * The evaluations of a course (OnlineCourseDetailJson.query) under "list"; null until set.
 */
public class EvaluatesJson extends BaseInfo {
    private List<EvaluateInfo> list;

    public List<EvaluateInfo> getList() {
        return list;
    }

    public void setList(List<EvaluateInfo> list) {
        this.list = list;
    }
}
