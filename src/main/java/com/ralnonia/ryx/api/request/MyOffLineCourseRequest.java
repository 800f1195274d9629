/*
 * A request that adds no parameters to "myOffLineCourseApi". It shares MyCourseListInfo as its
 * response class with MyVideoCourseRequest.
 */
package com.ralnonia.ryx.api.request;

import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.ralnonia.ryx.entity.MyCourseListInfo;

public class MyOffLineCourseRequest extends BaseRequest{

    public MyOffLineCourseRequest() {
        super();
    }

    @Override
    public Class<? extends BaseInfo> getResponseClazz() {
        return MyCourseListInfo.class;
    }

    @Override
    public String getApi() {
        return "myOffLineCourseApi";
    }

    @Override
    public int getMethodType() {
        return 1;
    }
}
