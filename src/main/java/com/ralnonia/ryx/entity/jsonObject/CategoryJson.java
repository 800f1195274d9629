package com.ralnonia.ryx.entity.jsonObject;

import com.neo.duan.entity.base.BaseInfo;
import com.ralnonia.ryx.entity.CategoryInfo;

import java.util.List;

/**
 * Reply of categoryApi: all course categories under "list"; null until set.
 */
public class CategoryJson extends BaseInfo {
    private List<CategoryInfo> list;

    public List<CategoryInfo> getList() {
        return list;
    }

    public void setList(List<CategoryInfo> list) {
        this.list = list;
    }
}
