/*
 * Supplies, through three overrides, the API name, the reply class and method type 1. No
 * constructor argument means the parameter map stays empty.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.CourseListInfo;

/**
 * Takes no parameters. It calls listInfoCategoryApi and parses the reply as CourseListInfo.
 */
public class InfoCategoryListRequest extends BaseRequest{

    public InfoCategoryListRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        // Categories are parsed into the course-page type, so each one arrives as a CourseInfo in
        // its list.
        return CourseListInfo.class;
    }

    @Override
    public String getApi() {
        return "listInfoCategoryApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
